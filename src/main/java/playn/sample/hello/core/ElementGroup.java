/*
 * Scene group for one atom: the element sprite, the electron sprites around it, and an optional
 * count badge. Electron positions are polar: an angle in degrees and a length become a
 * translation, with the angle flipped through MathUtils.reflectY. The badge is built up front but
 * added only when a count is shown, and hideCount detaches it again.
 */
package playn.sample.hello.core;

import playn.core.Platform;
import playn.scene.Layer;

import pythagoras.f.Vector;

public class ElementGroup extends BaseGroupLayer {

  private final Platform platform;
  private final ElementSprite elementSprite;
  private final ElectronSprites electronSprites;
  private final CountGroup countGroup;

  public static ElementGroup create(int elementId, Platform platform,
      MoleculeClickListener moleculeClickListener) {
    return new ElementGroup(elementId, platform, moleculeClickListener);
  }

  private ElementGroup(int elementId, Platform platform, MoleculeClickListener moleculeClickListener) {
    setOrigin(Layer.Origin.CENTER);

    this.platform = platform;
    // Electron sprites are children of this group, so they move with the element.
    electronSprites = new ElectronSprites(platform, this);
    elementSprite = ElementSprite.create(platform, elementId);
    elementSprite.setListener(moleculeClickListener);
    add(elementSprite);
    
    countGroup = new CountGroup(platform);
    // Depth 1 draws the badge above the element sprite and the depth-0 electrons.
    countGroup.setDepth(1);
  }

  public void setElementSymbol(String elementSymbol) {
    elementSprite.setElementSymbol(elementSymbol);
  }

  public void setSelected(boolean isSelected) {
    elementSprite.setSelected(isSelected);
    electronSprites.setSelected(isSelected);
  }

  public void sproutLonePair(int id, float angleDegrees, float totalSproutedFraction) {
    ElectronSprite electronSprite = electronSprites.getOrCreate(id);
    // The starting vector is only non-zero; setLength and setAngle then set its magnitude and
    // direction.
    Vector translation = new Vector(1, 1);
    // Example: fraction 0.5 places the electron halfway out to ELECTRON_DISTANCE, and 1 places it
    // fully sprouted.
    translation.setLength(totalSproutedFraction * VisualProperties.ELECTRON_DISTANCE);
    translation.setAngle(MathUtils.reflectY(MathUtils.degreesToRadians(angleDegrees)));
    electronSprite.setTranslation(translation);
  }

  public void rotateElectron(int id, float angleDegrees, float total, float fraction) {
    ElectronSprite sprite = electronSprites.getOrCreate(id);
    Vector translation = new Vector(1, 1);
    translation.setLength(VisualProperties.ELECTRON_DISTANCE);
    // The electron stays at full ELECTRON_DISTANCE while its angle moves by total times fraction;
    // start 90, total 60 and fraction 0.5 give 120 degrees before reflection.
    translation.setAngle(MathUtils.reflectY(MathUtils.degreesToRadians(angleDegrees + total * fraction)));
    sprite.setTranslation(translation);
  }

  public void removeElectron(int id) {
    electronSprites.remove(id);
  }
  
  private void addCountGroup() {
    // Place the count badge at a fixed angle and distance from the element center.
    Vector translation = new Vector(1, 1);
    // Unlike the electron angles, this angle is not passed through reflectY.
    translation.setAngle(MathUtils.degreesToRadians(110));
    translation.setLength(VisualProperties.COUNT_DISTANCE);
    
    this.addAt(countGroup, translation.x(), translation.y());
  }
  
  public void showCount(CountGroup.CountType countType, int count) {
    // Adding only when detached stops a second showCount from adding the badge again.
    if (!countGroup.hasParent()) {
      addCountGroup();
    }
    
    countGroup.setCount(count, countType);
  }
  
  public void hideCount(CountGroup.CountType countType) {
    // A null type means the badge never got a count, and removeFromParent does nothing when
    // detached; a badge showing the other type stays.
    if (countGroup.getCountType() == countType || countGroup.getCountType() == null) {
      countGroup.removeFromParent();
    }
  }

}
