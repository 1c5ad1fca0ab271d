package ixteno.bonds.molecule_models;

import java.util.LinkedHashMap;
import java.util.Map;

import ixteno.bonds.renderer.SelectionState;
import ixteno.bonds.renderer.StateDifferences;
import ixteno.bonds.util.PairSet;

/**
 * A bond between two elements of an ElementTree, identified by the pair of their ids. Ordering is
 * by id alone, while equals also requires the same bond type.
 */
public class Bond implements Comparable<Bond>, Entity<PairSet> {

    /**
     * The bond orders, each with its position on the bond-type dial (0 to 1).
     */
    public enum BondType {
        SINGLE(1, 0f),
        DOUBLE(2, 0.5f),
        TRIPLE(3, 1f);

        /**
         * Maps each dial position to its bond type.
         */
        public static final Map<Float, BondType> UNIT_MAP = new LinkedHashMap<>();

        static {
            for (BondType type : values()) {
                UNIT_MAP.put(type.asFraction, type);
            }
        }

        public final int asInt;
        public final float asFraction;

        BondType(int asInt, float asFraction) {
            this.asInt = asInt;
            this.asFraction = asFraction;
        }

        /**
         * Maps a dial position linearly onto the bond orders: 0 gives 1, 0.5 gives 2, 1 gives 3.
         */
        public static float toScaledValue(float unitFraction) {
            return SINGLE.asInt + unitFraction * (TRIPLE.asInt - SINGLE.asInt);
        }

        public static BondType fromInteger(int value) {
            for (BondType type : values()) {
                if (type.asInt == value) {
                    return type;
                }
            }
            throw new IllegalArgumentException("invalid bond type: " + value);
        }
    }

    /**
     * The back reference is not part of the molecule's JSON.
     */
    private final transient ElementTree molecule;
    private final PairSet id;
    private BondType bondType = BondType.SINGLE;

    public Bond(final ElementTree molecule, final PairSet id) {
        this.molecule = molecule;
        this.id = id;
    }

    public Bond copy(final ElementTree outputMolecule) {
        final Bond bond = new Bond(outputMolecule, id.copy());
        bond.setBondType(bondType);
        return bond;
    }

    @Override
    public PairSet getId() {
        return id;
    }

    public ElementTree getMolecule() {
        return molecule;
    }

    public BondType getBondType() {
        return bondType;
    }

    public void setBondType(final BondType bondType) {
        this.bondType = bondType;
    }

    public boolean isSelected(final SelectionState selectionState) {
        return selectionState.isBondSelected(id);
    }

    @Override
    public Integer getEntityCount(final StateDifferences.EntityType type) {
        if (type == StateDifferences.EntityType.BOND_TYPE) {
            return bondType.asInt;
        }
        throw new IllegalArgumentException("invalid entityType: " + type);
    }

    /**
     * Moves from the current order toward newCount by a whole number of steps, within SINGLE to
     * TRIPLE, as Element does on its dials.
     */
    @Override
    public int getNewEntityCount(final StateDifferences.EntityType type, final float newCount) {
        final int oldCount = getEntityCount(type);
        final int distance = (int) Math.ceil(Math.abs(newCount - oldCount));
        if (newCount < oldCount) {
            return Math.max(oldCount - distance, BondType.SINGLE.asInt);
        } else if (newCount > oldCount) {
            return Math.min(oldCount + distance, BondType.TRIPLE.asInt);
        }
        return oldCount;
    }

    @Override
    public int compareTo(final Bond other) {
        final int result = Integer.compare(low(), other.low());
        return result != 0 ? result : Integer.compare(high(), other.high());
    }

    private int low() {
        return Math.min(id.first(), id.second());
    }

    private int high() {
        return Math.max(id.first(), id.second());
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof Bond)) return false;
        final Bond bond = (Bond) o;
        return id.equals(bond.id) && bondType == bond.bondType;
    }

    /**
     * Uses the order's number, not the enum's identity, so answer hashes are the same in every run.
     */
    @Override
    public int hashCode() {
        return 31 * id.hashCode() + bondType.asInt;
    }
}
