/*
 * Clickable image layer for one atom. Its picture is a PNG named by the atomic number of its
 * symbol, in a selected or unselected folder. A pointer press reports the element id to the
 * listener and, within 500 ms of the previous press, also reports a double tap. Changing the
 * symbol or the selection reloads the tile asynchronously and cancels a still-pending earlier
 * load.
 */
package playn.sample.hello.core;

import ixteno.bonds.periodic_table.PeriodicTableRepo;

import playn.core.Image;
import playn.core.Platform;
import playn.core.Tile;
import playn.scene.Layer;
import playn.scene.Pointer;

import react.RFuture;

public class ElementSprite extends BaseImageLayer {
  private boolean selected = false;
  /**
   * The constructor's setSelected call looks this initial symbol up in the periodic table, so the
   * repository must resolve it.
   */
  private String elementSymbol = "\u2022";
  private Platform platform;
  private MoleculeClickListener listener;
  private int id;

  /**
   * Milliseconds, compared against differences of System.currentTimeMillis.
   */
  private static final long DOUBLE_CLICK_THRESHOLD = 500;
  
  private RFuture<Tile> tileRFuture;

  private ElementSprite(Platform platform, int id) {
    this.platform = platform;
    this.id = id;
    // Runs before any listener or symbol is set, so it loads the unselected tile for the initial
    // symbol.
    setSelected(selected);
    setOrigin(Layer.Origin.CENTER);

    events().connect(new Pointer.Listener() {
      // Per-sprite press time; starting at 0 means the first press is never a double tap.
      long lastClickTime = 0;
      
      @Override
      public void onStart(Pointer.Interaction iact) {
        if (listener != null) {
          listener.elementClicked(id);
        }
        
        long currentTime = System.currentTimeMillis();
        // Example: presses at 1000 and 1300 ms are 300 apart, under 500, so the second fires both
        // elementClicked and elementDoubleTapped; a third at 1900 fires only elementClicked.
        if (currentTime - lastClickTime < DOUBLE_CLICK_THRESHOLD && listener != null) {
          listener.elementDoubleTapped(id);
        }
        
        // Updated on every press, so three quick presses give two double taps.
        lastClickTime = currentTime;
      }
      
      @Override
      public void onEnd(Pointer.Interaction iact) {
        platform.log().info("Button click released!");
      }
    });
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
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
        platform.log().error("Exception when trying to clear future: " + e);
      }
    }
    
    tileRFuture = newTileRFuture;
    setTile(tileRFuture);
  }

  private Image getDeselectedImage(Platform platform) {
    String resource = getUnselectedDir() + getImageName();
    return platform.assets().getImage(resource);
  }

  private Image getSelectedImage(Platform platform) {
    String resource = getSelectedDir() + getImageName();
    return platform.assets().getImage(resource);
  }

  private String getImageName() {
    // Example: a symbol with atomic number 6 yields 6.png, so the path is images/selected/6.png or
    // images/unselected/6.png.
    int atomicNumber = PeriodicTableRepo.getSharedInstance().get(elementSymbol).getAtomicNumber();
    return String.valueOf(atomicNumber) + ".png";
  }

  public static ElementSprite create(Platform platform, int id) {
    return new ElementSprite(platform, id);
  }

  public void setListener(MoleculeClickListener moleculeClickListener) {
    listener = moleculeClickListener;
  }

  public void setElementSymbol(String elementSymbol) {
    if (this.elementSymbol.equals(elementSymbol)) {
      // same, nothing to do
      return;
    }

    this.elementSymbol = elementSymbol;
    // Reapplies the current selection so the tile reloads under the new symbol's file name.
    setSelected(selected);
  }
}
