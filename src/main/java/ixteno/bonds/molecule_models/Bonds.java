/*
 * Keeps the bonds of an element tree in step with the tree by reacting to its add and remove
 * callbacks: adding an element with a parent creates one bond between the two, and removing it
 * drops that bond. Each bond is held twice over, once in an insertion-ordered map keyed by its ID
 * pair and once in a table under both end IDs, so lookups by pair and by single element are both
 * direct.
 */
package ixteno.bonds.molecule_models;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Table;
import com.google.common.collect.TreeBasedTable;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import ixteno.bonds.datastructure.MultichildTree;
import ixteno.bonds.util.IntPairSet;
import ixteno.bonds.util.PairSet;

/**
 * Maintains the relationships between elements in the molecule. These relationships can be perceived as bonds between the
 * corresponding elements.
 */
public class Bonds implements Iterable<Bond>, MultichildTree.MultichildTreeObserver<Integer> {
    private static final long serialVersionUID = 1L;
    /**
     * Source for iteration, equality and getAll; insertion order is kept.
     */
    private final Map<PairSet, Bond> bondMap = new LinkedHashMap<>();
    /**
     * Each bond is stored under (a, b) and (b, a), so row(id) lists every bond touching id, sorted
     * by the other end's ID.
     */
    private final Table<Integer, Integer, Bond> bondTable = TreeBasedTable.create();
    private final ElementTree molecule;

    public Bonds(ElementTree molecule) {
        this.molecule = molecule;
    }

    /**
     * Only bondMap is compared; the table mirrors it and the owning tree is ignored.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Bonds bonds = (Bonds) o;

        return bondMap != null ? bondMap.equals(bonds.bondMap) : bonds.bondMap == null;

    }

    @Override
    public int hashCode() {
        return bondMap != null ? bondMap.hashCode() : 0;
    }

    /**
     * Copy bound to the given tree: IDs and bonds are copied and the table is rebuilt in both
     * directions, the same way onElementAdded fills it.
     */
    public Bonds copy(ElementTree molecule) {
        Bonds newBonds = new Bonds(molecule);

        for (Map.Entry<PairSet, Bond> entry : bondMap.entrySet()) {
            PairSet id = entry.getKey().copy();
            Bond newBond = entry.getValue().copy(molecule);

            newBonds.bondMap.put(id, newBond);
            newBonds.bondTable.put(id.first(), id.second(), newBond);
            newBonds.bondTable.put(id.second(), id.first(), newBond);
        }
        return newBonds;
    }

    public Set<PairSet> getIdSet() {
        return bondMap.keySet();
    }

    /**
     * The result follows Bond's natural order and holds a bond once even when its ID is listed
     * twice.
     */
    public SortedSet<Bond> getBonds(Collection<PairSet> idSet) {
        SortedSet<Bond> bonds = new TreeSet<>();
        for (PairSet id : idSet) {
            Bond bond = bondMap.get(id);
            bonds.add(bond);
        }
        return bonds;
    }

    public Bond get(Element fromElement, Element toElement) {
        return get(new IntPairSet(fromElement.getId(), toElement.getId()));
    }

    public Bond get(PairSet elementIds) {
        return bondMap.get(elementIds);
    }

    /**
     * Live view of the element's table row; empty when the element has no bonds.
     */
    public Collection<Bond> get(int fromId) {
        return bondTable.row(fromId).values();
    }

    /**
     * Builds a fresh Bond from child to parent instead of looking up the stored one; null for an
     * element without a parent.
     */
    private Bond getParentBond(Element child) {
        if (child.hasParent()) {
            int parentIndex = child.getParentId();
            return new Bond(this.molecule, new IntPairSet(child.getId(), parentIndex));
        }
        return null;
    }

    @Override
    public Iterator<Bond> iterator() {
        return bondMap.values().iterator();
    }

    @Override
    public void onElementAdded(Integer id, Integer parentId) {
        // An element without a parent gets no bond.
        if (parentId != null) {
            Bond newBond = new Bond(molecule, new IntPairSet(parentId, id));
            PairSet newBondId = newBond.getId();
            bondTable.put(id, parentId, newBond);
            bondTable.put(parentId, id, newBond);
            bondMap.put(newBondId, newBond);
        }
    }

    @Override
    public void onElementRemoved(Integer id, Integer parentId) {
        // Only the bond to the parent is dropped here.
        if (parentId != null) {
            PairSet removedBondId = new IntPairSet(parentId, id);
            bondTable.remove(id, parentId);
            bondTable.remove(parentId, id);
            bondMap.remove(removedBondId);
        }
    }

    /**
     * Sums bond-type weights over the element's bonds: one bond worth 2 and one worth 1 give 3.
     */
    public int getBondLinesCount(int elementIndex) {
        int result = 0;
        for (Bond bond : get(elementIndex)) {
            result += bond.getBondType().asInt;
        }
        return result;
    }

    public Collection<Bond>
    getAll()
    {
        // Snapshot that later tree changes do not alter, unlike iterator(), which walks the live
        // map.
        return ImmutableList.copyOf(bondMap.values());
    }
}
