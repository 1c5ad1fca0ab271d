package ixteno.bonds.molecule_rendering;

import ixteno.bonds.molecule_models.Bond;

/**
 * Models a bond that will be rendered. It consists of start and stop
 * {@link Coordinate}s, the {@link #bond} associated with it.
 */
@SuppressWarnings("UnusedDeclaration")
public class RenderableBond {

    /**
     * copy() leaves this flag unchanged.
     */
    public boolean isSpecial = false;

    /**
     * Both are null until set.
     */
    private Coordinate startPosition, stopPosition;

    /**
     * The rotation angle of this bond, in degrees.
     */
    private float angle;
    private final Bond bond;

    public RenderableBond(Bond bond) {
        this.bond = bond;
    }

    /**
     * Takes the angle and both positions but not the bond or isSpecial. The Coordinate instances
     * are shared, but they cannot change because Coordinate is immutable.
     */
    public void copy(RenderableBond other) {
        setAngle(other.getAngle());
        setStartPosition(other.getStartPosition());
        setStopPosition(other.getStopPosition());
    }

    /**
     * @return the model bond for this bond
     */
    public Bond getBond() {
        return bond;
    }

    public void setStartPosition(Coordinate startPosition) {
        this.startPosition = startPosition;
    }

    public void setStartPosition(float x, float y) {
        setStartPosition(new Coordinate(x, y));
    }

    public Coordinate getStartPosition() {
        return startPosition;
    }

    public void setStopPosition(Coordinate stopPosition) {
        this.stopPosition = stopPosition;
    }

    public void setStopPosition(float x, float y) {
        setStopPosition(new Coordinate(x, y));
    }

    public Coordinate getStopPosition() {
        return stopPosition;
    }

    public float getAngle() {
        return angle;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }
}
