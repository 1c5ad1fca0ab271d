/*
 * Groups the size, distance and timing constants used for drawing and animation, several of them
 * derived from ATOM_SIZE.
 */
package ixteno.bonds.util;

public class VisualProperties {

    // Rendering and Animating
    public static final float ANIMATION_DURATION = 0.5f;
    public static final int ATOM_SIZE = 256;
    public static final int BOND_WIDTH = 20;    // Bond height

    public static final float BOND_DISTANCE_MULTIPLIER = 2.35f;
    /**
     * 256 × 2.35 = 601.6, which Math.round makes 602.
     */
    public static final int BOND_DISTANCE = Math.round(ATOM_SIZE * BOND_DISTANCE_MULTIPLIER);

    private static final float BOND_LENGTH_MULTIPLIER = 0.7f;
    /**
     * 602 × 0.7 = 421.4, which rounds to 421.
     */
    public static final int BOND_LENGTH = Math.round(BOND_DISTANCE * BOND_LENGTH_MULTIPLIER);

    /**
     * Integer division gives 602 / 2 = 301 before conversion, so the value is 301.0.
     */
    public static final float BOND_START_DISTANCE = BOND_DISTANCE / 2;

    public static final float SINGLE_TO_DOUBLE_BOND_DISTANCE = 45.0f;
    public static final float DOUBLE_TO_TRIPLE_BOND_DISTANCE = 15.0f;
    /**
     * 45 + 15 = 60.
     */
    public static final float SINGLE_TO_TRIPLE_BOND_DISTANCE = SINGLE_TO_DOUBLE_BOND_DISTANCE + DOUBLE_TO_TRIPLE_BOND_DISTANCE;


    private static final float ELECTRON_DISTANCE_MULTIPLIER = 1.55f;
    public static final float ELECTRON_DISTANCE = 198.4f;

    public static final float CAMERA_ZOOM = 2.2f;
}
