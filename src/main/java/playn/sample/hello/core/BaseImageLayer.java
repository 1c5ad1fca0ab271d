/*
 * Image layer that passes the three ImageLayer constructors straight through, detaches only when
 * it has a parent, and supplies the asset folder prefixes for selected and unselected images.
 */
package playn.sample.hello.core;

import playn.core.Tile;
import playn.core.TileSource;
import playn.scene.ImageLayer;

public class BaseImageLayer extends ImageLayer {
  public BaseImageLayer(Tile tile) {
    super(tile);
  }

  public BaseImageLayer() {
    super();
  }

  public BaseImageLayer(TileSource source) {
    super(source);
  }

  public void removeFromParent() {
    if (hasParent()) {
      parent().remove(this);
    }
  }

  public boolean hasParent() {
    return parent() != null;
  }
  
  /**
   * Both prefixes end in a slash so callers append a bare file name, as in
   * images/selected/bond.png.
   */
  public static String getSelectedDir() { return "images/selected/"; }
  public static String getUnselectedDir() { return "images/unselected/"; }
}
