/*
 * Immutable value describing one element at a position in a skeletal walk by atomic number,
 * centrality depth, lone electron count and bond count. Equality and hashing ignore
 * loneElectronCount, so bones that differ only in it compare equal and collide in hash-based
 * collections, though toString still prints it.
 */
package ixteno.bonds.skeletalstructure;

public class BoneA {

    private final int atomicNumber;

    private final int centrality;
    /**
     * Read only by toString.
     */
    private final int loneElectronCount;
    private final int bondCount;

    public BoneA(int atomicNumber,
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
        return "BoneA{" +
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

        BoneA boneA = (BoneA) o;

        if (atomicNumber != boneA.atomicNumber) return false;
        if (centrality != boneA.centrality) return false;
        if (bondCount != boneA.bondCount) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Combines the same three fields that equals compares, keeping hashes of equal bones
        // equal.
        int result = atomicNumber;
        result = 31 * result + centrality;
        result = 31 * result + bondCount;
        return result;
    }
}
