/*
 * Records one locked entity type, with null meaning unlocked; isLocked reports any lock regardless
 * of which type.
 */
package ixteno.bonds.renderer;

public class Lock {
    private StateDifferences.EntityType lockedType;

    public void lock(StateDifferences.EntityType entityType) {
        lockedType = entityType;
    }

    public void unlock() {
        lockedType = null;
    }

    public boolean isLocked() {
        return lockedType != null;
    }

}
