/*
 * Group layer with parent checks, so detaching or disposing a layer that has no parent does
 * nothing.
 */
package playn.sample.hello.core;

import playn.scene.GroupLayer;

public class BaseGroupLayer extends GroupLayer {
  public void removeFromParent() {
    if (hasParent()) {
      parent().remove(this);
    }
  }

  public void removeFromParentAndDispose() {
    if (hasParent()) {
      // Children are disposed before the group leaves its parent.
      disposeAll();
      parent().remove(this);
    }
  }

  public boolean hasParent() {
    return parent() != null;
  }
}
