/*
 * Registry of ElectronSprite children keyed by electron id, all added to one parent group. It
 * remembers the last selection so sprites created later match the others. Removing an id detaches
 * its sprite without disposing it.
 */
package playn.sample.hello.core;

import java.util.HashMap;
import java.util.Map;

import playn.core.Platform;
import playn.scene.GroupLayer;

public class ElectronSprites {
  private final Map<Integer, ElectronSprite> idToElectronSprite = new HashMap<>();
  private final Platform platform;
  private final GroupLayer parentGroup;
  /**
   * Starts false, so sprites made before any setSelected call switch from the constructor's
   * selected image to the unselected one on creation.
   */
  private boolean selected;

  
  public ElectronSprites(Platform platform, GroupLayer parentGroup) {
    this.platform = platform;
    this.parentGroup = parentGroup;
  }

  /**
   * Every tracked sprite starts its own asynchronous tile load. Sprites created later take the same
   * selection.
   */
  public void setSelected(boolean isSelected) {
    selected = isSelected;
    for (ElectronSprite electronSprite : idToElectronSprite.values()) {
      electronSprite.setSelected(isSelected);
    }
  }

  public ElectronSprite getOrCreate(int id) {
    ElectronSprite sprite = idToElectronSprite.get(id);
    return sprite == null ? create(id) : sprite;
  }

  protected ElectronSprite create(int electronId) {
    ElectronSprite sprite = ElectronSprite.create(platform);
    this.parentGroup.add(sprite);
    idToElectronSprite.put(electronId, sprite);
    sprite.setDepth(0);
    sprite.setSelected(selected);
    return sprite;
  }

  public ElectronSprite get(int id) {
    return idToElectronSprite.get(id);
  }

  public boolean has(int id) {
    return idToElectronSprite.containsKey(id);
  }

  public void remove(int id) {
    ElectronSprite sprite = idToElectronSprite.remove(id);

    if (sprite != null) {
      sprite.removeFromParent();
    }
  }
}
