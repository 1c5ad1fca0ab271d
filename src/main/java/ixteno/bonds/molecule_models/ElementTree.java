/*
 * Models a molecule as a rooted tree of integer element ids held in an
 * AutoIncrementMultichildTree. Elements, Bonds and this class are all registered as observers of
 * that tree, so each add or remove reaches all three, and this class keeps per-id atomic numbers
 * in ElementSymbols. Factory methods build and wire these parts: empty, with one starting element,
 * or by replaying a SerializedMoleculeModel, and getSerializableModel goes the other way. After
 * every structural change the SkeletalStructure is refreshed from this tree. Editing methods read
 * dial values from a SelectionState and add or remove elements and lone pairs one at a time until
 * the counts match.
 */
package ixteno.bonds.molecule_models;

import com.google.common.collect.HashBiMap;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.LinkedHashMultiset;
import com.google.common.collect.Multiset;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.NavigableSet;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import ixteno.bonds.datastructure.AutoIncrementMultichildTree;
import ixteno.bonds.datastructure.MultichildTree;
import ixteno.bonds.model.serialization.SerializedMoleculeModel;
import ixteno.bonds.molecule_rendering.RenderableMolecule;
import ixteno.bonds.periodic_table.PeriodicTableRepo;
import ixteno.bonds.renderer.AnswerMode;
import ixteno.bonds.renderer.SelectionState;
import ixteno.bonds.renderer.StateDifferences;
import ixteno.bonds.skeletalstructure.SkeletalStructure;
import ixteno.bonds.util.BMath;
import ixteno.bonds.util.CPLog;
import ixteno.bonds.util.IntPairSet;

public class ElementTree implements Iterable<Element>, MultichildTree.MultichildTreeObserver<Integer>, Serializable {

    /**
     * One repository instance shared by every tree rather than one per molecule.
     */
    public static final PeriodicTableRepo PERIODIC_TABLE_REPO = PeriodicTableRepo.getSharedInstance();
    private static final CPLog LOG = new CPLog(ElementTree.class);
    @Deprecated
    private int chronologicalIndex;
    /**
     * Final and owned by this tree; postStructureChange rebuilds its contents from the tree, and
     * copy fills the copy's instance with putAll instead of rebuilding it.
     */
    private final SkeletalStructure skeletalStructure = SkeletalStructure.create();
    private Elements elements;
    private Bonds bonds;
    private AutoIncrementMultichildTree multichildTree;
    /**
     * Atomic numbers keyed by element id, kept separately from the Element objects and updated
     * from the tree callbacks below.
     */
    private ElementSymbols elementSymbols = new ElementSymbols();

    private ElementTree() {
        chronologicalIndex = 0;
    }

    private ElementTree(Elements elements, Bonds bonds, AutoIncrementMultichildTree multichildTree) {
        chronologicalIndex = 0;
        this.elements = elements;
        this.bonds = bonds;
        this.multichildTree = multichildTree;
        multichildTree.addObserver(elements);
        multichildTree.addObserver(bonds);
        multichildTree.addObserver(this);
    }

    /**
     * Parses the JSON into a SerializedMoleculeModel and delegates to the model-based factory, so
     * both inputs produce identically wired trees.
     */
    public static ElementTree create(String serializedModelJson) {
        SerializedMoleculeModel serializedMoleculeModel = SerializedMoleculeModel
                .createFromJson(serializedModelJson);

        return create(serializedMoleculeModel);
    }

    /**
     * Builds one tree per JSON string; the result array keeps the input order and has the input's
     * length.
     */
    public static ElementTree[] create(String[] moleculeJSONs) {
        ElementTree[] elementTrees = new ElementTree[moleculeJSONs.length];


        int i = 0;
        for (String moleculeJSON : moleculeJSONs) {
            elementTrees[i++] = create(moleculeJSON);
        }

        return elementTrees;
    }

    /**
     * Rebuilds a tree by replaying the child-to-parent map in its iteration order, then applying
     * atomic numbers and bond types, then positions. Atomic numbers must come after all elements
     * exist, because onElementAdded writes -1 for each new id and would overwrite any earlier
     * value.
     */
    public static ElementTree create(SerializedMoleculeModel input) {
        Map<Integer, Integer> childToParentMap = input.getChildToParentMap();
        Map<Integer, Map<Integer, Float>> elementIdToAbsoluteAnglesMap = input
                .getElementToAbsoluteAnglesMap();
        Map<Integer, Map<Integer, Float>> elementIdToLonePairAbsoluteAnglesMap = input
                .getElementIdToElectronAbsoluteAnglesMap();

        // Passing false skips addFirstElement, so no automatic starting element is added and every
        // element comes from the map.
        ElementTree elementTree = ElementTree.create(false);

        for (Map.Entry<Integer, Integer> childToParentEntry : childToParentMap.entrySet()) {
            Integer childId = childToParentEntry.getKey();
            Integer parentId = childToParentEntry.getValue();
            Map<Integer, Float> idToAbsoluteAngleMap = elementIdToAbsoluteAnglesMap.get(childId);

            elementTree.addElement(childId, parentId);
            // HashBiMap.create copies the map and, as a Guava BiMap, throws
            // IllegalArgumentException if two ids share the same angle value; the per-child angle
            // map must also be present.
            HashBiMap<Integer, Float> copy = HashBiMap.create(idToAbsoluteAngleMap);
            elementTree.get(childId).getRenderingData().setIdToAbsoluteAngleMap(copy, parentId);

            // The whole lone-pair map is optional in the input; when it is missing, electron
            // angles are left untouched.
            if (elementIdToLonePairAbsoluteAnglesMap != null) {
                Map<Integer, Float> lonePairAngleMap = elementIdToLonePairAbsoluteAnglesMap.get
                        (childId);
                elementTree.get(childId).getElectrons().setIdToAngleMap(lonePairAngleMap);
            }
        }

        if (input.hasElementIdToAtomicNumberMap()) {
            for (Map.Entry<Integer, Integer> entry : input.getElementIdToAtomicNumberMap()
                    .entrySet()) {
                int elementId = entry.getKey();
                int atomicNumber = entry.getValue();
                elementTree.elementSymbols.updateAtomicNumber(elementId, atomicNumber);
            }

        }

        // Bonds from the input are looked up in this tree's Bonds by id, and only their bond type
        // is copied across.
        if (input.hasBonds()) {
            for (Bond bond : input.getBonds()) {
                elementTree.getBonds()
                        .get(bond.getId())
                        .setBondType(bond.getBondType());
            }
        }

        // Positions are computed only once the structure, atomic numbers and bond types are all in
        // place.
        elementTree.traverseMolecule(RenderableMolecule.getElementPositionsAction());

        elementTree.postStructureChange();

        return elementTree;
    }

    public static ElementTree create() {
        return create(true);
    }

    /**
     * Wires a new tree: Elements and Bonds get a back reference to the tree, and all three are
     * registered on the multichild tree before the setters run. At that point the tree field is
     * still null, so the setters remove no observers. With the flag set, one starting element is
     * added, which fires onElementAdded.
     */
    public static ElementTree create(boolean setFirstElementFlag) {
        ElementTree elementTree = new ElementTree();

        Elements elements = new Elements(elementTree);
        Bonds bonds = new Bonds(elementTree);
        AutoIncrementMultichildTree multichildTree = new AutoIncrementMultichildTree();

        multichildTree.addObserver(elements);
        multichildTree.addObserver(bonds);
        multichildTree.addObserver(elementTree);

        elementTree.setElements(elements);
        elementTree.setBonds(bonds);
        elementTree.setMultichildTree(multichildTree);

        if (setFirstElementFlag) {
            elementTree.addFirstElement();
        }

        return elementTree;
    }

    /**
     * Produces an independent tree whose Elements, Bonds and multichild tree come from each part's
     * copy method, re-registered as observers of the copied tree. The copied tree is set first;
     * the Elements and Bonds fields are still null then, so setElements and setBonds detach
     * nothing. Skeletal state is carried over with putAll rather than recomputed.
     */
    public ElementTree copy() {
        ElementTree copyElementTree = new ElementTree();

        Elements copyElements = elements.copy(copyElementTree);
        Bonds copyBonds = bonds.copy(copyElementTree);

        AutoIncrementMultichildTree copyMultichildTree = this.multichildTree.copy();
        copyMultichildTree.addObserver(copyElements);
        copyMultichildTree.addObserver(copyBonds);
        copyMultichildTree.addObserver(copyElementTree);

        copyElementTree.setMultichildTree(copyMultichildTree);
        copyElementTree.setElements(copyElements);
        copyElementTree.setBonds(copyBonds);
        copyElementTree.elementSymbols = elementSymbols.copy();
        copyElementTree.skeletalStructure.putAll(skeletalStructure);
        copyElementTree.setChronologicalIndex(chronologicalIndex);

        return copyElementTree;
    }

    /**
     * Detaches only the previous Elements from the current tree; the new one is not registered
     * here, so callers add it as an observer themselves, as create and copy do.
     */
    protected void setElements(Elements elements) {
        if (multichildTree != null && this.elements != null) {
            multichildTree.removeObserver(this.elements);
        }
        this.elements = elements;
    }

    protected void setBonds(Bonds bonds) {
        if (multichildTree != null && this.bonds != null) {
            multichildTree.removeObserver(this.bonds);
        }
        this.bonds = bonds;
    }

    /**
     * Clears every observer of the previous tree, including this tree itself, before swapping in
     * the new one.
     */
    protected void setMultichildTree(AutoIncrementMultichildTree multichildTree) {
        if (this.multichildTree != null) {
            this.multichildTree.clearObservers();
        }
        this.multichildTree = multichildTree;
    }

    /**
     * Lists ids in traversal order, each followed by one bullet per electron, then trims the final
     * ", ". For example, element 0 with 2 electrons and element 1 with none gives "Elements: [0••,
     * 1]".
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("Elements: [");
        for (Element element : this) {
            sb.append(element.getId());
            for (int i = 0; i < element.getElectronCount(); i++) {
                sb.append('•');
            }
            sb.append(", ");
        }

        return new StringBuilder(sb.substring(0, sb.length() - 2))
                .append(']')
                .toString();
    }

    /**
     * Iteration follows the tree's traversal order, starting at the root; get(Set) drops ids that
     * have no Element.
     */
    @Override
    public Iterator<Element> iterator() {
        return get(getTraversalOrder()).iterator();
    }

    public String toJSON() {
        return getSerializableModel().toString();
    }

    /**
     * The angle maps are keyed by element id. ImmutableMap.copyOf
     * rejects null keys and values, so every element needs non-null angle maps.
     */
    public SerializedMoleculeModel getSerializableModel() {
        SerializedMoleculeModel serializedModel = SerializedMoleculeModel.create();
        serializedModel.setChildToParentMap(multichildTree.getChildToParentMap());

        // LinkedHashMaps keep the traversal order in which elements are visited below.
        Map<Integer, Map<Integer, Float>> elementIdToAbsoluteAnglesMap = new LinkedHashMap<>();
        Map<Integer, Map<Integer, Float>> elementIdToElectronAbsoluteAnglesMap = new
          LinkedHashMap<>();

        for (Element element : this) {
            Map<Integer, Float> absoluteAngles = element.getRenderingData()
                    .getIdToAbsoluteAngleMap();
            // The copies are immutable snapshots, so later edits to an element's live angle maps
            // do not change the returned model.
            ImmutableMap<Integer, Float> immutableAbsoluteAngles = ImmutableMap.copyOf
                    (absoluteAngles);
            elementIdToAbsoluteAnglesMap.put(element.getId(), immutableAbsoluteAngles);

            Map<Integer, Float> lonePairAngles = element.getElectrons()
                    .getIdToAngleMap();
            ImmutableMap<Integer, Float> lonePairImmutableAngles = ImmutableMap.copyOf
                    (lonePairAngles);
            elementIdToElectronAbsoluteAnglesMap.put(element.getId(),
                                                        lonePairImmutableAngles);

        }

        serializedModel.setElementIdToAtomicNumberMap(elementSymbols.getElementIdToAtomicNumberMap());
        serializedModel.setBonds(bonds.getAll());
        serializedModel.setElementToAbsoluteAnglesMap(elementIdToAbsoluteAnglesMap);
        serializedModel.setElementIdToElectronAbsoluteAnglesMap
          (elementIdToElectronAbsoluteAnglesMap);

        return serializedModel;
    }

    /**
     * Equality compares only atomic numbers, elements and bonds; the multichild tree layout,
     * skeletal structure and chronological index are ignored. hashCode uses the same three fields.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        ElementTree that = (ElementTree) o;

        if (elementSymbols != null ? !elementSymbols.equals(that.elementSymbols) : that
                .elementSymbols != null) {
            return false;
        }
        if (elements != null ? !elements.equals(that.elements) : that.elements != null) {
            return false;
        }
        return bonds != null ? bonds.equals(that.bonds) : that.bonds == null;

    }

    /**
     * EXACT_MATCH hashes the serialized model after normalizeIds; every other mode hashes the
     * Isoform instead.
     */
    public int getMoleculeHash(AnswerMode answerMode) {
        if (answerMode == AnswerMode.EXACT_MATCH) {
            return getSerializableModel().normalizeIds().hashCode();
        }

        return getIsoform().hashCode();

    }

    @Override
    public int hashCode() {
        int result = elementSymbols != null ? elementSymbols.hashCode() : 0;
        result = 31 * result + (elements != null ? elements.hashCode() : 0);
        result = 31 * result + (bonds != null ? bonds.hashCode() : 0);

        return result;
    }

    public void determineGeometry() {
        //NO OP
    }

    protected void setChronologicalIndex(int chronologicalIndex) {
        this.chronologicalIndex = chronologicalIndex;
    }

    public PeriodicTableRepo getPeriodicTable() {
        return null;
    }

    /**
     * Maps a unit fraction onto the dial range for the given entity type. BOND and ELECTRON_COUNT
     * use the selected elements' combined dials, while BOND_TYPE scales through Bond.BondType.
     */
    public float getDialValueFromUnitFraction(float unitFraction, SelectionState selectionState,
                                              StateDifferences.EntityType entityType) {
        switch (entityType) {
            case BOND:
                return getBondsDialFromUnitFraction(unitFraction, selectionState);
            case ELECTRON_COUNT:
                return getLonePairDialFromUnitFraction(unitFraction, selectionState);
            case BOND_TYPE:
                return Bond.BondType.toScaledValue(unitFraction);
            default:
                throw new IllegalArgumentException("Unsupported entityType: " + entityType);
        }
    }

    /**
     * Linear interpolation from the smallest to the largest value in the combined bond dial. For
     * example, dial {1, 2, 4} gives min 1 and range 3, so a fraction of 0.5 returns 2.5. An empty
     * dial makes first() throw NoSuchElementException, so at least one selected element must
     * exist.
     */
    public float getBondsDialFromUnitFraction(float fraction, SelectionState selectionState) {
        int min = getBondsDial(selectionState).first();
        int max = getBondsDial(selectionState).last();
        int range = max - min;

        return (fraction * range) + min;
    }

    /**
     * Same interpolation as the bond dial, over the combined lone-pair dial. For example, dial {0,
     * 3} with a fraction of 1 returns 3.
     */
    public float getLonePairDialFromUnitFraction(float fraction, SelectionState selectionState) {
        int min = getLonePairsDial(selectionState).first();
        int max = getLonePairsDial(selectionState).last();
        int range = max - min;

        return (fraction * range) + min;
    }

    public SortedSet<Bond> getSelectedBonds(SelectionState selectionState) {
        return bonds.getBonds(selectionState.getSelectedBondIds());
    }

    /**
     * Called by the multichild tree for each new id. The new id is recorded with atomic number -1,
     * which the deserializing factory and setAtomicNumberOnSelectedElements later overwrite.
     */
    @Override
    public void onElementAdded(Integer newElementId, Integer parentId) {
        elementSymbols.updateAtomicNumber(newElementId, -1);
        postStructureChange();
    }

    /**
     * Drops the removed id's atomic number so ElementSymbols holds only ids still in the tree.
     */
    @Override
    public void onElementRemoved(Integer removedElementId, Integer parentElementId) {
        elementSymbols.remove(removedElementId);
        postStructureChange();
    }

    /**
     * Selected ids are written without checking that they exist in the tree; the skeletal
     * structure is refreshed once, after all of them are updated.
     */
    public void setAtomicNumberOnSelectedElements(int atomicNumber,
                                                  SelectionState selectionState) {
        for (int elementId : getSelectedElementIds(selectionState)) {
            elementSymbols.updateAtomicNumber(elementId, atomicNumber);
        }
        postStructureChange();
    }

    public int getAtomicNumber(int elementId) {
        return elementSymbols.getAtomicNumber(elementId);
    }

    /**
     * Unlike getRoot, which returns the tree's assigned root, this asks Elements for the most
     * central element.
     */
    public Element getCentralityRoot() {
        return elements.getMostCentralElement();
    }

    public Collection<Element> getElementsAccordingToCentrality() {
        return elements.getElementsAccordingToCentrality();
    }

    /**
     * Only re-roots the multichild tree; element ids stay the same.
     */
    public void setRoot(int elementId) {
        multichildTree.newRoot(elementId);
    }

    public Element getRoot() {
        return get(multichildTree.getRoot());
    }

    public int getAssignedRootId() {
        return multichildTree.getRoot();
    }

    public Element getAssignedRoot() {
        return get(getAssignedRootId());
    }

    public Set<Integer> getElementIdsAccordingToCentrality() {
        return elements.getElementIdsAccordingToCentrality();
    }

    public SkeletalStructure getSkeletalStructure() {
        return skeletalStructure;
    }

    /**
     * Uses equalsBySkeletal()
     *
     * @param other - other ElementTree
     */
    public boolean skeletalStructuresEquivalent(ElementTree other) {
        SkeletalStructure otherSkeletalStructure = other.getSkeletalStructure();
        return skeletalStructure.equalsBySkeletal(otherSkeletalStructure);
    }

    /**
     * Compares getTotalValenceCountA of both trees.
     */
    public boolean totalValenceCountEquivalent(ElementTree other) {
        return getTotalValenceCountA() == other.getTotalValenceCountA();
    }

    /**
     * Compares the atomic numbers of both trees as multisets, so order does not matter but counts
     * do.
     */
    public boolean atomicSymbolCountEquivalent(ElementTree other) {
        return getAtomicSymbolInstanceMultiSet().equals(other.getAtomicSymbolInstanceMultiSet());
    }

    public Isoform getIsoform() {
        return new Isoform(this);
    }

    public boolean isIsoform(ElementTree other) {
        if (other == null) {
            return false;
        }

        Isoform myIsoform = getIsoform();
        Isoform otherIsoform = other.getIsoform();

        return myIsoform.equals(otherIsoform);
    }

    protected Multiset<Integer> getAtomicSymbolInstanceMultiSet() {
        return elementSymbols.getAtomicSymbolInstanceMultiSet();
    }

    /**
     * Sets each selected bond's type from the BOND_TYPE dial value stored for that bond's id.
     */
    public void performBondTypeAction(SelectionState selectionState) {
        selectionState.getSelectedBondIds();
        SortedSet<Bond> selectedBonds = getSelectedBonds(selectionState);

        for (Bond bond : selectedBonds) {
            bond.setBondType(Bond.BondType.fromInteger(selectionState
                    .getEntityDialSelection(bond.getId(), StateDifferences.EntityType.BOND_TYPE)));
        }
    }

    /**
     * Counts atomic numbers in traversal order, read from each Element rather than from
     * ElementSymbols.
     */
    public Multiset<Integer> getAtomicNumberInstances() {
        Multiset<Integer> atomicNumberInstances = LinkedHashMultiset.create();

        for (Element element : this) {
            atomicNumberInstances.add(element.getAtomicNumber());
        }

        return atomicNumberInstances;
    }

    // Compares the serialized models of both molecules
    public boolean isEquivalent(ElementTree other) {
        if (other == null) {
            return false;
        }

        return getSerializableModel().equivalent(other.getSerializableModel());
    }

    protected void postStructureChange() {
        skeletalStructure.refresh(this);
    }

    /**
     * Runs performFirstAction on the root, which comes first in traversal order, then
     * performAction on each later element paired with its parent, running every action in argument
     * order for each element. An empty tree makes the first next() throw NoSuchElementException.
     */
    public void traverseMolecule(Action... actions) {
        Iterator<Integer> traversalOrderIterator = getTraversalOrder().iterator();
        Element element = get(traversalOrderIterator.next());

        //root
        for (Action action : actions) {
            action.performFirstAction(element);
        }

        //descendants
        while (traversalOrderIterator.hasNext()) {
            Integer childId = traversalOrderIterator.next();
            Element child = get(childId);

            Integer parentId = getParentId(childId);
            Element parent = get(parentId);

            for (Action action : actions) {
                action.performAction(parent, child);
            }
        }
    }

    private static void performActions(Element parent, Element child, Action...
      actions) {
        for (Action action : actions) {
            action.performAction(parent, child);
        }
    }

    public CentralElementType getCentralElementType() {
        return elements.getCentralElementType();
    }

    /**
     * Takes the lowest id in the set for SINGLE_CENTRAL_ELEMENT; an empty set makes first() throw.
     */
    public int getSingleCentralElementId() {
        return elements.get(CentralElementType.SINGLE_CENTRAL_ELEMENT).first();
    }

    public int getSpecialCentralElementId() {
        return elements.get(CentralElementType.SPECIAL_CENTRAL_ELEMENT).first();
    }

    public SortedSet<Integer> getDoubleCentralElementIds() {
        return elements.get(CentralElementType.DOUBLE_CENTRAL_ELEMENT);
    }

    /**
     * @return true if the central element type is a central element
     */
    public boolean hasCentralElements() {
        return elements.getCentralElementType().isCentralElement();
    }

    public NavigableSet<Integer> getIdSet() {
        return elements.getIdSet();
    }

    public Elements getElements() {
        return elements;
    }

    public int size() {
        return elements.size();
    }

    /**
     * Adds up getElectronCount over all elements in traversal order; zero for a tree with no
     * elements.
     */
    public int getTotalElectronCount() {
        int sumLonePairElectrons = 0;
        for (Element element : this) {
            sumLonePairElectrons += element.getElectronCount();
        }

        return sumLonePairElectrons;
    }

    public int getSumFormalCharges() {
        int sumFormalCharge = 0;
        for (Element element : this) {
            sumFormalCharge += element.getFormalCharge();
        }

        return sumFormalCharge;
    }

    public int getSumAbsoluteFormalCharges() {
        int sumAbsoluteFormalCharge = 0;

        for (Element element : this) {
            sumAbsoluteFormalCharge += Math.abs(element.getFormalCharge());
        }

        return sumAbsoluteFormalCharge;
    }

    /**
     * Starts at 0, so a tree whose elements all have zero charge, or a tree with no elements,
     * returns 0.
     */
    public int getMaxAbsoluteValueIndividualFormalCharge() {
        int maxAbsoluteValueIndividualFormalCharge = 0;
        for (Element element : this) {
            int absoluteFormalCharge = Math.abs(element.getFormalCharge());
            if (absoluteFormalCharge > maxAbsoluteValueIndividualFormalCharge) {
                maxAbsoluteValueIndividualFormalCharge = absoluteFormalCharge;
            }
        }

        return maxAbsoluteValueIndividualFormalCharge;
    }

    private void addFirstElement() {
        multichildTree.add(null);

        postStructureChange();
    }

    /**
     * The given id is passed to the tree as the existing element the new one attaches to, and the
     * skeletal structure is refreshed after the tree's observers have run.
     */
    private void addElement(Integer elementIndex) {
        multichildTree.add(elementIndex);

        postStructureChange();
    }

    /**
     * Adds an element with a caller-chosen id under the given parent; used when replaying
     * serialized models, so ids match the input.
     */
    private void addElement(Integer newElementId, Integer parentElementIndex) {
        multichildTree.add(newElementId, parentElementIndex);

        postStructureChange();
    }

    /**
     * Removing a bond means removing a neighbor. The tree is first re-rooted at the most central
     * element, which decides which neighbors count as this element's children, and then the child
     * that orders last by centrality is removed.
     */
    private void removeElement(int elementIndex) {
        int centralElementId = getCentralityRoot().getId();
        multichildTree.newRoot(centralElementId);

        int lastChildId = elements.getChildrenByCentrality(elementIndex).last();

        multichildTree.remove(lastChildId);
        postStructureChange();
    }

    private void addLonePair(int elementId) {
        elements.addElectron(elementId);
        postStructureChange();
    }

    private void removeLonePair(int elementId) {
        elements.removeElectron(elementId);
        postStructureChange();
    }

    public Bonds getBonds() {
        return bonds;
    }

    public Set<Element> get(CentralElementType centralElementType) {
        Set<Integer> ids = elements.get(centralElementType);

        return get(ids);
    }

    public Element get(int elementId) {
        return elements.get(elementId);
    }

    public Element get(Element element) {
        if (element != null) {
            return get(element.getId());
        } else {
            return null;
        }
    }

    public Element getParent(Element element) {
        if (hasParent(element)) {
            return get(getParentId(element.getId()));
        } else {
            return null;
        }
    }

    /**
     * Only the root has a null parent in the multichild tree.
     */
    public boolean hasParent(Element element) {
        return multichildTree.getParent(element.getId()) != null;
    }

    public Element getParent(int elementId) {
        return get(getParentId(elementId));
    }

    public Integer getParentId(int elementId) {
        return multichildTree.getParent(elementId);
    }

    /**
     * Returns a primitive int, so calling this for the root fails when the null parent is unboxed.
     */
    public int getParentId(Element element) {
        return getParentId(element.getId());
    }

    public Collection<Element> getChildren(Element element) {
        return getChildren(element.getId());
    }

    public Collection<Element> getChildren(int elementId) {
        Set<Integer> childrenIds = getChildrenIds(elementId);
        Collection<Element> children = new ArrayList<>();

        for (Integer childId : childrenIds) {
            children.add(get(childId));
        }

        return children;
    }

    public NavigableSet<Integer> getChildrenIds(int elementId) {
        return multichildTree.getChildren(elementId);
    }

    public NavigableSet<Integer> getChildrenIds(Element element) {
        return multichildTree.getChildren(element.getId());
    }

    /**
     * Keeps the input set's iteration order and silently skips ids that have no element, so the
     * result can be smaller than the input.
     */
    public Set<Element> get(Set<Integer> elementIds) {
        LinkedHashSet<Element> result = new LinkedHashSet<>();
        for (int elementId : elementIds) {
            if (has(elementId)) {
                result.add(get(elementId));
            }
        }

        return result;
    }

    public Element getFirstAtom() {
        return get(multichildTree.getRoot());
    }

    /**
     * Unions the allowed bond counts of every selected element and sorts them ascending, so
     * first() and last() give the minimum and maximum used by getBondsDialFromUnitFraction. The
     * result is empty when nothing is selected.
     */
    public SortedSet<Integer> getBondsDial(SelectionState selectionState) {
        Set<Integer> bondDials = new LinkedHashSet<>();

        for (Element element : getSelectedElements(selectionState)) {
            bondDials = BMath.getUnion(element.getBondsDial(), bondDials);
        }

        return new TreeSet<>(bondDials);
    }

    public SortedSet<Integer> getLonePairsDial(SelectionState selectionState) {
        Set<Integer> lonePairsDial = new LinkedHashSet<>();

        for (Element element : getSelectedElements(selectionState)) {
            lonePairsDial = BMath.getUnion(element.getLonePairsDial(), lonePairsDial);
        }

        return new TreeSet<>(lonePairsDial);
    }

    public boolean has(int elementId) {
        return get(elementId) != null;
    }

    public Set<Integer> getSelectedElementIds(SelectionState selectionState) {
        return selectionState.getSelectedElementIds();
    }

    /**
     * Bond and electron counts live on elements, so both BOND and ELECTRON_COUNT return the
     * selected elements; only BOND_TYPE returns bonds.
     */
    public Set<? extends Entity> getSelectedEntities(StateDifferences.EntityType entityType,
                                                     SelectionState selectionState) {
        switch (entityType) {
            case BOND_TYPE:
                return getSelectedBonds(selectionState);
            case BOND:
            case ELECTRON_COUNT:
                return getSelectedElements(selectionState);
            default:
                throw new IllegalArgumentException();
        }
    }

    public Set<Element> getSelectedElements(SelectionState selectionState) {
        return get(getSelectedElementIds(selectionState));
    }

    public boolean isDiatomic() {
        return elements.isDiatomic();
    }

    public int getTotalFormalCharge() {
        return 0;
    }

    public Set<Integer> getTraversalOrder() {
        return multichildTree.getTraversalOrder();
    }

    public void performBondsAction(SelectionState selectionState) {
        for (int elementId : getSelectedElementIds(selectionState)) {
            performBondsAction(elementId, selectionState);
        }
    }

    /**
     * Adds or removes one neighbor per call and recurses until the bond count equals the dial
     * value. For example, 1 bond and a dial of 3 means add, recurse, add, recurse, then stop,
     * giving a recursion depth of 2. The has() checks skip ids that are not in the tree.
     */
    private void performBondsAction(int selectedId, SelectionState selectionState) {
        int newBondsCount = selectionState.getEntityDialSelection(selectedId, StateDifferences
          .EntityType.BOND);

        if (newBondsCount == SelectionState.UNDEFINED) {
            return;
        }

        if (has(selectedId) && get(selectedId).getBondsCount() > newBondsCount) {
            removeElement(selectedId);
            performBondsAction(selectedId, selectionState);
        }

        if (has(selectedId) && get(selectedId).getBondsCount() < newBondsCount) {
            addElement(selectedId);
            performBondsAction(selectedId, selectionState);
        }
    }

    public void performLonePairAction(SelectionState selectionState) {
        for (int elementId : getSelectedElementIds(selectionState)) {
            performLonePairAction(elementId, selectionState);
        }
    }

    /**
     * Adds or removes one lone pair per call and recurses until the electron count equals the dial
     * value. A dial value of UNDEFINED means nothing is selected for this id.
     */
    public void performLonePairAction(int selectedId, SelectionState selectionState) {
        int newLonePairCount = selectionState.getEntityDialSelection(selectedId, StateDifferences
          .EntityType.ELECTRON_COUNT);

        if (newLonePairCount == SelectionState.UNDEFINED) {
            return;
        }

        // For example, 3 electrons and a dial of 1 removes twice through recursion; the second
        // check then finds the counts equal and does nothing.
        if (has(selectedId) && get(selectedId).getElectronCount() > newLonePairCount) {
            removeLonePair(selectedId);
            performLonePairAction(selectedId, selectionState);
        }

        if (has(selectedId) && get(selectedId).getElectronCount() < newLonePairCount) {
            addLonePair(selectedId);
            performLonePairAction(selectedId, selectionState);
        }
    }

    private int getNewEntityCount(IntPairSet unitFractionBin, float newFraction,
                                  float prevFraction, StateDifferences.EntityType entityType,
                                  Element element) {

        int prevEntityCount = element.getEntityCount(entityType);

        if (unitFractionBin.equals(new IntPairSet(0, 0))) {
            return 0;
        }

        float fractionalDifference = newFraction - prevFraction;

        if (unitFractionBin.first().equals(unitFractionBin.second()) && prevEntityCount != 0) {
            if (Math.abs(fractionalDifference) < 1.0f) {
                return Math.max(prevEntityCount, 1);
            }
            return unitFractionBin.first();
        }

        if (fractionalDifference > 0) {
            return Math.min(prevEntityCount + 1, element.getEntityDial(entityType).last());
        }

        if (fractionalDifference < 0) {
            return Math.max(prevEntityCount - 1, element.getEntityDial(entityType).first());
        }

        return prevEntityCount;
    }

    /**
     * Returns the largest count among the selected entities for that type, or 0 when nothing is
     * selected.
     */
    public int getCurrentValueForSlider(StateDifferences.EntityType entityType,
                                        SelectionState selectionState) {
        int maxEntityCount = 0;

        for (Entity entity : getSelectedEntities(entityType, selectionState)) {
            int entityCount = entity.getEntityCount(entityType);

            if (entityCount > maxEntityCount) {
                maxEntityCount = entityCount;
            }
        }

        return maxEntityCount;
    }

    /**
     * Counts each bond's lines twice, once per electron, plus the lone electrons. For example, 4
     * bond lines and 4 lone electrons give 4 * 2 + 4 = 12.
     */
    public int getTotalValenceCountA() {
        return calculateTotalValenceCountA(getTotalBondLinesCount(),
                                           getTotalLoneElectronCount());
    }


    /**
     * Sums each element's own bond-line count instead of iterating bonds, then adds the lone
     * electrons without doubling them.
     */
    public int getTotalValenceCountB() {
        return getTotalBondLinesCountDuplicating() + getTotalLoneElectronCount();
    }

    private int getTotalLoneElectronCount() {
        int totalLonePairElectrons = 0;

        for (Element element : this) {
            totalLonePairElectrons += element.getElectronCount();
        }

        return totalLonePairElectrons;
    }

    private int getTotalBondLinesCount() {
        int totalBondsCount = 0;
        // Iterates Bonds directly, so each bond is counted once, using its type's asInt value.
        for (Bond bond : bonds) {
            totalBondsCount += bond.getBondType().asInt;
        }


        return totalBondsCount;
    }

    private int getTotalBondLinesCountDuplicating() {
        int totalBondsCount = 0;
        for (Element element : this) {
            totalBondsCount += element.getBondLinesCount();
        }

        return totalBondsCount;
    }

    /**
     * Counts atomic numbers in the given set's iteration order; duplicates raise the count for
     * that number.
     */
    public static Multiset<Integer> getAtomicNumberMultiSet(Set<Element> elements) {
        Multiset<Integer> atomicSymbolInstances = LinkedHashMultiset.create();

        for (Element element : elements) {
            atomicSymbolInstances.add(element.getAtomicNumber());
        }

        return atomicSymbolInstances;
    }

    private static int calculateTotalValenceCountA(int totalBondLinesCount,
                                                  int totalLoneElectronCount) {
        return totalBondLinesCount * 2 + totalLoneElectronCount;
    }

    /**
     * Callback pair for traverseMolecule: performFirstAction receives the root once, and
     * performAction receives every other element together with its parent.
     */
    public interface Action {
        void performAction(Element parent, Element child);

        void performFirstAction(Element element);
    }
}
