/*
 * Fixed sizes, distances and timing for drawing the molecule, several of them derived from
 * BOND_LENGTH: with 128, ATOM_SIZE is 128, COUNT_LENGTH is 64 and BOND_DISTANCE is round(128 ×
 * 2.35) = 301.
 */
package playn.sample.hello.core;

public class VisualProperties {

	public static final int BOND_LENGTH = 128;
	public static final int ATOM_SIZE = BOND_LENGTH;
	public static final int BOND_WIDTH = 20;
	public static final int COUNT_LENGTH = BOND_LENGTH / 2;
	private static final float BOND_LENGTH_MULTIPLIER = 0.7f;
	private static final float ELECTRON_DISTANCE_MULTIPLIER = 1.55f;
	public static final float BOND_DISTANCE_MULTIPLIER = 2.35f;
	public static final int BOND_DISTANCE = Math
			.round(BOND_LENGTH * BOND_DISTANCE_MULTIPLIER);
	public static final float ANIMATION_DURATION = 0.5f;
	public static final float COUNT_DISTANCE = 109.12f;
	public static final float CAMERA_ZOOM = 2.2f;
	public static final float ELECTRON_DISTANCE = 99.2f;
	/**
	 * Integer division happens before the value is widened to float, so this is 150, not 150.5.
	 */
	public static final float BOND_START_DISTANCE = BOND_DISTANCE / 2;

	public static final float DOUBLE_BOND_Y = 26f;
	public static final float TRIPLE_BOND_Y = 13f;

}
