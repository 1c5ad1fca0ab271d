/*
 * Image layer for one electron dot, centred on its translation, that switches between selected and
 * unselected electron.png tiles. The constructor starts with the selected image. setSelected
 * requests the new tile asynchronously. If the previous request is still pending, it drops that
 * request's listeners and clears the tile, so a late load cannot overwrite the newer choice.
 */
package playn.sample.hello.core;

import playn.core.Image;
import playn.core.Platform;
import playn.core.Tile;
import playn.scene.Layer;

import react.RFuture;

public class ElectronSprite extends BaseImageLayer {
  private final Platform platform;
  
  /**
   * Latest requested tile; kept only to check whether it is still loading when the next request
   * arrives.
   */
  private RFuture<Tile> tileRFuture;

  private ElectronSprite(Platform platform) {
    super(getSelectedImage(platform));
    setOrigin(Layer.Origin.CENTER);
    this.platform = platform;
  }

  public void setSelected(boolean selected) {
    
    RFuture<Tile> newTileRFuture = null;
    
    if (selected) {
      newTileRFuture = getSelectedImage(platform).tileAsync();
      
    } else {
      newTileRFuture = getDeselectedImage(platform).tileAsync();
    }
    
    // Stop loading previous future if it is not already completed.
    if(tileRFuture != null && !tileRFuture.isCompleteNow()) {
      try {
        tileRFuture.clearConnections();
        setTile((Tile) null);
      } catch(IllegalStateException e) {
        // The failure is logged and the new future is still installed below.
        platform.log().error("Exception when trying to clear future: " + e);
      }
    }
    
    tileRFuture = newTileRFuture;
    setTile(tileRFuture);
  }

  private static Image getSelectedImage(Platform platform) {
    return platform.assets().getImage(getSelectedDir() + "electron.png");
  }

  private static Image getDeselectedImage(Platform platform) {
    return platform.assets().getImage(getUnselectedDir() + "electron.png");
  }

  public static ElectronSprite create(Platform platform) {
    return new ElectronSprite(platform);
  }
}
