/*
 * Deprecated atom record owned by a Molecule. It stores each bond as a neighbour id mapped to an
 * absolute angle, plus the same bonds re-expressed relative to the bond toward its anchor
 * neighbour. update is the single place where the anchor link, the derived neighbour-id set and
 * both angle maps are rebuilt. setToAnchorAtomId reruns update on the atom's own map. Anchor
 * lookups go through the owning molecule.
 */
package ixteno.bonds.renderer;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;

import java.util.HashSet;
import java.util.NavigableSet;
import java.util.Set;
import java.util.TreeSet;

import ixteno.bonds.util.BMath;
import ixteno.bonds.util.Point;

/**
 * The data class for an Atom.
 */
@Deprecated
public class Atom {

  /**
   * Both values are negative, and isAnchorAtom treats any negative anchor id as an anchor.
   */
  private final static int ANCHOR_ATOM = -2;
  private final static int UNDEFINED = -1;

  /**
   * Maps neighbour id to absolute bond angle, and its size is the bond count. Because it is a
   * BiMap, two bonds with the same angle cannot both be stored.
   */
  private final BiMap<Integer, Float> idToAbsAngleBiMap = HashBiMap.create();
  /**
   * A new map object is assigned whenever an anchor is defined, so a map previously returned by
   * getIdToRelAngleBiMap is not updated after that.
   */
  private BiMap<Integer, Float> idToRelAngleBiMap = HashBiMap.create();

  private final Molecule molecule;

  private int id = UNDEFINED;

  private boolean isSelected;

  private Point position;
  /**
   * Neighbour id on the path toward the anchor, or a negative sentinel.
   */
  private int toAnchorAtomId = UNDEFINED; // atoms that come before
  private final Set<Integer> fromAnchorAtomIds = new HashSet<>();

  private final NavigableSet<Float> absoluteElectronAngles = new TreeSet<>();

  public Atom(int id, Molecule molecule) {
    this.id = id;
    this.molecule = molecule;
  }

  @Override
  public String toString() {
    if (isAnchorAtom()) {
      return "id: " + id + " is anchor";
    }
    return "id: " + id + " to anchor: " + getToAnchorAtom().getId();
  }

  public int getBondsCount() {
    return idToAbsAngleBiMap.size();
  }

  public Molecule getMolecule() {
    return molecule;
  }

  public boolean isSelected() {
    return isSelected;
  }

  public void setSelected(boolean isSelected) {
    this.isSelected = isSelected;
  }

  public void setPosition(Point p) {
    position = p;
  }

  public Point getPosition() {
    return position;
  }

  /**
   * The from-anchor ids come from bondAngles before any copy, which is every neighbour except the
   * anchor one. Example: bonds to 3, 5 and 7 with anchor 5 give {3, 7}.
   */
  public void update(BiMap<Integer, Float> bondAngles, NavigableSet<Float> absoluteElectronAngles,
      int toAnchorAtomId) {

    this.toAnchorAtomId = toAnchorAtomId;
    fromAnchorAtomIds.clear();
    for (int id : bondAngles.keySet()) {
      if (id != toAnchorAtomId) {
        fromAnchorAtomIds.add(id);
      }
    }

    // in some case, we just want to regenerate knowledge. In which case, the
    // bondAngles field is itself
    if (bondAngles != this.idToAbsAngleBiMap) {

      // Clearing and refilling is skipped when bondAngles is this same map, because clearing would
      // empty the source before it could be copied.
      this.idToAbsAngleBiMap.clear();
      this.idToAbsAngleBiMap.putAll(bondAngles);
    }


    // With an anchor, angles are passed to BMath.createNormalizedMap together with the anchor
    // bond's angle. With no anchor, the relative map is a plain copy of the absolute one.
    if (toAnchorAtomId != UNDEFINED) {
      // normalize these angles from the anchor atom perspective
      Float toAnchorAngle = bondAngles.get(toAnchorAtomId);
      idToRelAngleBiMap = BMath.createNormalizedMap(bondAngles, toAnchorAngle);
    } else {
      idToRelAngleBiMap.clear();
      idToRelAngleBiMap.putAll(bondAngles);
    }
  }

  public BiMap<Integer, Float> getIdToAbsAngleBiMap() {
    return this.idToAbsAngleBiMap;
  }

  public BiMap<Integer, Float> getIdToRelAngleBiMap() {
    return idToRelAngleBiMap;
  }

  public int getId() {
    return id;
  }

  public void setToAnchorAtomId(int toAnchorAtomId) {
    // Reuses the current bond map and electron angles, so only the anchor-derived data changes.
    update(this.idToAbsAngleBiMap, absoluteElectronAngles, toAnchorAtomId);
  }

  /**
   * Returns true that this atom is bonded/connect to the other atom id
   *
   * @param otherId
   */
  public boolean isBondedTo(int otherId) {
    if (idToAbsAngleBiMap.containsKey(otherId)) {
      return true;
    }
    return false;
  }

  public Atom getToAnchorAtom() {
    return molecule.get(toAnchorAtomId);
  }

  public boolean hasToAnchorAtom() {
    return getToAnchorAtom() != null;
  }

  public Set<Integer> getFromAnchorAtomIds() {
    return fromAnchorAtomIds;
  }

  /**
   * Returns true if this atom has exactly one bond.
   */
  public boolean isOuterAtom() {
    return idToAbsAngleBiMap.size() == 1;
  }

  /**
   * Reads this atom's id in the anchor atom's absolute map, i.e. the angle of the shared bond as
   * seen from the anchor. Without an anchor it returns 0.
   */
  public float getAbsoluteAngleFromAnchor() {
    if (hasToAnchorAtom()) {
      return this.getMolecule().get(getToAnchorAtom()).getIdToAbsAngleBiMap().get(getId());
    }
    return 0;
  }

  public float getRelativeAngleFromAnchor() {
    if (hasToAnchorAtom()) {
      return this.getMolecule().get(getToAnchorAtom()).getIdToRelAngleBiMap().get(getId());
    }
    return 0;
  }

  public boolean isAnchorAtom() {
    return toAnchorAtomId < 0;
  }

  public float getToAnchorAngle() {
    if (toAnchorAtomId == UNDEFINED) {
      // this is an error - there is no anchor atom
      return 0;
    }
    return getIdToAbsAngleBiMap().get(toAnchorAtomId);
  }

  /**
   * Reverses the direction of the bond to the anchor by subtracting 180 before normalizing, e.g.
   * 30 becomes -150 before BMath.normalizeAngle.
   */
  public float getFromAnchorAngle() {
    if (toAnchorAtomId == UNDEFINED) {
      // this is an error - there is no anchor atom
      return 0;
    }

    return BMath.normalizeAngle(getIdToAbsAngleBiMap().get(toAnchorAtomId) - 180);
  }
}
