/*
 * Captures a molecule's total valence count, its multiset of atomic numbers and its skeletal
 * structure when constructed, so that two molecules can be compared by composition and structure.
 * Two isoforms are equal only when all three values match, and hashCode combines the same three.
 */
package ixteno.bonds.molecule_models;

import com.google.common.collect.Multiset;

import ixteno.bonds.skeletalstructure.SkeletalStructure;

public class Isoform {
    private final int totalValenceCount;
    private final Multiset<Integer> atomicSymbolInstanceCountMultiset;
    private final SkeletalStructure skeletalStructure;

    /**
     * A null molecule is rejected at once with an explicit NullPointerException, so the fields are
     * never left unset.
     */
    Isoform(ElementTree molecule) {
        if (molecule != null) {
            this.totalValenceCount = molecule.getTotalValenceCountA();
            this.atomicSymbolInstanceCountMultiset = molecule.getAtomicNumberInstances();
            this.skeletalStructure = molecule.getSkeletalStructure();
        }
        else {
            throw new NullPointerException("molecule can't be null");
        }
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Isoform isoform = (Isoform) o;

        if (totalValenceCount != isoform.totalValenceCount) return false;
        if (!atomicSymbolInstanceCountMultiset.equals(isoform.atomicSymbolInstanceCountMultiset)) return false;
        return skeletalStructure.equals(isoform.skeletalStructure);

    }

    @Override
    public int hashCode() {
        // Folds the same three fields that equals compares, each time multiplying by 31, so equal
        // isoforms get equal hashes.
        int result = totalValenceCount;
        result = 31 * result + atomicSymbolInstanceCountMultiset.hashCode();
        result = 31 * result + skeletalStructure.hashCode();
        return result;
    }
}
