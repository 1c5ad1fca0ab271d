/*
 * Tracks a fraction for each entity type and remembers which type was set last. Bonds and electron
 * counts share one value, so setting either writes both, while BOND_TYPE is kept on its own. Every
 * fraction starts at 1, and the current type starts as BOND.
 */
package ixteno.bonds.renderer;

import java.util.HashMap;
import java.util.Map;

public class EntityFraction {
    private final Map<StateDifferences.EntityType, Float> entityTypeToFractionMap = new HashMap<>();
    private StateDifferences.EntityType currentEntityType = StateDifferences.EntityType.BOND;

    public EntityFraction() {
        reset();
    }

    private void reset() {
        entityTypeToFractionMap.clear();
        entityTypeToFractionMap.put(StateDifferences.EntityType.BOND, 1f);
        entityTypeToFractionMap.put(StateDifferences.EntityType.ELECTRON_COUNT, 1f);
        entityTypeToFractionMap.put(StateDifferences.EntityType.BOND_TYPE, 1f);
    }

    public float getCurrentFraction() {
        return entityTypeToFractionMap.get(currentEntityType);
    }

    public float get(StateDifferences.EntityType type) {
        return entityTypeToFractionMap.get(type);
    }

    /**
     * For example, set(ELECTRON_COUNT, 0.4f) makes both get(BOND) and getCurrentFraction() return
     * 0.4, and leaves BOND_TYPE unchanged.
     */
    public void set(StateDifferences.EntityType type, float fraction) {
        currentEntityType = type;
        if (type == StateDifferences.EntityType.ELECTRON_COUNT || type == StateDifferences.EntityType.BOND) {
            entityTypeToFractionMap.put(StateDifferences.EntityType.ELECTRON_COUNT, fraction);
            entityTypeToFractionMap.put(StateDifferences.EntityType.BOND, fraction);
        } else {
            entityTypeToFractionMap.put(type, fraction);
        }
    }
}
