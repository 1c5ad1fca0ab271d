/*
 * Draws one bond between two element ids as up to three bond sprites in a 128 by 128 group centred
 * on its origin. A pointer press forwards the pair id to the click listener. setBondType spreads
 * the outer sprites apart for values from 1 to 3 and attaches the middle sprite only above 2.
 * setSelected swaps the image on all three.
 */
package playn.sample.hello.core;

import ixteno.bonds.util.IntPairSet;

import playn.core.Platform;
import playn.scene.Layer;
import playn.scene.Pointer;

import pythagoras.f.Vector;

public class BondGroup extends BaseGroupLayer {
  private final BondSprite topActor;
  private final BondSprite bottomActor;
  private final BondSprite middleActor;
  private final IntPairSet id;
  private final MoleculeClickListener moleculeClickListener;
  private final Platform platform;
  /**
   * Starts at 1, so a first call with 1 returns early and leaves all three sprites stacked on the
   * midline with the middle one attached.
   */
  private float bondType = 1;

  public BondGroup(IntPairSet id, Platform platform, MoleculeClickListener moleculeClickListener) {
    setWidth(128.0F);
    setHeight(128.0F);
    setOrigin(Layer.Origin.CENTER);

    this.platform = platform;
    this.id = id;
    this.moleculeClickListener = moleculeClickListener;
    this.middleActor = BondSprite.create(platform);
    this.topActor = BondSprite.create(platform);
    this.bottomActor = BondSprite.create(platform);

    addAt(middleActor, 0, getMidPoint().y);
    addAt(topActor, 0, getMidPoint().y);
    addAt(bottomActor, 0, getMidPoint().y);

    events().connect(new Pointer.Listener() {
      @Override
      public void onStart(Pointer.Interaction iact) {
        if (moleculeClickListener != null) {
          moleculeClickListener.bondClicked(id);
        }
      }
    });
  }

  public Vector getMidPoint() {
    return new Vector(width() / 2, height() / 2);
  }

  public void setBondType(float bondType) {
    if (this.bondType == bondType) {
      return;
    }

    // Example for 1.5: diff is half of DOUBLE_BOND_Y, topActor sits diff below the midline and
    // bottomActor diff above it, and the middle sprite is detached.
    if (bondType >= 1 && bondType <= 2) {
      float diff = (bondType - 1) * VisualProperties.DOUBLE_BOND_Y;
      topActor.setTranslation(0, getMidPoint().y + diff);
      bottomActor.setTranslation(0, -diff + getMidPoint().y);
      if (middleActor.hasParent()) {
        middleActor.removeFromParent();
      }
    } else if (bondType > 2 && bondType <= 3) {
      // At just above 2 diff is about DOUBLE_BOND_Y, continuing from where the first range ends;
      // at 3 it is TRIPLE_BOND_Y plus DOUBLE_BOND_Y.
      float diff = (bondType - 2) * VisualProperties.TRIPLE_BOND_Y + VisualProperties.DOUBLE_BOND_Y;
      topActor.setTranslation(0, getMidPoint().y + diff);
      bottomActor.setTranslation(0, -diff + getMidPoint().y);
      if (!middleActor.hasParent()) {
        // add keeps the sprite's existing translation, which is still the midline set in the
        // constructor.
        add(middleActor);
      }
    }

    // Stored even when the value lies outside 1 to 3 and no sprite was moved.
    this.bondType = bondType;
  }

  public void setSelected(boolean selected) {
    middleActor.setSelected(selected);
    topActor.setSelected(selected);
    bottomActor.setSelected(selected);
  }
}
