/*
 * Immutable 2D point; translate returns a new point moved a given distance along an angle given in
 * degrees.
 */
package ixteno.bonds.molecule_rendering;

/**
 * Models the coordinates of {@link ixteno.bonds.molecule_models.Element}s and
 * {@link RenderableBond}s.
 */
public class Coordinate {

	public final float x, y;

    public Coordinate(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public Coordinate translate(float angle, float distance) {
        float newX = (float) (x + (distance * Math.cos (Math.toRadians (angle))));
        float newY = (float) (y + (distance * Math.sin (Math.toRadians (angle))));
		return new Coordinate(newX, newY);
    }

    @Override
    public String toString() {
        return x + ", " + y;
    }

    /**
     * Orders by x first; when x is equal, the smaller y counts as left, so (1, 2) is left of (1,
     * 3).
     */
    public boolean isToTheLeftOf(Coordinate other) {
        if (x == other.x)
            return y < other.y;
        else
            return x < other.x;
    }
}
