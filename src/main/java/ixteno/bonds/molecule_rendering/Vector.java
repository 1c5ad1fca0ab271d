/*
 * Immutable counts of bond sites and electron sites, with lone pairs derived as half the electrons
 * rounded up. Equality and hashing use only the two stored counts, and equalsByLonePair tests the
 * counts against inclusive ranges.
 */
package ixteno.bonds.molecule_rendering;

import com.google.common.collect.Range;

import ixteno.bonds.util.Pair;

/**
 * This class models the geometric vector of elements, which is represented by the
 * numbers of bonds and LONE PAIR electrons of an element.
 */
public class Vector {

    public final int bondSitesCount;
    public final int electronSitesCount;
    public final int lonePairSitesCount;

    public Vector(int bondSitesCount, int electronSitesCount) {
        this.bondSitesCount = bondSitesCount;
        this.electronSitesCount = electronSitesCount;
        // Rounds up: 3 electrons give (3 + 1) / 2 = 2 lone pairs, 4 give 2, and 0 give 0.
        lonePairSitesCount = (electronSitesCount + 1) / 2;
    }

    public Pair<Integer, Integer> getBondsLonePairsPair() {
        return new Pair<>(bondSitesCount, lonePairSitesCount);
    }

    public Pair<Integer, Integer> getBondsElectronsPair() {
        return new Pair<>(bondSitesCount, electronSitesCount);
    }

    @Override
    public String toString() {
        return "[" + bondSitesCount + ", " + electronSitesCount + "]";
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + bondSitesCount;
        return prime * result + electronSitesCount;
    }

    /**
     * True when any argument equals this vector; with no arguments it returns false.
     */
    public boolean equals(Object... vectors) {

        for (Object o : vectors) {

            // o is typed Object, so this calls the single-argument equals, not this varargs
            // method.
            if (equals(o))
                return true;
        }

        return false;
    }

    public boolean equalsByLonePair(int minBonds, int maxBonds, int minLonePairs, int maxLonePairs) {

        // Both bounds are inclusive, so (1, 2, 0, 0) matches 1 or 2 bonds with no lone pairs; a
        // minimum above its maximum makes Range.closed throw IllegalArgumentException.
        return equalsByLonePair (Range.closed (minBonds, maxBonds), Range.closed (minLonePairs, maxLonePairs));
    }

    public boolean equalsByLonePair(Range<Integer> bonds, Range<Integer> lonePairs) {

        return bonds.contains(bondSitesCount) && lonePairs.contains(lonePairSitesCount);
    }

    @Override
    public boolean equals(Object object) {

        if (this == object)
            return true;
        if (object == null)
            return false;
        if (getClass() != object.getClass())
            return false;

        Vector other = (Vector) object;

        if (bondSitesCount != other.bondSitesCount)
            return false;
        return electronSitesCount == other.electronSitesCount;
    }

    /**
     * Takes lone pairs, not electrons: get(2, 1) stores 2 electrons, which the constructor turns
     * back into 1 lone pair.
     */
    public static Vector get(int bondSitesCount, int lonePairSitesCount) {
        return new Vector(bondSitesCount, lonePairSitesCount * 2);
    }
}
