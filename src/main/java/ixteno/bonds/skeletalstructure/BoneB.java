/*
 * Immutable value describing one element at a position in a skeletal walk by atomic number,
 * centrality depth, lone electron count and bond count, with all four fields taking part in
 * equality, hashing and toString. Unlike BoneA, two bones that differ only in lone electron count
 * are unequal here.
 */
package ixteno.bonds.skeletalstructure;

public class BoneB {

    private final int atomicNumber;
    private final int centrality;
    private final int loneElectronCount;
    private final int bondCount;

    public BoneB(int atomicNumber,
                 int centrality,
                 int loneElectronCount,
                 int bondCount) {
        this.atomicNumber = atomicNumber;
        this.centrality = centrality;
        this.loneElectronCount = loneElectronCount;
        this.bondCount = bondCount;
    }

    @Override
    public String toString() {
        return "BoneB{" +
                "atomicNumber=" + atomicNumber +
                ", centrality=" + centrality +
                ", loneElectronCount=" + loneElectronCount +
                ", bondCount=" + bondCount +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BoneB boneB = (BoneB) o;

        if (atomicNumber != boneB.atomicNumber) return false;
        if (centrality != boneB.centrality) return false;
        if (loneElectronCount != boneB.loneElectronCount) return false;
        if (bondCount != boneB.bondCount) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier combination over the same four fields equals compares, in the
        // same order.
        int result = atomicNumber;
        result = 31 * result + centrality;
        result = 31 * result + loneElectronCount;
        result = 31 * result + bondCount;
        return result;
    }
}
