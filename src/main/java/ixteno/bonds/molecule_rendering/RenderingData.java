/*
 * Mutable per-element layout state: a position, a rotation offset, sorted absolute bond and
 * lone-pair angles, and id-to-angle maps in absolute and reference-relative form.
 * calculateAbsoluteAngles reads the offset, so the offset must be set first. copy gives this
 * object its own copies of the other object's bond-angle set and maps.
 */
package ixteno.bonds.molecule_rendering;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;

import java.util.NavigableSet;
import java.util.TreeSet;

import ixteno.bonds.util.BMath;

public class RenderingData {

	private final int elementId;

	/**
	 * Rotation in degrees that calculateAbsoluteAngles adds to every geometry angle.
	 */
	private float angleRelativeToAbsolute = 0;

	private Coordinate position = new Coordinate(0, 0);

	private NavigableSet<Float> absoluteBondAngles = new TreeSet<>();

	/**
	 * Final and cleared in place, so a set obtained earlier from getAbsoluteLonePairAngles
	 * reflects later recalculations.
	 */
	private final NavigableSet<Float> absoluteLonePairAngles = new TreeSet<>();

	/**
	 * Maps the ids of bonded elements to their absolute bond angles.
	 */
	private BiMap<Integer, Float> idToAbsoluteAngleMap = HashBiMap.create();

	private BiMap<Integer, Float> idToRelativeAngleMap = HashBiMap.create();

	public RenderingData(int elementId) {
		this.elementId = elementId;
	}

	public void copy(RenderingData other) {
		setAngleRelativeToAbsolute(other.getAngleRelativeToAbsolute());
		// The Coordinate instance is shared; its fields are final, so neither side can change it.
		setPosition(other.getPosition());
		setAbsoluteBondAngles(new TreeSet<>(other.getAbsoluteBondAngles()));
		setIdToAbsoluteAngleMap(HashBiMap.create(other.getIdToAbsoluteAngleMap()));
		setIdToRelativeAngleMap(HashBiMap.create(other.getIdToRelativeAngleMap()));
	}

	public void setPosition(Coordinate position) {
		this.position = position;
	}

	public void setPosition(float x, float y) {
		setPosition(new Coordinate(x, y));
	}

	public Coordinate getPosition() {
		return position;
	}

	public float getAngleRelativeToAbsolute() {
		return angleRelativeToAbsolute;
	}

	public void setAngleRelativeToAbsolute(float angleRelativeToAbsolute) {
		this.angleRelativeToAbsolute = angleRelativeToAbsolute;
	}

	public BiMap<Integer, Float> getIdToAbsoluteAngleMap() {
		return idToAbsoluteAngleMap;
	}

	/**
	 * Leaves idToRelativeAngleMap as it was; use the two-argument form to rebuild it.
	 */
	public void setIdToAbsoluteAngleMap(BiMap<Integer, Float> idToAbsoluteAngleMap) {
		this.idToAbsoluteAngleMap = idToAbsoluteAngleMap;
	}

	@SuppressWarnings("UnusedDeclaration")
	private void setIdToRelativeAngleMap(BiMap<Integer, Float> idToRelativeAngleMap) {
		this.idToRelativeAngleMap = idToRelativeAngleMap;
	}

	/**
	 * Stores the map and, when referenceId is non-null, rebuilds the relative map against that
	 * id's angle; a null referenceId keeps the previous relative map.
	 */
	public void setIdToAbsoluteAngleMap(BiMap<Integer, Float> idToAbsoluteAngleMap, Integer referenceId) {

		this.idToAbsoluteAngleMap = idToAbsoluteAngleMap;

		if (referenceId != null) {
			idToRelativeAngleMap = BMath.createNormalizedMap(this.idToAbsoluteAngleMap,
					this.idToAbsoluteAngleMap.get(referenceId));
		}
	}

	public BiMap<Integer, Float> getIdToRelativeAngleMap() {
		return idToRelativeAngleMap;
	}

	public NavigableSet<Float> getAbsoluteBondAngles() {
		return absoluteBondAngles;
	}

	public void setAbsoluteBondAngles(NavigableSet<Float> absoluteBondAngles) {
		this.absoluteBondAngles = absoluteBondAngles;
	}

	public NavigableSet<Float> getAbsoluteLonePairAngles() {
		return absoluteLonePairAngles;
	}

	/**
	 * Re-calculates the absolute bond and lone pair angles from the given angles,
	 * offset by {@link #angleRelativeToAbsolute}.
	 */
	public void calculateAbsoluteAngles(int[] bondAngles, int[] eligibleLonePairAngles) {

		float absAngle;

		// Both sets are TreeSets, so angles come out sorted, and two geometry angles that
		// normalize to the same value collapse into one entry.
		absoluteBondAngles.clear();

		for (int angle : bondAngles) {
			absAngle = BMath.normalizeAngle(angle + angleRelativeToAbsolute);
			absoluteBondAngles.add(absAngle);
		}

		absoluteLonePairAngles.clear();

		for (int angle : eligibleLonePairAngles) {
			absAngle = BMath.normalizeAngle(angle + angleRelativeToAbsolute);
			absoluteLonePairAngles.add(absAngle);
		}
	}
}
