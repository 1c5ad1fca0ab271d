/*
 * Holds a molecule's elements keyed by id and acts as an observer of the element tree, so each
 * added or removed node becomes an Element here. Every change made through the observer callbacks
 * or the electron methods ends in refresh, which recomputes centrality, the central element type,
 * the lookup maps, the most central element, the traversal order and the bond and lone-pair dials.
 * Iteration and getElementsAccordingToCentrality follow the traversal order built by the last
 * refresh, while the id-based getters read the id map directly.
 */
package ixteno.bonds.molecule_models;

import com.google.common.collect.SortedSetMultimap;
import com.google.common.collect.TreeMultimap;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.NavigableSet;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeMap;
import java.util.TreeSet;

import ixteno.bonds.algorithm.DialsCalculator;
import ixteno.bonds.algorithm.GeometryDeterminer;
import ixteno.bonds.algorithm.MoleculeCalculator;
import ixteno.bonds.datastructure.MultichildTree;

public class Elements implements Iterable<Element>, MultichildTree.MultichildTreeObserver<Integer> {
    /**
     * A TreeMap keeps ids in ascending order, so first(), getIdSet() and getAll() all run from the
     * lowest id upward.
     */
    private final TreeMap<Integer, Element> idToElementMap = new TreeMap<>();
    /**
     * Maps each centrality value to the sorted ids that have it; refresh rebuilds it, and
     * refreshCentralityTraversalOrder reads its keys from highest to lowest.
     */
    private final SortedSetMultimap<Integer, Integer> centralityToElementIdMap = TreeMultimap.create();
    /**
     * Maps each central element type to its sorted ids; determineMostCentralElement reads first()
     * and last() from it, which are the lowest and highest ids of that type.
     */
    private final SortedSetMultimap<CentralElementType, Integer> centralElementTypeMap = TreeMultimap.create();
    /**
     * Insertion order is the traversal order, and the set ignores repeats, so an id added early
     * keeps its place when it is added again.
     */
    private final Set<Integer> centralityTraversalOrder = new LinkedHashSet<>();
    private final transient ElementTree molecule;
    private CentralElementType centralElementType;
    /**
     * Stays -1 until the first refresh and for OUTER_CENTRAL_ELEMENT; get(-1) then finds no
     * element and returns null.
     */
    private int mostCentralElementId = -1;

    public Elements(ElementTree molecule) {
        this.molecule = molecule;
    }

    /**
     * A child is a neighbour with strictly lower centrality, so neighbours of equal or higher
     * centrality are left out; the ids come back sorted. An unknown parent id fails with a
     * NullPointerException when getCentrality is called.
     */
    public NavigableSet<Integer> getChildrenByCentrality(int parentElementId) {
        Element parentElement = get(parentElementId);
        int parentCentrality = parentElement.getCentrality();
        NavigableSet<Integer> childrenIDs = new TreeSet<>();
        for (Element neighbour : parentElement.getToElements()) {
            if (neighbour.getCentrality() < parentCentrality) {
                childrenIDs.add(neighbour.getId());
            }
        }
        return childrenIDs;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Elements elements = (Elements) o;
        // Equality and hashCode depend only on the id-to-element map, not on the derived
        // centrality state.
        return idToElementMap != null ? idToElementMap.equals(elements.idToElementMap) : elements.idToElementMap == null;
    }

    @Override
    public int hashCode() {
        return idToElementMap != null ? idToElementMap.hashCode() : 0;
    }

    /**
     * Each Element is rebuilt against moleculeCopy, while the derived maps and the traversal order
     * hold only ids and are copied as they are; refresh is not run, so the copy keeps the source's
     * computed state.
     */
    public Elements copy(ElementTree moleculeCopy) {
        Elements copy = new Elements(moleculeCopy);
        for (Map.Entry<Integer, Element> elementEntry : idToElementMap.entrySet()) {
            Element elementCopy = new Element(elementEntry.getValue(), moleculeCopy);
            copy.idToElementMap.put(elementEntry.getKey(), elementCopy);
        }
        copy.centralityToElementIdMap.putAll(centralityToElementIdMap);
        copy.centralElementTypeMap.putAll(centralElementTypeMap);
        copy.centralElementType = centralElementType;
        copy.mostCentralElementId = mostCentralElementId;
        copy.centralityTraversalOrder.addAll(centralityTraversalOrder);
        return copy;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append('[');
        for (Element element : idToElementMap.values()) {
            builder.append(element.toString());
        }
        builder.append(']');
        return builder.toString();
    }

    public Element get(int elementId) {
        return idToElementMap.get(elementId);
    }

    /**
     * Unlike onElementAdded, this does not refresh. A duplicate id throws, but by then put has
     * already replaced the old element with the new one.
     */
    protected void addToCollection(Element element) {
        Element oldElement = idToElementMap.put(element.getId(), element);
        if (oldElement != null) {
            throw new IllegalArgumentException("Already had an Element with that id! previousElement: " + oldElement +
                    ", newElement: " + element);
        }
    }

    /**
     * A live view of the map's keys in ascending order.
     */
    public NavigableSet<Integer> getIdSet() {
        return idToElementMap.navigableKeySet();
    }

    /**
     * Scans the type stored on each element rather than centralElementTypeMap, so it reflects
     * whatever the elements currently hold.
     */
    public SortedSet<Integer> get(CentralElementType elementType) {
        TreeSet<Integer> elementIds = new TreeSet<>();
        for (Element element : idToElementMap.values()) {
            if (element.getCentralElementType() == elementType) {
                elementIds.add(element.getId());
            }
        }
        return elementIds;
    }

    // keeps the order of the given ids and skips ids without an element
    public Set<Element> get(Set<Integer> elementIds) {
        Set<Element> elements = new LinkedHashSet<>();
        for (Integer elementId : elementIds) {
            Element element = idToElementMap.get(elementId);
            if (element != null) {
                elements.add(element);
            }
        }
        return elements;
    }

    /**
     * The map's keySet is in ascending id order, so the result keeps that order.
     */
    public Set<Element> getAll() {
        return get(idToElementMap.keySet());
    }

    /**
     * Returns the element with the lowest id; on an empty collection first() throws
     * NoSuchElementException.
     */
    public Element first() {
        return idToElementMap.get(idToElementMap.navigableKeySet().first());
    }

    public int size() {
        return getIdSet().size();
    }

    /**
     * Yields only ids recorded by the last refresh, in traversal order, skipping any id that no
     * longer has an element.
     */
    @Override
    public Iterator<Element> iterator() {
        return get(getElementIdsAccordingToCentrality()).iterator();
    }

    @Override
    public void onElementAdded(Integer elementId, Integer parentId) {
        Element element = new Element(elementId, molecule);
        idToElementMap.put(element.getId(), element);
        refresh();
    }

    @Override
    public void onElementRemoved(Integer id, Integer parentId) {
        // Refresh runs even when the id was not present.
        idToElementMap.remove(id);
        refresh();
    }

    public void addElectron(int elementId) {
        // An unknown id fails with a NullPointerException before refresh is reached.
        Element element = get(elementId);
        element.getElectrons().addElectron();
        refresh();
    }

    public void removeElectron(int elementId) {
        Element element = get(elementId);
        element.getElectrons().removeElectron();
        refresh();
    }

    // -----------------
    // Central Element Branch

    private void refresh() {
        // The order of steps matters: centrality and type must be set on the elements before the
        // maps are built from them, the maps must exist before the most central element is chosen,
        // that id is needed to place it in the traversal order, and updateDials iterates in that
        // order.
        MoleculeCalculator.assignCentrality(getAll());
        centralElementType = MoleculeCalculator.assignCentralElementType(getAll());
        centralityToElementIdMap.clear();
        centralityToElementIdMap.putAll(MoleculeCalculator.createCentralityMap(getAll()));
        centralElementTypeMap.clear();
        centralElementTypeMap.putAll(MoleculeCalculator.createCentralElementTypeMap(getAll()));
        mostCentralElementId = determineMostCentralElement();
        refreshCentralityTraversalOrder();
        updateDials();
    }

    private void updateDials() {
        // Iterates through iterator(), so the traversal order has to be rebuilt before this runs;
        // each element's dials come from DialsCalculator given the whole collection.
        for (Element element : this) {
            DialsCalculator.DialMinMaxes bondsDialMinMaxes = DialsCalculator.getBondsDialMinMaxes(element.getId(), this);
            element.setBondsDial(bondsDialMinMaxes.bondsDial);
            element.setLonePairsDial(bondsDialMinMaxes.lonePairsDial);
        }
    }

    private int determineMostCentralElement() {
        int mostCentralElementId;
        // A null centralElementType makes the switch itself throw a NullPointerException, so the
        // default case only catches other enum values.
        switch (centralElementType) {
            case SPECIAL_CENTRAL_ELEMENT: {
                mostCentralElementId = centralElementTypeMap.get(CentralElementType.SPECIAL_CENTRAL_ELEMENT).first();
                break;
            }
            case SINGLE_CENTRAL_ELEMENT: {
                mostCentralElementId = centralElementTypeMap.get(CentralElementType.SINGLE_CENTRAL_ELEMENT).first();
                break;
            }
            case OUTER_CENTRAL_ELEMENT: {
                mostCentralElementId = -1;
                break;
            }
            case OUTER_ELEMENT: {
                mostCentralElementId = centralElementTypeMap.get(CentralElementType.OUTER_ELEMENT).first();
                break;
            }
            case DOUBLE_CENTRAL_ELEMENT: {
                // Only the lowest and highest ids of this type are compared, whatever the size of
                // the set.
                SortedSet<Integer> doubleCentralElementIds = centralElementTypeMap.get(CentralElementType.DOUBLE_CENTRAL_ELEMENT);

                boolean isDoubleCentralException = GeometryDeterminer.isDoubleCentralException(get(doubleCentralElementIds.first()), get(doubleCentralElementIds.last()));

                if (isDoubleCentralException) {
                    // central element is the atom with more bonds
                    if (get(doubleCentralElementIds.first()).getBondsCount() > get(doubleCentralElementIds.last()).getBondsCount()) {
                        mostCentralElementId = doubleCentralElementIds.first();
                    } else {
                        // When the bond counts are equal, the higher id wins.
                        mostCentralElementId = doubleCentralElementIds.last();
                    }
                } else {
                    // central element is the element that is furthest to the left
                    if (get(doubleCentralElementIds.first()).getRenderingData().getPosition().isToTheLeftOf(get(doubleCentralElementIds.last()).getRenderingData().getPosition())) {
                        mostCentralElementId = doubleCentralElementIds.first();
                    } else {
                        // When the first element is not to the left, including when both share a
                        // position, the higher id wins.
                        mostCentralElementId = doubleCentralElementIds.last();
                    }
                }

                break;
            }
            default: {
                throw new IllegalStateException("central element type was: " + centralElementType);
            }
        }
        return mostCentralElementId;
    }

    public CentralElementType getCentralElementType() {
        return centralElementType;
    }

    public int getMostCentralElementId() {
        return mostCentralElementId;
    }

    public Element getMostCentralElement() {
        return get(mostCentralElementId);
    }

    public boolean isDiatomic() {
        // Counts elements only; bonds are not checked.
        return size() == 2;
    }

    public Set<Element> getElementsAccordingToCentrality() {
        return get(getElementIdsAccordingToCentrality());
    }

    /**
     * Centrality levels run from highest to lowest, and within a level the ids go in ascending
     * order, except that the most central id goes first. For example, with {3:[5], 1:[2,4]} and
     * most central id 5 the order is 5, 2, 4; with level 2 holding [1,4] and most central id 4
     * that level gives 4, 1.
     */
    private void refreshCentralityTraversalOrder() {
        // reverse traversal
        NavigableSet<Integer> centralityKeys = new TreeSet<>(centralityToElementIdMap.keySet());

        // Clearing first stops ids from an earlier refresh from keeping their old positions.
        centralityTraversalOrder.clear();
        for (int centrality : centralityKeys.descendingSet()) {
            SortedSet<Integer> centralElementIds = centralityToElementIdMap.get(centrality);
            // the most central element goes first within its centrality level
            if (centralElementIds.contains(mostCentralElementId)) {
                centralityTraversalOrder.add(mostCentralElementId);
            }
            centralityTraversalOrder.addAll(centralElementIds);
        }
    }

    public Set<Integer> getElementIdsAccordingToCentrality() {
        // Returns the internal set itself, so callers see the changes made by later refreshes.
        return centralityTraversalOrder;
    }

}
