/*
 * Pairs a bond's PairSet key with a mutable bond type, which stays SINGLE until setBondType
 * changes it.
 */
package ixteno.bonds.renderer;

import ixteno.bonds.molecule_models.Bond;
import ixteno.bonds.util.PairSet;

/**
 * helper data class
 */
public class AtomBond {
  private final PairSet id;
  private Bond.BondType bondType = Bond.BondType.SINGLE;

  public AtomBond(PairSet id) {
    this.id = id;
  }

  public PairSet getId() {
    return id;
  }

  public Bond.BondType getBondType() {
    return bondType;
  }

  public void setBondType(Bond.BondType bondType) {
    this.bondType = bondType;
  }
}
