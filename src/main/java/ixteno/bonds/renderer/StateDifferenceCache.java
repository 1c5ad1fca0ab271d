package ixteno.bonds.renderer;

import ixteno.bonds.util.IntPairSet;

/**
 * Holds the last generated StateDifference, so that dragging a slider
 * does not have to regenerate it for the same key and entity type.
*/
public class StateDifferenceCache {
    /**
     * Unique identifier for the state difference.
     * Used to determine if we need to create another state difference.
     */
    private IntPairSet cachedIdKey = null;

    /**
     * Expiry makes has() return false but keeps the entry, so get() still returns it. The next
     * set() clears the flag.
     */
    private boolean isExpired = false;

    /** The last slider values per entity type */
    private float oldBondSliderValue;
    private float oldElectronSliderValue;

    /** The StateDifference that was last generated */
    private StateDifference cachedStateDifference = null;

    /** The last type generated */
    private StateDifferences.EntityType cachedEntityType = null;


    /**
     * Types without a stored value return -1.
     */
    public float getOldSliderValue(StateDifferences.EntityType entityType) {
        switch (entityType) {
            case BOND:
                return oldBondSliderValue;
            case ELECTRON_COUNT:
                return oldElectronSliderValue;
            default:
                return -1.0f;
        }
    }

    /**
     * Values for any other entity type are dropped.
     */
    public void setOldSliderValue(float value, StateDifferences.EntityType entityType) {
        switch (entityType) {
            case BOND:
                oldBondSliderValue = value;
                break;
            case ELECTRON_COUNT:
                oldElectronSliderValue = value;
                break;
        }
    }


    public boolean has(IntPairSet idKey, StateDifferences.EntityType entityType) {
        if (isExpired) {
            return false;
        }

        // The null check on the cached difference comes first, so equals is never called on the
        // key before the first set.
        return cachedStateDifference != null && cachedIdKey.equals(idKey) && (cachedEntityType == entityType);
    }

    public StateDifference get() {
        return cachedStateDifference;
    }

    public void set(StateDifference stateDifference, IntPairSet idKey, StateDifferences.EntityType entityType) {
        this.isExpired = false;
        this.cachedStateDifference = stateDifference;
        this.cachedIdKey = idKey;
        this.cachedEntityType = entityType;
    }

    public void setExpired() {
        this.isExpired = true;
    }

    /**
     * The id key and expiry flag are kept, but has() returns false until set() is called again.
     */
    public void clear() {
        this.cachedStateDifference = null;
        this.cachedEntityType = null;
    }

    public boolean isExpired() {
        return isExpired;
    }

    public IntPairSet getId() {
        return cachedIdKey;
    }
}
