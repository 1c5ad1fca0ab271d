/*
 * Keeps two Integers in the order given. Equality and hashing go through a set of both values, so
 * [1 2] equals [2 1], and [3 3] is a set of one element. The methods first, second, other and
 * isInSameOrder depend on order; equals, hashCode and contains do not.
 */
package ixteno.bonds.util;

import java.util.LinkedHashSet;

public class PairSet {
    private final Integer first;
    private final Integer second;
    /**
     * It is created in the constructor and is final, so it is never null here.
     */
    private final LinkedHashSet<Integer> set;   // used for equality

    @Override
    public String toString() {
        return "[" + first + " " + second + "]";
    }

    public PairSet(final Integer first, final Integer second) {
        this.first = first;
        this.second = second;
        this.set = new LinkedHashSet<Integer>();
        set.add(first);
        set.add(second);
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof PairSet)) {
            return false;
        }
        PairSet other = (PairSet) obj;
        if (set == null) {
            if (other.set != null) {
                return false;
            }
        } else if (!set.equals(other.set)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((set == null) ? 0 : set.hashCode());
        return result;
    }

    public Integer first() {
        return first;
    }

    public Integer second() {
        return second;
    }

    public boolean contains(final Integer value) {
        return set.contains(value);
    }

    /**
     * Returns the partner of value, or null if value is neither element. For [4 4], other(4)
     * returns 4. A null value throws NullPointerException.
     */
    public Integer other(final Integer value) {
        if (value.equals(first)) {
            return second;
        }
        if (value.equals(second)) {
            return first;
        }
        return null;
    }

    /**
     * @return a copy of this PairSet
     */
    public PairSet copy() {
        // Builds a plain PairSet, even when called on a subclass.
        return new PairSet(first, second);
    }

    /**
     * @return true if this PairSet has first and second in the same order as other.  Returns false if other is null.
     */
    public boolean isInSameOrder(PairSet other) {
        if (other == null) {
            return false;
        }
        // Compares element by element, so [1 2] against [2 1] is false even though equals holds. A
        // null element in other throws NullPointerException.
        return (other.first().equals(first) && other.second().equals(second));
    }

}
