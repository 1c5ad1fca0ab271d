/*
 * Extends the base geometry with a fixed special angle and a LEFT or RIGHT side, both set once at
 * construction. It overrides the base special-angle pair, so hasSpecialAngle always answers true
 * and getSpecialAngle returns the stored value instead of throwing. newCopy goes through the copy
 * constructor, so the copy keeps this subclass type along with its angle and side.
 */
package ixteno.bonds.molecule_rendering.geometry;

import ixteno.bonds.molecule_models.CentralElementType;
import ixteno.bonds.util.Pair;

public class DoubleCentralElementGeometry extends Geometry {

    private final int specialAngle;

    private final Side side;
    public enum Side {
        LEFT,
        RIGHT;
        /**
         * Matches only the exact upper-case names; any other string throws
         * IllegalArgumentException, and a null name throws NullPointerException from the string
         * switch.
         */
        public static DoubleCentralElementGeometry.Side valueOfCompat(String name) {
            switch (name) {
                case "LEFT":
                    return LEFT;
                case "RIGHT":
                    return RIGHT;
            }
            throw new IllegalArgumentException("no value of Side: " + name);
        }
    }

    public DoubleCentralElementGeometry(
        CentralElementType renderableGeometryCategory,
        Pair<Integer,Integer> vector,
        int[] bondAngles,
        int[] electronAngles,
        boolean electronsLocked,
        boolean isException,
        String name,
        int specialAngle,
        Side side) {
        super(
                renderableGeometryCategory, vector, bondAngles, electronAngles, electronsLocked,
                isException, name);
        this.specialAngle = specialAngle;
        this.side = side;
    }

    public DoubleCentralElementGeometry(DoubleCentralElementGeometry geometry) {
        super(geometry);
        this.specialAngle = geometry.getSpecialAngle();
        this.side = geometry.getSide();
    }
    public DoubleCentralElementGeometry newCopy() {
        return new DoubleCentralElementGeometry(this);
    }

    @Override
    public int getSpecialAngle() {
        return specialAngle;
    }

    public Side getSide() {
        return side;
    }

    @Override
    public boolean hasSpecialAngle() {
        return true;
    }

}
