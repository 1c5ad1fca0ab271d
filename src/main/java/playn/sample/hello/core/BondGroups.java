/*
 * Keeps one BondGroup per pair id and mirrors the map in the scene. Creating a group adds it to
 * the stage at depth 0 before it is put in the map. Removing one id, removing by element id, and
 * clearing all drop the map entry and call removeFromParentAndDispose on the group.
 */
package playn.sample.hello.core;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import ixteno.bonds.util.IntPairSet;
import ixteno.bonds.util.PairSet;

import playn.core.Platform;
import playn.scene.GroupLayer;

public class BondGroups {
  private final Map<IntPairSet, BondGroup> idToBondGroupMap = new HashMap<>();
  private final Platform platform;
  private final MoleculeClickListener moleculeClickListener;
  private final GroupLayer stage;
  
  public BondGroups(Platform platform, GroupLayer stage, MoleculeClickListener moleculeClickListener) {
    this.platform = platform;
    this.moleculeClickListener = moleculeClickListener;
    this.stage = stage;
  }

  /**
   * Wraps the two ids in an IntPairSet; lookup then depends on that type's equals and hashCode.
   */
  public BondGroup getOrCreateGroup(int elementId1, int elementId2) {
    IntPairSet id = new IntPairSet(elementId1, elementId2);
    return getOrCreateGroup(id);
  }

  public BondGroup getOrCreateGroup(IntPairSet id) {
    BondGroup group = idToBondGroupMap.get(id);
    return group == null ? createGroup(id) : group;
  }

  protected BondGroup createGroup(IntPairSet id) {
    BondGroup group = new BondGroup(id, platform, moleculeClickListener);
    // Depth 0 keeps bonds beneath element groups, which ElementGroups adds at depth 1.
    group.setDepth(0);
    stage.add(group);

    idToBondGroupMap.put(id, group);
    return group;
  }

  /**
   * Accepts any PairSet; the HashMap finds a group only if the argument equals a stored IntPairSet
   * key.
   */
  public BondGroup getGroup(PairSet id) {
    return idToBondGroupMap.get(id);
  }

  public boolean hasGroup(IntPairSet id) {
    return idToBondGroupMap.containsKey(id);
  }

  public void removeGroup(IntPairSet id) {
    BondGroup group = idToBondGroupMap.remove(id);

    if (group != null) {
      // Disposal happens only if the group is still attached; the map entry is dropped either way.
      group.removeFromParentAndDispose();
    }
  }

  public void clear() {
    Iterator<Map.Entry<IntPairSet, BondGroup>> iterator = idToBondGroupMap.entrySet().iterator();

    while (iterator.hasNext()) {
      Map.Entry<IntPairSet, BondGroup> entry = iterator.next();
      BondGroup group = entry.getValue();
      group.removeFromParentAndDispose();
      // Removing through the iterator keeps the loop valid while the map shrinks.
      iterator.remove();
    }
  }

  public void removeAnyBondGroupWithElementId(int elementId) {
    Iterator<Map.Entry<IntPairSet, BondGroup>> iterator = idToBondGroupMap.entrySet().iterator();

    while (iterator.hasNext()) {
      Map.Entry<IntPairSet, BondGroup> entry = iterator.next();

      // Example: with keys (1,2), (2,3) and (4,5), elementId 2 removes the first two groups and
      // leaves (4,5).
      if (entry.getKey().contains(elementId)) {
        BondGroup group = entry.getValue();
        group.removeFromParentAndDispose();
        iterator.remove();
      }
    }
  }

}
