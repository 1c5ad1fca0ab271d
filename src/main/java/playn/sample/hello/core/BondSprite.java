/*
 * Image layer for a single bond stroke, anchored at its left-centre so it extends to the right of
 * its translation. setSelected switches it between the selected and unselected bond.png assets.
 */
package playn.sample.hello.core;

import playn.core.Image;
import playn.core.Platform;
import playn.scene.Layer;

public class BondSprite extends BaseImageLayer {
  private final Platform platform;

  private BondSprite(Platform platform) {
    super(getDeselectedImage(platform));
    this.platform = platform;
    setOrigin(Layer.Origin.LC);
  }

  private static Image getDeselectedImage(Platform platform) {
    return platform.assets().getImage(getUnselectedDir() + "bond.png");
  }

  private static Image getSelectedImage(Platform platform) {
    return platform.assets().getImage(getSelectedDir() + "bond.png");
  }

  public static BondSprite create(Platform platform) {
    return new BondSprite(platform);
  }

  public void setSelected(boolean selected) {
    if (selected) {
      setSource(getSelectedImage(platform));
    } else {
      setSource(getDeselectedImage(platform));
    }
  }
}
