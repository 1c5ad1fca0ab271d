/*
 * Describes one geometry: a category, a two-integer id, bond and lone-pair angle arrays, two flags
 * and a name. Subclasses add a special angle by overriding hasSpecialAngle and getSpecialAngle
 * together, so callers check hasSpecialAngle before asking for the angle. The copy constructor and
 * newCopy reuse the same arrays and Pair rather than cloning them, so changing an array's contents
 * through one object shows in every copy.
 */
package ixteno.bonds.molecule_rendering.geometry;

import java.util.Arrays;

import ixteno.bonds.molecule_models.CentralElementType;
import ixteno.bonds.util.Pair;

public class Geometry {

    private final CentralElementType renderableGeometryCategory;
    
    /**
     * The only non-final field; it is read through getVector and replaced through setId.
     */
    private Pair<Integer,Integer> id;

    private final int[] bondAngles;
    private final int[] electronAngles;

    private final boolean electronsLocked;


    private final boolean isException;
    private final String name;

    public Geometry(
        CentralElementType renderableGeometryCategory,
        Pair<Integer,Integer> vector, int[] bondAngles,
        int[] electronAngles,
        boolean electronsLocked,
        boolean isException,
        String name) {

        this.renderableGeometryCategory = renderableGeometryCategory;
        this.id = vector;
        this.bondAngles = bondAngles;
        this.electronAngles = electronAngles;
        this.electronsLocked = electronsLocked;
        this.isException = isException;

        this.name = name;
    }

    /**
     * Throws unless a subclass overrides it, as the double-central subclass does together with
     * hasSpecialAngle.
     */
    public int getSpecialAngle() {
        throw new UnsupportedOperationException("This geometry does not have a special angle");
    }
    /**
     * Arrays.toString is needed because concatenating an int[] directly would print its identity
     * hash instead of its values.
     */
    public String toString() {
        return this.name + " " + this.id + " bonds: " + Arrays.toString(this.bondAngles) + " lone pairs: " + Arrays.toString(this.electronAngles);
    }

    public Geometry(Geometry geometry) {
        this(
            geometry.getRenderableGeometryCategory(),
            geometry.getVector(),
            geometry.getBondAngles(),
            geometry.getElectronAngles(),
            geometry.isElectronsLocked(),
            geometry.isException(),
            geometry.getName()
            );
    }

    public Geometry newCopy() {
        return new Geometry(this);
    }

    public CentralElementType getRenderableGeometryCategory() {
        return renderableGeometryCategory;
    }

    public Pair<Integer,Integer> getVector() {
        return id;
    }

    public int[] getBondAngles() {
        return bondAngles;
    }

    public int[] getElectronAngles() {
        return electronAngles;
    }

    public boolean isElectronsLocked() {return electronsLocked;}

    public boolean isException() {
        return isException;
    }

    public String getName() {
        return name;
    }

    public void setId(final Pair<Integer, Integer> id) {
        this.id = id;
    }

    public boolean hasSpecialAngle() {
        return false;
    }
}
