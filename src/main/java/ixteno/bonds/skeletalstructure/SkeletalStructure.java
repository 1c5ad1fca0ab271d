/*
 * Builds and compares fingerprints of a molecule's tree: refresh walks outward from the centre and
 * records, for each visited element, a bone put with the multiset of its children's bones, once as
 * BoneA and once as BoneB. Through BoneA's equality the first map ignores lone electron counts,
 * while the BoneB map includes them. equalsBySkeletal compares the first map;
 * equalsBySkeletalAndElectrons, equals and hashCode use the second. Both maps start empty, so
 * refresh must run before comparisons mean anything, and create(old) fills a new instance from an
 * existing one through putAll.
 */
package ixteno.bonds.skeletalstructure;

import com.google.common.collect.LinkedHashMultiset;
import com.google.common.collect.Multiset;

import java.util.Collection;
import java.util.Iterator;

import ixteno.bonds.datastructure.MultisetMultimap;
import ixteno.bonds.molecule_models.CentralElementType;
import ixteno.bonds.molecule_models.Element;
import ixteno.bonds.molecule_models.ElementTree;

/**
 * Skeletal description of a molecule: for every element, a bone keyed by its centrality
 * (distance from the central element) mapped to the multiset of bones of its children.
 */
public class SkeletalStructure {

    /**
     * Both maps are final and are filled only through putAll, after a clear when refreshing.
     */
    private final MultisetMultimap<BoneA, Multiset<BoneA>> multisetMultimapBoneA = MultisetMultimap.create();
    private final MultisetMultimap<BoneB, Multiset<BoneB>> multisetMultimapBoneB = MultisetMultimap.create();


    private SkeletalStructure() {}

    public static SkeletalStructure create() {
        return new SkeletalStructure();
    }

    public static SkeletalStructure create(SkeletalStructure skeletalOld) {
        SkeletalStructure skeletalNew = new SkeletalStructure();
        skeletalNew.putAll(skeletalOld);
        return skeletalNew;
    }

    public boolean equalsBySkeletal(SkeletalStructure another) {
        return multisetMultimapBoneA.equals(another.multisetMultimapBoneA);
    }

    public boolean equalsBySkeletalAndElectrons(SkeletalStructure another) {
        return multisetMultimapBoneB.equals(another.multisetMultimapBoneB);
    }


    /**
     * Only the BoneB map takes part, so two structures with different BoneA maps can still be
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SkeletalStructure that = (SkeletalStructure) o;

        return multisetMultimapBoneB.equals(that.multisetMultimapBoneB);

    }

    @Override
    public int hashCode() {
        return multisetMultimapBoneB.hashCode();
    }

    public void putAll(SkeletalStructure another) {
        multisetMultimapBoneA.putAll(another.multisetMultimapBoneA);
        multisetMultimapBoneB.putAll(another.multisetMultimapBoneB);
    }

    /**
     * Rebuilding both maps in one call keeps the two comparisons describing the same molecule.
     */
    public void refresh(ElementTree molecule) {
        refreshBoneA(molecule);
        refreshBoneB(molecule);
    }

    private void refreshBoneA(ElementTree molecule) {
        MultisetMultimap<BoneA, Multiset<BoneA>>  multimap = MultisetMultimap.create();

        // With two central elements, each root starts its own walk at depth 0, and each root's
        // children are taken with the other root passed to getToElements, the same way the
        // recursion passes the parent.
        if(molecule.getCentralElementType() == CentralElementType.DOUBLE_CENTRAL_ELEMENT) {
            // The double-central lookup must yield at least two elements, or the second next()
            // throws NoSuchElementException.
            Iterator<Element> iterator = molecule.get(molecule.getDoubleCentralElementIds()).iterator();
            Element firstRoot = iterator.next();
            Element secondRoot = iterator.next();

            recalculateBonesA(firstRoot, firstRoot.getToElements(secondRoot), 0, multimap);
            recalculateBonesA(secondRoot, secondRoot.getToElements(firstRoot), 0, multimap);
        } else {
            // Otherwise there is a single walk from getCentralityRoot, with getToElements called
            // without an argument.
            Element root = molecule.getCentralityRoot();
            recalculateBonesA(root, root.getToElements(), 0, multimap);
        }
        // The new map is built fully before clear and putAll, so the stored map is untouched if
        // the walk throws.
        multisetMultimapBoneA.clear();
        multisetMultimapBoneA.putAll(multimap);
    }

    private void refreshBoneB(ElementTree molecule) {
        MultisetMultimap<BoneB, Multiset<BoneB>>  multimap = MultisetMultimap.create();

        if(molecule.getCentralElementType() == CentralElementType.DOUBLE_CENTRAL_ELEMENT) {
            Iterator<Element> iterator = molecule.get(molecule.getDoubleCentralElementIds()).iterator();
            Element firstRoot = iterator.next();
            Element secondRoot = iterator.next();

            recalculateBonesB(firstRoot, firstRoot.getToElements(secondRoot), 0, multimap);
            recalculateBonesB(secondRoot, secondRoot.getToElements(firstRoot), 0, multimap);
        } else {
            Element root = molecule.getCentralityRoot();
            recalculateBonesB(root, root.getToElements(), 0, multimap);
        }
        multisetMultimapBoneB.clear();
        multisetMultimapBoneB.putAll(multimap);
    }

    /**
     * Depth-first: puts the parent's bone with its children's bones, then recurses into each child
     * at depth plus one, passing the parent to child.getToElements. A child's bone in the multiset
     * is built from the same values it has as a key one level down. Example: a root with two
     * children sharing atomic number, electron count and bond count gives a put of the root bone
     * at depth 0 with a multiset holding one depth-1 bone twice, followed by one put per child
     * keyed by that same bone.
     */
    private static void recalculateBonesA(Element parent, Collection<Element> children, final int structureStringChopDepth, MultisetMultimap<BoneA, Multiset<BoneA>> multimap) {

        // Bone for the current node
        BoneA boneA = new BoneA(parent.getAtomicNumber(),
                structureStringChopDepth, parent.getElectronCount(), parent.getBondsCount());

        // LinkedHashMultiset iterates in insertion order, but multiset equality counts occurrences
        // regardless of order.
        Multiset<BoneA> childBoneAs = LinkedHashMultiset.create();

        for(Element child : children) {
            childBoneAs.add(new BoneA(
                    child.getAtomicNumber(),
                    structureStringChopDepth + 1,
                    child.getElectronCount(),
                    child.getBondsCount()
            ));
        }
        multimap.put(boneA, childBoneAs);

        // Now recheck for children for this node recursively
        for(Element child : children) {
            recalculateBonesA(child, child.getToElements(parent), structureStringChopDepth + 1, multimap);
        }
    }

    /**
     * Same walk as recalculateBonesA but building BoneB values, so lone electron counts take part
     * in every key and every child multiset.
     */
    private static void recalculateBonesB(Element parent, Collection<Element> children, final int structureStringChopDepth, MultisetMultimap<BoneB, Multiset<BoneB>> multimap) {

        // Bone for the current node
        BoneB boneB = new BoneB(parent.getAtomicNumber(),
                structureStringChopDepth, parent.getElectronCount(), parent.getBondsCount());

        Multiset<BoneB> childBoneBs = LinkedHashMultiset.create();

        for(Element child : children) {
            childBoneBs.add(new BoneB(
                    child.getAtomicNumber(),
                    structureStringChopDepth + 1,
                    child.getElectronCount(),
                    child.getBondsCount()
            ));
        }
        multimap.put(boneB, childBoneBs);

        // Now recheck for children for this node recursively
        for(Element child : children) {
            recalculateBonesB(child, child.getToElements(parent), structureStringChopDepth + 1, multimap);
        }
    }
}
