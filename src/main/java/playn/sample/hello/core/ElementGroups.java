/*
 * Registry of ElementGroup layers keyed by element id. Each entry is a child of the stage at depth
 * 1, above the depth-0 bond groups. Groups come from getOrCreateGroup, are disposed on removal,
 * and can be iterated directly.
 */
package playn.sample.hello.core;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import playn.core.Platform;
import playn.scene.GroupLayer;

public class ElementGroups implements Iterable<ElementGroup> {
  private final Map<Integer, ElementGroup> idToElementGroupMap = new HashMap<>();
  private final Platform platform;
  private final MoleculeClickListener moleculeClickListener;
  private final GroupLayer stage;
  
  public ElementGroups(Platform platform, GroupLayer stage, MoleculeClickListener moleculeClickListener) {
    this.platform = platform;
    this.moleculeClickListener = moleculeClickListener;
    this.stage = stage;
  }

  public ElementGroup getOrCreateGroup(int elementId) {
    ElementGroup group = idToElementGroupMap.get(elementId);
    return group == null ? createGroup(elementId) : group;
  }

  protected ElementGroup createGroup(int elementId) {
    ElementGroup elementGroup = ElementGroup.create(elementId, platform, moleculeClickListener);
    elementGroup.setDepth(1);
    stage.add(elementGroup);

    idToElementGroupMap.put(elementId, elementGroup);
    return elementGroup;
  }

  public ElementGroup getGroup(int id) {
    return idToElementGroupMap.get(id);
  }

  public boolean hasGroup(int id) {
    return idToElementGroupMap.containsKey(id);
  }

  public void removeGroup(int elementId) {
    ElementGroup group = idToElementGroupMap.remove(elementId);

    if (group != null) {
      // Disposal happens only if the group is still attached; the map entry is dropped either way.
      group.removeFromParentAndDispose();
    }
  }

  public void clear() {
    Iterator<Map.Entry<Integer, ElementGroup>> iterator = idToElementGroupMap.entrySet().iterator();

    while (iterator.hasNext()) {
      Map.Entry<Integer, ElementGroup> entry = iterator.next();
      ElementGroup group = entry.getValue();
      group.removeFromParentAndDispose();
      // Removing through the iterator keeps the loop valid while the map shrinks.
      iterator.remove();
    }
  }

  @Override
  public Iterator<ElementGroup> iterator() {
    // Walks the live map values in HashMap order, not id order; removing through this iterator
    // drops the map entry but leaves the layer on the stage.
    return idToElementGroupMap.values().iterator();
  }
}
