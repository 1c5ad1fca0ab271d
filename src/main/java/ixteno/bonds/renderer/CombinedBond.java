package ixteno.bonds.renderer;

import ixteno.bonds.molecule_models.Bond;
import ixteno.bonds.util.PairSet;

/**
 * Data class used by the Renderer to store information for animating bond
 * changes during a reaction
 */
public class CombinedBond {

  private final PairSet id;
  private final Bond newBond;
  private final Bond oldBond;

  public CombinedBond(PairSet id, Bond newBond, Bond oldBond) {
    this.id = id;
    this.newBond = newBond;
    this.oldBond = oldBond;
  }

  /**
   * Linear between the old and new bond orders: old 1 and new 3 at 0.5 give 1 + (3 - 1) * 0.5 = 2.
   * An added or removed bond keeps its own order constant. If both bonds are null, the oldBond
   * branch throws NullPointerException.
   */
  public float getValue(final float percentFromOldToNew) {
    float value = 0f;

    if (newBond != null && oldBond != null) {
      // this is a bond modification
      float newValue = newBond.getBondType().asInt;
      float oldValue = oldBond.getBondType().asInt;

      value = oldValue + (newValue - oldValue) * percentFromOldToNew;
    } else if (newBond == null) {
      // this is a shrinking bond (being removed)
      value = oldBond.getBondType().asInt;
    } else if (oldBond == null) {
      // this is a growing bond (being added)
      value = newBond.getBondType().asInt;
    } else {
      // do nothing
    }

    return value;
  }

  public PairSet getId() {
    return id;
  }

  public Bond getNewBond() {
    return newBond;
  }

  public Bond getOldBond() {
    return oldBond;
  }
}
