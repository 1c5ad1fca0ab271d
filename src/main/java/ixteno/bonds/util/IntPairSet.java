package ixteno.bonds.util;

import com.google.common.collect.Range;

/**
 * Keeps the pair's order for first() and second(), but range checks ignore order.
 */
public class IntPairSet extends PairSet {

    private final Range<Float> range;

    public IntPairSet(final Integer first, final Integer second) {
        super(first, second);
        // Built from min and max so [15, 3] covers [3, 15]. Null elements throw
        // NullPointerException on unboxing.
        range = Range.closed((float) Math.min(first, second), (float) Math.max(first, second));
    }

    /**
     * @return the smallest distance between any element of this IntPairSet and any element of other.  For example:
     * [65, 66].getMinDistance([25, 26]) => 65 - 26 == 39
     * [65, 66].getMinDistance([90, 91]) => 90 - 66 == 24
     */
    public int getMinDistance(final PairSet other) {
        // Compares all four cross pairs, so the order of either pair does not matter.
        int firstX = Math.abs(this.first() - other.first());
        int firstY = Math.abs(this.first() - other.second());
        int secondX = Math.abs(this.second() - other.first());
        int secondY = Math.abs(this.second() - other.second());
        return Math.min(Math.min(firstX, firstY), Math.min(secondX, secondY));
    }

    /**
     * @return the distance between the two integer elements.
     */
    public int getDistance() {
        return Math.abs(this.second() - this.first());
    }

    /**
     * @return true if the second element is larger than the first (this will return false if the elements are equal)
     */
    public boolean isIncreasing() {
        return this.second() > this.first();
    }

    /**
     * @return true if the second element is smaller than the first element (this will return false if the elements are equal)
     */
    public boolean isDecreasing() {
        return this.second() < this.first();
    }

    /**
     * @return true if any element of this IntPairSet is larger than either element of other.  Returns true if other is null.
     */
    public boolean isLarger(final IntPairSet other) {
        if (other == null) {
            return true;
        }
        // True when this pair's largest value exceeds other's smallest. For example, [1, 5] vs [3,
        // 4] and [3, 4] vs [1, 5] are both true, while [2, 3] vs [3, 3] is false.
        return (this.first() > other.first() || this.first() > other.second() || this.second() > other.first() || this.second() > other.second());
    }

    public int nearestPairValue(float findClosestTo) {
        return nearestPairValue(this, findClosestTo);
    }

    private static int nearestPairValue(PairSet ps, float findClosestTo) {
        int result;
        // On equal distance the first element is returned.
        if (Math.abs(findClosestTo - ps.first()) > Math.abs(findClosestTo - ps.second())) {
            // second is closer than first, return second
            result = ps.second();
        } else {
            result = ps.first();
        }
        return result;
    }

    /**
     * When both elements are equal, this returns that same value.
     */
    private static int farthestPairValue(PairSet ps, int findFarthestFrom) {
        int nearest = nearestPairValue(ps, findFarthestFrom);
        return ps.other(nearest);
    }

    /**
     * @return true is this IntPairSet 'contains' the supplied value between its first and second element values.  For example:
     * <p>
     * [0,10].containsInRange(0) => true
     * [0,10].containsInRange(1) => true
     * [0,10].containsInRange(10) => true
     * [0,10].containsInRange(-1) => false
     * [0,10].containsInRange(11) => false
     * [15,3].containsInRange(0) => false
     * [15,3].containsInRange(7) => true
     * [15,3].containsInRange(10) => true
     * [15,3].containsInRange(14) => true
     */
    public boolean containsInRange(final float value) {
        // The range is closed, so both ends are included whatever the element order.
        return range.contains(value);
    }
}
