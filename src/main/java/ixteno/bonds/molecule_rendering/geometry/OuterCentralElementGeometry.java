/*
 * Extends the base geometry with one extra angle array, stored as passed in and returned by
 * getForSpecialCentralElementAngles. It keeps the base default of no special angle, so
 * getSpecialAngle still throws here. Its copy constructor and newCopy keep the subclass type while
 * sharing that same extra array with the original, as the base copy does for its own arrays.
 */
package ixteno.bonds.molecule_rendering.geometry;

import ixteno.bonds.molecule_models.CentralElementType;
import ixteno.bonds.util.Pair;

public class OuterCentralElementGeometry extends Geometry {

    private final int[] forSpecialCentralElementAngles;

    public OuterCentralElementGeometry(CentralElementType renderableGeometryCategory,
                                       Pair<Integer, Integer> vector, int[] bondAngles, int[] electronAngles, boolean electronsLocked,
                                       boolean isException, int[] forSpecialCentralElementAngles, String name) {
        super(renderableGeometryCategory, vector, bondAngles, electronAngles, electronsLocked,
            isException, name);
        this.forSpecialCentralElementAngles = forSpecialCentralElementAngles;
    }

    public OuterCentralElementGeometry(OuterCentralElementGeometry geometry) {
        super(geometry);
        this.forSpecialCentralElementAngles = geometry.getForSpecialCentralElementAngles();
    }

    public OuterCentralElementGeometry newCopy() {
        return new OuterCentralElementGeometry(this);
    }

    public int[] getForSpecialCentralElementAngles() {
        return forSpecialCentralElementAngles;
    }
}
