/*
 * Describes the change between two versions of a molecule tree, a new one and an old one whose
 * elements share ids, and draws an in-between picture of them through a Renderer2. The constructor
 * first forces both trees onto the same root. It then precomputes which ids are shared or belong
 * to one side only, a rotation for each shared element, sprout angles for one-sided elements,
 * per-element electron id sets and merged element and bond views. Each instance also builds its
 * inverse with the trees swapped, and the two point at each other. Callers set a fraction per
 * entity type with setFractionForSliderValue, which maps a slider value onto the interval between
 * the two trees' values. renderStateDifference then turns those fractions into rotations, growing
 * or shrinking elements and lone pairs, bond types and counts.
 */
package ixteno.bonds.renderer;

import com.google.common.collect.Range;
import com.google.common.collect.SetMultimap;
import com.google.common.collect.Sets;
import com.google.common.collect.TreeMultimap;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import ixteno.bonds.molecule_models.Electron;
import ixteno.bonds.molecule_models.Element;
import ixteno.bonds.molecule_models.ElementTree;
import ixteno.bonds.util.BMath;
import ixteno.bonds.util.IntPairSet;
import ixteno.bonds.util.PairSet;

/**
 * The first constructor tree is stored as the new molecule and the second as the old one.
 * Everything computed from them is held in final fields; the per-entity fractions in
 * entityFraction and the currentMolecule flag are the state that can change.
 */
public class StateDifference {

    /**
     * Passed as renderingNew to renderAddedElements: NEW grows elements with the fraction, OLD
     * draws them at 1 - fraction.
     */
    private static final boolean NEW = true;
    private static final boolean OLD = false;
    /**
     * Closed interval, so 0 and 1 are accepted while, for example, 1.5 or -0.1 are not.
     */
    private static final Range<Float> ACCEPTABLE_FRACTION_VALUES = Range.closed(0f, 1f);
    /**
     * Created by the field initializer, so it already exists when the constructor hands this to
     * CombinedElements.create, whose CombinedElement objects read the fraction through
     * getFraction.
     */
    private final EntityFraction entityFraction = new EntityFraction();
    /**
     * The inverse copies this flag from the instance that creates it.
     */
    private boolean currentMolecule = NEW;
    private final ElementTree newMolecule;
    private final ElementTree oldMolecule;
    /**
     * Ids present in the new tree but not in the old one, kept in the new tree's traversal order.
     */
    private final LinkedHashSet<Integer> newAddedElementIds;
    /**
     * Ids present in the old tree but not in the new one, kept in the old tree's traversal order.
     */
    private final LinkedHashSet<Integer> oldAddedElementIds;
    private final LinkedHashSet<Integer> allAddedElementIds;
    private final CombinedElements combinedElements;
    private final CombinedBonds combinedBonds;
    /**
     * Starts empty; renderRemovedElements asks the renderer to remove every id found here.
     */
    private final LinkedHashSet<Integer> removedElementIds;
    /**
     * Ids present in both trees, in the new tree's traversal order; these elements are rotated
     * rather than added.
     */
    private final LinkedHashSet<Integer> unAddedElementIds;
    /**
     * New element count minus old; for example 7 and 5 give 2, so elementsAdded() is true and
     * elementsRemoved() is false.
     */
    private final int elementDifference;
    /**
     * Rotation per shared id; ids missing here read as 0 through getRotationAmount.
     */
    private final Map<Integer, Float> idToRotationMap;
    @Deprecated
    private final Map<Integer, Float> idToSproutAngleMap;
    /**
     * The old tree's traversal order, followed by the ids that only the new tree has.
     */
    private final LinkedHashSet<Integer> allElementIds;
    /**
     * Electron ids keyed by element id; starts empty and is read by renderRemovedElectrons.
     */
    private final SetMultimap<Integer, Integer> removedElectronIds;
    private final SetMultimap<Integer, Integer> addedElectronIds;
    private final SetMultimap<Integer, Integer> allElectronIds;
    /**
     * False for the instance built by a public constructor, true for the one it creates as its
     * inverse.
     */
    private final boolean isInverse;
    private final StateDifference inverse;

    private StateDifference(ElementTree elementTree, ElementTree otherTree, StateDifference provided) {
        // Runs first, so every set and angle below is computed with both trees on the same root;
        // it throws IllegalStateException when no matching root can be found.
        alignRootElements(elementTree, otherTree);
        this.newMolecule = elementTree;
        this.oldMolecule = otherTree;
        newAddedElementIds = determineAddedElementIds(elementTree, otherTree);
        oldAddedElementIds = determineAddedElementIds(otherTree, elementTree);
        allAddedElementIds = new LinkedHashSet<>(BMath.getUnion(newAddedElementIds, oldAddedElementIds));
        // Passes this while the object is still being built; the CombinedElement objects only keep
        // the reference for later reads.
        combinedElements = CombinedElements.create(elementTree, otherTree, this);
        combinedBonds = CombinedBonds.create(elementTree.getBonds(), otherTree.getBonds());
        this.removedElementIds = new LinkedHashSet<>();
        unAddedElementIds = determineUnAddedElementIds(elementTree, otherTree);
        this.elementDifference = (elementTree.size() - otherTree.size());
        this.idToRotationMap = new HashMap<>();
        // Only shared ids get a rotation, measured from the old angle to the new one.
        for (int id : unAddedElementIds) {
            Element newElement = elementTree.get(id);
            float rotation = computeRotation(newElement, otherTree.get(id));
            idToRotationMap.put(newElement.getId(), rotation);
        }
        idToSproutAngleMap = new HashMap<>();
        // The two maps have disjoint keys, ids only in the new tree and ids only in the old tree,
        // so neither putAll overwrites the other's entries.
        LinkedHashMap<Integer, Float> newOnlySproutAngles = computeSproutAngles(elementTree, otherTree);
        idToSproutAngleMap.putAll(computeSproutAngles(otherTree, elementTree));
        idToSproutAngleMap.putAll(newOnlySproutAngles);
        allElementIds = new LinkedHashSet<>();
        allElementIds.addAll(otherTree.getTraversalOrder());
        allElementIds.addAll(elementTree.getTraversalOrder());
        removedElectronIds = TreeMultimap.create();
        // Both helpers read the molecule fields and unAddedElementIds, so they must stay after
        // those assignments.
        addedElectronIds = determineAddedElectronIds();
        allElectronIds = determineAllElectronIds();
        // A null provided marks the outer call: it builds the inverse with the trees swapped and
        // passes itself. The inner call stores that reference instead of recursing again. The
        // inverse therefore runs alignRootElements once more with the roles swapped, and it copies
        // the flag, which is still NEW at that point.
        if (provided == null) {
            isInverse = false;
            inverse = new StateDifference(otherTree, elementTree, this);
        } else {
            isInverse = true;
            this.inverse = provided;
            currentMolecule = provided.getCurrentMoleculeFlag();
        }
    }

    /**
     * Compares a tree with itself, so no ids are added, every id is shared, and each rotation
     * starts from identical old and new angles.
     */
    public StateDifference(ElementTree elementTree) {
        this(elementTree, elementTree);
    }

    public StateDifference(ElementTree elementTree, ElementTree otherElementTree) {
        this(elementTree, otherElementTree, null);
    }

    /**
     * Walks the other tree's ids in centrality order until it meets the id of the first tree's
     * root, then makes that element the other tree's root, changing otherTree. If the id never
     * appears, the roots stay unequal and the check below throws.
     */
    private static void alignRootElements(ElementTree elementTree, ElementTree otherTree) {
        for (Integer elementId : otherTree.getElementIdsAccordingToCentrality()) {
            if (elementId.intValue() == elementTree.getRoot().getId().intValue()) {
                otherTree.setRoot(elementId);
                break;
            }
        }
        if (!otherTree.getRoot().getId().equals(elementTree.getRoot().getId())) {
            throw new IllegalStateException("Roots aren't equal.");
        }
    }

    private static Set<CombinedElement> createCombinedElements(ElementTree elementTree, ElementTree otherTree, StateDifference stateDifference) {
        Set<CombinedElement> combinedElements = new LinkedHashSet<>();
        for (int id : BMath.getIntersection(elementTree.getIdSet(), otherTree.getIdSet())) {
            combinedElements.add(new CombinedElement(elementTree.get(id), otherTree.get(id), id, stateDifference));
        }
        // Elements only in the first tree.
        for (int newElementId : Sets.difference(elementTree.getTraversalOrder(), otherTree.getTraversalOrder())) {
            combinedElements.add(new CombinedElement(elementTree.get(newElementId), null, newElementId, stateDifference));
        }
        // Elements only in the second tree.
        for (int oldElementId : Sets.difference(otherTree.getTraversalOrder(), elementTree.getTraversalOrder())) {
            combinedElements.add(new CombinedElement(null, otherTree.get(oldElementId), oldElementId, stateDifference));
        }
        return combinedElements;
    }

    public boolean getCurrentMoleculeFlag() {
        return this.currentMolecule;
    }

    /**
     * Picks the new tree once the current fraction passes one half; exactly 0.5 still returns the
     * old tree.
     */
    public ElementTree getMolecule() {
        if (entityFraction.getCurrentFraction() > 0.5) {
            return this.newMolecule;
        } else {
            return this.oldMolecule;
        }
    }

    /**
     * Collects a sprout angle for every id that is in elementTree but not in otherTree, keyed by
     * id in traversal order.
     */
    private static LinkedHashMap<Integer, Float> computeSproutAngles(ElementTree elementTree, ElementTree otherTree) {
        LinkedHashMap<Integer, Float> map = new LinkedHashMap<>();
        for (int elementId : Sets.difference(elementTree.getTraversalOrder(), otherTree.getTraversalOrder())) {
            Element element = elementTree.get(elementId);
            float angle = computeSproutAngle(element, otherTree);
            map.put(element.getId(), angle);
        }
        return map;
    }

    public LinkedHashSet<Integer> getAllElementIds() {
        return allElementIds;
    }

    private static void validateFraction(float fraction) {
        if (!ACCEPTABLE_FRACTION_VALUES.contains(fraction)) {
            throw new IllegalArgumentException("fraction " + fraction + " is not in [0, 1].");
        }
    }

    public ElementTree getOldMolecule() {
        return oldMolecule;
    }

    public ElementTree getNewMolecule() {
        return newMolecule;
    }

    public String toString() {
        return "elementDifference: " + elementDifference;
    }

    /**
     * The inverse of an inverse is the instance that created it, since the inner constructor
     * stores provided.
     */
    public StateDifference getInverse() {
        return this.inverse;
    }

    public boolean elementsAdded() {
        return this.elementDifference > 0;
    }

    public boolean elementsRemoved() {
        return this.elementDifference < 0;
    }

    /**
     * Sets.difference returns a live view, so it is copied into a LinkedHashSet that keeps
     * elementTree's traversal order.
     */
    private static LinkedHashSet<Integer> determineAddedElementIds(ElementTree elementTree, ElementTree otherTree) {
        Set<Integer> set = Sets.difference(elementTree.getTraversalOrder(), otherTree.getTraversalOrder());
        return new LinkedHashSet<>(set);
    }

    public Set<Integer> getNewAddedElementIds() {
        return newAddedElementIds;
    }

    private static LinkedHashSet<Integer> determineRemovedElementIds(ElementTree elementTree, ElementTree otherTree) {
        LinkedHashSet<Integer> set = new LinkedHashSet<>();
        for (Integer elementId : otherTree.getTraversalOrder()) {
            if (elementTree.get(elementId.intValue()) == null) {
                set.add(elementId);
            }
        }
        return set;
    }

    /**
     * Ids in both trees, ordered as in elementTree.
     */
    private static LinkedHashSet<Integer> determineUnAddedElementIds(ElementTree elementTree, ElementTree otherTree) {
        return intersection(elementTree.getTraversalOrder(), otherTree.getTraversalOrder());
    }

    /**
     * Copies the first set before retainAll, so neither argument is changed and the first set's
     * order is kept.
     */
    private static <T> LinkedHashSet<T> intersection(Set<T> set, Set<T> otherSet) {
        LinkedHashSet<T> result = new LinkedHashSet<>(set);
        result.retainAll(otherSet);
        return result;
    }

    public Set<Integer> getUnAddedElementIds() {
        return unAddedElementIds;
    }

    public Set<Integer> getRemovedElementIds() {
        return removedElementIds;
    }

    /**
     * Only shared ids have an entry; any other id, including an added element's parent when that
     * parent is itself one-sided, gives 0.
     */
    public float getRotationAmount(int id) {
        if (idToRotationMap.containsKey(id)) {
            return idToRotationMap.get(id);
        }
        return 0;
    }

    /**
     * Only one-sided ids have an entry; shared ids give 0.
     */
    public float getSproutAngle(int id) {
        if (idToSproutAngleMap.containsKey(id)) {
            return idToSproutAngleMap.get(id);
        }
        return 0;
    }

    /**
     * Starts from the element's own angle from the anchor, and stays 0 for an element without a
     * parent. If the parent is also in the other tree, the angle is shifted by how far that parent
     * turns between the trees (old parent angle minus new). That shift is skipped when the parent
     * is an anchor other than the other molecule's first atom. If the parent exists only here and
     * is not an anchor, the parent's angle is added instead. Each adjusted result goes through
     * BMath.normalizeAngle.
     */
    private static float computeSproutAngle(Element element, ElementTree tree) {
        float angle = 0;
        if (element.hasParent()) {
            Element newParent = element.getParent();
            angle = element.getAbsoluteAngleFromAnchor();
            if (tree.get(element.getParent()) != null) {
                Element oldParent = tree.get(element.getParent().getId().intValue());
                if (!newParent.isAnchor() || newParent.getId().equals(oldParent.getMolecule().getFirstAtom().getId())) {
                    angle = BMath.normalizeAngle((oldParent.getAbsoluteAngleFromAnchor() - newParent.getAbsoluteAngleFromAnchor()) + angle);
                }
            } else {
                if (!newParent.isAnchor()) {
                    angle = BMath.normalizeAngle(newParent.getAbsoluteAngleFromAnchor() + angle);
                }
            }
        }
        return angle;
    }

    private void handleAnchorElement() {
    /*
    if the old anchor element is bonded to the new anchor element, the old anchor element
    is anchored to the new one.
     */
        Element newAnchorElement = newMolecule.getFirstAtom();
        Element oldAnchorElement = oldMolecule.getFirstAtom();
        if (oldAnchorElement.isBondedTo(newAnchorElement.getId())) {
            oldAnchorElement.setToAnchorAtomId(newAnchorElement.getId());
        }
    }

    private static boolean isRootElementDifferent(ElementTree elementTree, ElementTree otherTree) {
        return elementTree.getAssignedRootId() != otherTree.getAssignedRootId();
    }

    /**
     * The anchor never rotates; any other element gets the signed short-way rotation from its old
     * angle to its new one.
     */
    private static float computeRotation(Element newElement, Element oldElement) {
        if (newElement.isAnchor()) {
            return 0;
        } else {
            float oldAngle = oldElement.getAbsoluteAngleFromAnchor();
            return getShortestTravelDistance(newElement.getAbsoluteAngleFromAnchor(), oldAngle);
        }
    }

    /**
     * Same as the element version, using each electron's absolute angle.
     */
    private static float computeRotation(Electron newElectron, Electron oldElectron) {
        float oldAngle = oldElectron.getAbsoluteAngle();
        return getShortestTravelDistance(newElectron.getAbsoluteAngle(), oldAngle);
    }

    // Signed shortest rotation between the two angles.
    private static float getShortestTravelDistance(float newAngle, float oldAngle) {
        // The magnitude comes from BMath.getShortestAngleDistance and the sign from the raw
        // difference, flipped whenever that distance is not the raw gap. With new 350, old 10 and
        // a distance of 20, the raw difference 340 is positive, 20 differs from 340, so the result
        // is -20.
        float difference = newAngle - oldAngle;
        float d = BMath.getShortestAngleDistance(newAngle, oldAngle);
        float sig = Math.signum(difference);

        if (d != Math.abs(difference)) {
            sig *= -1;
        }
        return (d) * sig;
    }

    /**
     * Starts from the old element's angle. When the two trees were assigned different root ids and
     * the old element is an anchor bonded to the new root, the angle is replaced by
     * BMath.invertAngle of the old element's stored angle toward that root.
     */
    private static float getAbsoluteAngleFromAnchor(Element newElement, Element oldElement) {
        float angle = oldElement.getAbsoluteAngleFromAnchor();
        ElementTree newTree = newElement.getMolecule();
        ElementTree oldTree = oldElement.getMolecule();
        if (isRootElementDifferent(newTree, oldTree)) {
            if (oldElement.isAnchor()) {
                int rootId = newTree.getAssignedRootId();
                if (oldElement.isBondedTo(rootId)) {
                    angle = BMath.invertAngle(oldElement.getRenderingData().getIdToAbsoluteAngleMap().get(rootId));
                }
            }
        }
        return angle;
    }

    /**
     * Shared elements are rotated first, then new-only and old-only elements are added. Removals,
     * symbols, bond types and counts follow, and centerStructure runs last so it acts on
     * everything drawn before it.
     */
    public void renderStateDifference(Renderer2 builderRenderer, DisplayState displayState) {
        // A null renderer only prints a warning, and nothing is drawn.
        if (builderRenderer == null) {
            System.out.println("Warning: calling renderStateDifference with null renderer!");
            return;
        }
        renderUnAddedElements(builderRenderer);
        renderAddedElements(newAddedElementIds, newMolecule, NEW, builderRenderer);
        renderAddedElements(oldAddedElementIds, oldMolecule, OLD, builderRenderer);
        renderRemovedElements(builderRenderer);
        renderRemovedElectrons(builderRenderer);
        renderAtomicSymbols(builderRenderer);
        renderBondTypeValue(builderRenderer);
        // Hiding the per-element counts does not skip the total valence count, which is updated on
        // the next step either way.
        if (displayState.isShowValenceElectronCount()) {
            renderValenceElectronCount(builderRenderer);
        } else {
            builderRenderer.hideValenceElectronCounts();
        }
        builderRenderer.updateTotalValenceCount(combinedElements.getTotalValenceCount());
        if (displayState.isShowFormalCharge()) {
            renderFormalCharge(builderRenderer);
        } else {
            builderRenderer.hideFormalCharges();
        }
        builderRenderer.centerStructure();
    }

    /**
     * For every merged element, shows the charge computed from its counts at the current fraction,
     * hiding it where the result is null.
     */
    private void renderFormalCharge(Renderer2 builderRenderer) {
        for (CombinedElement combinedElement : combinedElements) {
            Integer formalCharge = combinedElement.getFormalCharge();
            if (formalCharge != null) {
                builderRenderer.showFormalCharge(combinedElement.getId(), formalCharge);
            } else {
                builderRenderer.hideFormalCharge(combinedElement.getId());
            }
        }
    }

    private void renderValenceElectronCount(Renderer2 builderRenderer) {
        for (CombinedElement combinedElement : combinedElements) {
            Integer valenceCount = combinedElement.getValenceCount();
            if (valenceCount != null) {
                builderRenderer.showValenceElectronCount(combinedElement.getId(), valenceCount);
            } else {
                builderRenderer.hideValenceElectronCount(combinedElement.getId());
            }
        }
    }

    private Integer getEntityCount2(int id, StateDifferences.EntityType entityType) {
        // For an element of the new molecule: null if it is bonded to an added element, otherwise zero.
        if (newMolecule.has(id)) {
            if (BMath.getIntersection(allAddedElementIds, newMolecule.get(id).getToElementIds()).isEmpty()) {
                return 0;
            } else {
                return null;
            }
        }
        if (oldMolecule.has(id)) {
            return oldMolecule.get(id).getEntityCount(entityType).intValue();
        }
        return null;
    }

    /**
     * Exact comparisons, so only a fraction of precisely 0 or 1 counts as a boundary.
     */
    public boolean isFractionOnBoundary() {
        float fraction = entityFraction.getCurrentFraction();
        return fraction == 0 || fraction == 1;
    }

    private float getParentRotation(ElementTree tree, int elementId) {
        if (tree.get(elementId).hasParent()) {
            return getRotationAmount(tree.get(elementId).getParent().getId());
        }
        return 0;
    }

    @Deprecated
    private Integer getEntityCount(int id, StateDifferences.EntityType entityType) {
        return Math.max(newMolecule.has(id) ? newMolecule.get(id).getEntityCount(entityType) : 0, oldMolecule.has(id) ? oldMolecule.get(id).getEntityCount(entityType) : 0);
    }

    /**
     * Symbols come only from the new tree, so an element present only in the old tree gets no
     * symbol call here.
     */
    private void renderAtomicSymbols(Renderer2 builderRenderer) {
        for (Element element : newMolecule.getElements()) {
            String symbol = element.getAtomicSymbol();
            builderRenderer.setElementSymbol(element.getId(), symbol);
        }
    }

    /**
     * One removeLonePair call is made for each (element id, electron id) pair in
     * removedElectronIds.
     */
    private void renderRemovedElectrons(Renderer2 renderer) {
        for (Map.Entry<Integer, Integer> entry : removedElectronIds.entries()) {
            renderer.removeLonePair(entry.getKey(), entry.getValue());
        }
    }

    /**
     * All shared elements use the BOND fraction. Each non-anchor element is rotated about its
     * parent in the new tree, starting from the angle given by getAbsoluteAngleFromAnchor and
     * using the precomputed rotation. Lone pairs are handled for every shared element, the anchor
     * included.
     */
    private void renderUnAddedElements(Renderer2 renderer) {
        float fraction = entityFraction.get(StateDifferences.EntityType.BOND);
        for (int elementId : unAddedElementIds) {
            float rotation = getRotationAmount(elementId);
            float absoluteAngleFromAnchor = getAbsoluteAngleFromAnchor(newMolecule.get(elementId), oldMolecule.get(elementId));
            // The anchor is not rotated.
            if (!getNewMolecule().get(elementId).isAnchor()) {
                int idToRotateAbout = getNewMolecule().get(elementId).getParent().getId();
                renderer.rotateElement(elementId, idToRotateAbout, absoluteAngleFromAnchor, rotation, fraction);
            }
            renderLonePairsForUnAddedElement(renderer, elementId);
        }
    }

    /**
     * Old tree first, then new. Being a SetMultimap, an electron id present on the same element in
     * both trees is stored once, and with TreeMultimap the keys and values iterate sorted.
     */
    private SetMultimap<Integer, Integer> determineAllElectronIds() {
        SetMultimap<Integer, Integer> allElectronIds = TreeMultimap.create();
        for (Element element : oldMolecule) {
            Set<Integer> electrons = element.getElectrons().getIdSet();
            allElectronIds.putAll(element.getId(), electrons);
        }
        for (Element element : newMolecule) {
            Set<Integer> electrons = element.getElectrons().getIdSet();
            allElectronIds.putAll(element.getId(), electrons);
        }
        return allElectronIds;
    }

    /**
     * For each shared element, stores the electron ids that BMath.getAddedElements reports for the
     * new set against the old one. Elements found in only one tree contribute nothing.
     */
    private SetMultimap<Integer, Integer> determineAddedElectronIds() {
        SetMultimap<Integer, Integer> result = TreeMultimap.create();
        for (int elementId : unAddedElementIds) {
            Element oldElement = oldMolecule.get(elementId);
            Element newElement = newMolecule.get(elementId);
            Set<Integer> oldElectronIds = oldElement.getElectrons().getIdSet();
            Set<Integer> newElectronIds = newElement.getElectrons().getIdSet();
            Set<Integer> added = BMath.getAddedElements(newElectronIds, oldElectronIds);
            result.putAll(elementId, added);
        }
        return result;
    }

    @Deprecated
    private SetMultimap<Integer, Integer> determineRemovedElectronIds() {
        TreeMultimap<Integer, Integer> treeMultimap = TreeMultimap.create();
        for (int elementId : unAddedElementIds) {
            Element element = oldMolecule.get(elementId);
            Element newElement = newMolecule.get(elementId);
            Set<Integer> oldIds = element.getElectrons().getIdSet();
            Set<Integer> newIds = newElement.getElectrons().getIdSet();
        }
        return treeMultimap;
    }

    /**
     * Uses the ELECTRON_COUNT fraction, not BOND. Shared electrons rotate from their old angle.
     * Added ones sprout at the fraction and removed ones at 1 - fraction, so at fraction 0.3 an
     * appearing pair is drawn at 0.3 and a disappearing one at 0.7.
     */
    private void renderLonePairsForUnAddedElement(Renderer2 renderer, int elementId) {
        float fraction = entityFraction.get(StateDifferences.EntityType.ELECTRON_COUNT);
        Element oldElement = oldMolecule.get(elementId);
        Element newElement = newMolecule.get(elementId);
        Set<Integer> oldIds = oldElement.getElectrons().getIdSet();
        Set<Integer> newIds = newElement.getElectrons().getIdSet();
        // rotate common electrons.
        for (int electronId : intersection(oldIds, newIds)) {
            Electron oldElectron = oldElement.getElectrons().get(electronId);
            Electron newElectron = newElement.getElectrons().get(electronId);
            renderer.rotateLonePair(elementId, electronId, oldElectron.getAbsoluteAngle(), computeRotation(newElectron, oldElectron), fraction);
        }
        // sprout added electrons.
        for (int electronId : BMath.getAddedElements(newIds, oldIds)) {
            renderer.sproutLonePair(elementId, electronId, newElement.getElectrons().get(electronId).getAbsoluteAngle(), fraction);
        }
        // shrink removed electrons.
        for (int electronId : BMath.getRemovedElements(newIds, oldIds)) {
            renderer.sproutLonePair(elementId, electronId, oldElement.getElectrons().get(electronId).getAbsoluteAngle(), 1f - fraction);
        }
    }

    /**
     * Every electron of a one-sided element sprouts with the ELECTRON_COUNT fraction, whichever
     * tree the element came from.
     */
    private void renderLonePairsForAddedElement(Renderer2 renderer, int elementId, ElementTree tree) {
        float fraction = entityFraction.get(StateDifferences.EntityType.ELECTRON_COUNT);
        Element element = tree.get(elementId);
        for (int electronId : element.getElectrons().getIdSet()) {
            renderer.sproutLonePair(elementId, electronId, element.getElectrons().get(electronId).getAbsoluteAngle(), fraction);
        }
    }

    private void renderAddedElements(Set<Integer> addedElementIds, ElementTree tree, boolean renderingNew, Renderer2 renderer) {
        float fraction = entityFraction.get(StateDifferences.EntityType.BOND);
        for (int elementId : addedElementIds) {
            Element element = tree.get(elementId);
            // The parent's id is read without a null check, so every id passed in must belong to
            // an element that has a parent in the given tree.
            Element parent = element.getParent();
            float parentRotation = getRotationAmount(parent.getId());
            // Follows the parent's rotation as far as it has gone. For example, with parent
            // rotation 30 and fraction 0.25, a new element uses angle - 22.5 and an old-only
            // element uses angle + 7.5. The parent rotation is 0 unless the parent is in both
            // trees.
            float sproutAngle = element.getAbsoluteAngleFromAnchor() + parentRotation * (renderingNew ? fraction - 1 : fraction);
            // New-only elements grow with the BOND fraction, while old-only ones are drawn at 1 -
            // fraction, so at 0.25 an old-only element is drawn at 0.75.
            renderer.addElement(elementId, element.getParent().getId(), sproutAngle, renderingNew ? fraction : 1 - fraction);
            renderLonePairsForAddedElement(renderer, elementId, tree);
        }
    }

    /**
     * Every merged bond gets the value its CombinedBond computes for the BOND_TYPE fraction.
     */
    private void renderBondTypeValue(Renderer2 renderer) {
        float fraction = this.entityFraction.get(StateDifferences.EntityType.BOND_TYPE);
        for (CombinedBond combinedBond : combinedBonds) {
            renderer.setBondType(combinedBond.getId(), combinedBond.getValue(fraction));
        }
    }

    private void renderRemovedElements(Renderer2 renderer) {
        for (int elementId : removedElementIds) {
            renderer.removeElement(elementId);
        }
    }

    public float getFraction() {
        return entityFraction.getCurrentFraction();
    }

    public SetMultimap<Integer, Integer> getAddedElectronIds() {
        return addedElectronIds;
    }

    public SetMultimap<Integer, Integer> getRemovedElectronIds() {
        return removedElectronIds;
    }

    public SetMultimap<Integer, Integer> getAllElectronIds() {
        return allElectronIds;
    }

    /**
     * A map with fewer than 2 entries means both trees report the same slider value, and the
     * current molecule is returned. A target inside the pair's range returns null, meaning this
     * difference already covers it. Otherwise the tree whose value nearestPairValue picks is
     * returned; with values 2 (old) and 5 (new), a target of 3.5 gives null.
     */
    public ElementTree getMoleculeForNewStateDifference(StateDifferences.EntityType entityType, float targetValue, SelectionState selectionState) {
        IntToMoleculePairMap valueToMoleculeMap = getEntityValueToMoleculeMap(entityType, selectionState);
        if (valueToMoleculeMap.size() < 2) {
            return getMolecule();
        } else {
            if (valueToMoleculeMap.getId().containsInRange(targetValue)) {
                return null;
            } else {
                Integer nearestTargetValue = valueToMoleculeMap.getId().nearestPairValue(targetValue);
                return valueToMoleculeMap.get(nearestTargetValue);
            }
        }
    }

    /**
     * Keys are each tree's current slider value for the entity type, with the old tree first.
     */
    private IntToMoleculePairMap getEntityValueToMoleculeMap(StateDifferences.EntityType entityType, SelectionState selectionState) {
        int oldKey = oldMolecule.getCurrentValueForSlider(entityType, selectionState);
        int newKey = newMolecule.getCurrentValueForSlider(entityType, selectionState);
        return new IntToMoleculePairMap(oldKey, oldMolecule, newKey, newMolecule);
    }

    /**
     * Stores a fraction for this entity type only. calculateFraction throws
     * IllegalArgumentException when the value lies outside the two trees' values, and then nothing
     * is stored.
     */
    public void setFractionForSliderValue(float value, StateDifferences.EntityType entityType, SelectionState selectionState) {
        float fraction = calculateFraction(value, entityType, selectionState);
        entityFraction.set(entityType, fraction);
    }

    /**
     * Gives the linear position of the slider value between the old and new tree values. Old 2,
     * new 6 and value 3 give (3 - 2) / 4 = 0.25; old 6, new 2 and value 5 give (5 - 6) / -4 =
     * 0.25. Equal values return 0 instead of dividing by zero.
     */
    private float calculateFraction(float sliderValue, StateDifferences.EntityType entityType, SelectionState selectionState) {
        IntToMoleculePairMap valueToMoleculeMap = getEntityValueToMoleculeMap(entityType, selectionState);
        if (valueToMoleculeMap.getId().containsInRange(sliderValue)) {
            int newKey = valueToMoleculeMap.getNewMoleculeKey();
            int oldKey = valueToMoleculeMap.getOldMoleculeKey();
            float delta = newKey - oldKey;
            if (delta != 0) {
                return (sliderValue - oldKey) / delta;
            } else {
                return 0;
            }
        } else {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Maps two integer keys to two values and keeps the keys as a PairSet id. Equal keys collapse
     * into one HashMap entry holding the second value, so size() is then 1.
     */
    public abstract static class PairMap<V> {
        private final Map<Integer, V> map;
        private final PairSet id;

        public PairMap(Integer firstKey, V firstValue, Integer secondKey, V secondValue) {
            this.map = new HashMap<>();
            map.put(firstKey, firstValue);
            map.put(secondKey, secondValue);
            // createId runs inside the base constructor, so an override must not rely on fields of
            // its own subclass.
            this.id = createId(firstKey, secondKey);
        }

        public String toString() {
            return this.id.toString();
        }

        abstract PairSet createId(Integer firstKey, Integer secondKey);

        public PairSet getId() {
            return id;
        }

        public V get(Integer key) {
            return this.map.get(key);
        }

        public int size() {
            return this.map.size();
        }
    }

    /**
     * The first key is the old molecule's value and the second is the new molecule's.
     * getOldMoleculeKey and getNewMoleculeKey read them back by their position in the IntPairSet.
     */
    public static class IntToMoleculePairMap extends PairMap<ElementTree> {

        public IntToMoleculePairMap(Integer oldKey, ElementTree oldValue, Integer newKey, ElementTree newValue) {
            super(oldKey, oldValue, newKey, newValue);
        }

        IntPairSet createId(Integer oldKey, Integer newKey) {
            return new IntPairSet(oldKey, newKey);
        }

        /**
         * The cast holds because createId in this class builds an IntPairSet.
         */
        public IntPairSet getId() {
            return (IntPairSet) super.getId();
        }

        public int getOldMoleculeKey() {
            return getId().first();
        }

        public int getNewMoleculeKey() {
            return getId().second();
        }
    }

    /**
     * Iterable view over one CombinedElement per id found in either tree.
     */
    public static class CombinedElements implements Iterable<CombinedElement> {

        private final Set<CombinedElement> combinedElements;
        private final StateDifference stateDifference;

        /**
         * Shared ids come first, in the order BMath.getIntersection yields over the id sets. Ids
         * only in the first tree follow, then ids only in the second, each in traversal order. The
         * missing side of a one-sided element is null.
         */
        private static CombinedElements create(ElementTree elementTree, ElementTree otherTree, StateDifference stateDifference) {
            Set<CombinedElement> combinedElements = new LinkedHashSet<>();
            for (int id : BMath.getIntersection(elementTree.getIdSet(), otherTree.getIdSet())) {
                combinedElements.add(new CombinedElement(elementTree.get(id), otherTree.get(id), id, stateDifference));
            }
            // Elements only in the first tree.
            for (int newElementId : Sets.difference(elementTree.getTraversalOrder(), otherTree.getTraversalOrder())) {
                combinedElements.add(new CombinedElement(elementTree.get(newElementId), null, newElementId, stateDifference));
            }
            // Elements only in the second tree.
            for (int oldElementId : Sets.difference(otherTree.getTraversalOrder(), elementTree.getTraversalOrder())) {
                combinedElements.add(new CombinedElement(null, otherTree.get(oldElementId), oldElementId, stateDifference));
            }
            return new CombinedElements(combinedElements, stateDifference);
        }

        private CombinedElements(Set<CombinedElement> combinedElements, StateDifference stateDifference) {
            this.combinedElements = combinedElements;
            this.stateDifference = stateDifference;
        }

        public Iterator<CombinedElement> iterator() {
            return this.combinedElements.iterator();
        }

        /**
         * Returns the old total at fraction 0, the new total at 1, and the larger of the two in
         * between; for example 8 and 10 at 0.5 give 10.
         */
        public int getTotalValenceCount() {
            int oldValenceCount = stateDifference.oldMolecule.getTotalValenceCountA();
            int newValenceCount = stateDifference.newMolecule.getTotalValenceCountA();
            if (stateDifference.getFraction() == 0) {
                return oldValenceCount;
            } else if (stateDifference.getFraction() == 1) {
                return newValenceCount;
            }
            return Math.max(oldValenceCount, newValenceCount);
        }
    }

    /**
     * Pairs the new and old versions of one element id; either side is null when the id exists in
     * only one tree.
     */
    public static class CombinedElement {

        private final Element newElement;
        private final Element oldElement;
        private final int id;
        private final StateDifference stateDifference;

        public CombinedElement(Element newElement, Element oldElement, int id, StateDifference stateDifference) {
            this.newElement = newElement;
            this.oldElement = oldElement;
            this.id = id;
            this.stateDifference = stateDifference;
        }

        /**
         * Feeds the three counts, each chosen for the current fraction, into
         * Element.calculateFormalCharge.
         */
        public Integer getFormalCharge() {
            return Element.calculateFormalCharge(getValenceCountOnElementSymbol(), getElectronCount(), getBondLinesCount());
        }

        public int getElectronCount() {
            return getEntityCount(StateDifferences.EntityType.ELECTRON_COUNT);
        }

        public int getValenceCountOnElementSymbol() {
            return getEntityCount(StateDifferences.EntityType.VALENCE_COUNT_ON_ELEMENT_SYMBOL);
        }

        public int getValenceCount() {
            return getEntityCount(StateDifferences.EntityType.VALENCE_COUNT_ON_ELEMENT);
        }

        /**
         * A missing side counts as 0. As with the total, old is used at 0, new at 1 and the larger
         * in between. An element only in the new tree with 3 electrons gives 0, 3 and 3 at
         * fractions 0, 0.4 and 1.
         */
        public int getEntityCount(StateDifferences.EntityType entityType) {
            int oldCount = oldElement != null ? oldElement.getEntityCount(entityType) : 0;
            int newCount = newElement != null ? newElement.getEntityCount(entityType) : 0;
            if (stateDifference.getFraction() == 0) {
                return oldCount;
            } else if (stateDifference.getFraction() == 1) {
                return newCount;
            }
            return Math.max(oldCount, newCount);
        }

        private float computeRotation() {
            if (newElement.isAnchor()) {
                return 0;
            } else {
                float angle = newElement.getAbsoluteAngleFromAnchor();
                float oldAngle = oldElement.getAbsoluteAngleFromAnchor();
                return getShortestTravelDistance(oldAngle, angle);
            }
        }

        public int getBondLinesCount() {
            return getEntityCount(StateDifferences.EntityType.BOND_LINE_COUNT);
        }

        public int getId() {
            return this.id;
        }

        /**
         * True for one-sided elements, whichever side is missing.
         */
        public boolean isAdded() {
            return newElement == null || oldElement == null;
        }

        /**
         * Returns whichever argument is non-null and null when both are null; when both are set it
         * throws IllegalArgumentException.
         */
        public static <T> T getNonNull(T a, T b) {
            if (a == null || b == null) {
                if (a != null) {
                    return a;
                } else if (b != null) {
                    return b;
                } else {
                    return a;
                }
            } else {
                throw new IllegalArgumentException("arguments both not null. a:  b: " + b);
            }
        }

        /**
         * Meant for one-sided elements only, since getNonNull throws when both sides are present.
         * An element without a parent gives 0; any other reads its own id from the element's
         * rendering angle map.
         */
        public float getAbsoluteAngleFromAnchor() {
            Element element = getNonNull(newElement, oldElement);
            if (element.hasParent()) {
                return element.getRenderingData().getIdToAbsoluteAngleMap().get(id);
            } else {
                return 0;
            }
        }
    }
}
