/*
 * Lays out a molecule for drawing. It gives each element of the model tree absolute bond and
 * lone-pair angles and then a position, using the previously rendered tree as a reference so that
 * ids that already existed keep their angular order. update drives the work: geometry and angles
 * are set for the root first, then element by element in centrality order. Each non-root element
 * is rotated by the inverted angle its parent stored for it. Positions come from a traversal from
 * the root, and lone-pair electron angles are remapped last. Every method is static and writes
 * into the elements' RenderingData and electron maps.
 */
package ixteno.bonds.molecule_rendering;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;

import java.util.Collection;
import java.util.NavigableSet;
import java.util.Set;
import java.util.TreeSet;

import ixteno.bonds.algorithm.AngleMapper;
import ixteno.bonds.algorithm.GeometryDeterminer;
import ixteno.bonds.molecule_models.Element;
import ixteno.bonds.molecule_models.ElementTree;
import ixteno.bonds.molecule_rendering.geometry.Geometry;
import ixteno.bonds.util.BMath;
import ixteno.bonds.util.CPLog;

/**
 * The container for drawable elements and bonds.
 */
public class RenderableMolecule {

	/**
	 * Centre-to-centre distance between bonded elements; calculateElementPosition steps this far
	 * along each bond angle.
	 */
	public static final int ELEMENT_DISTANCE = 150;
	public static final int BOND_OFFSET = 10;
	public static final int BOND_LENGTH = 90;
	public static final int ELEMENT_RADIUS = 20;

	private static final CPLog log = new CPLog(RenderableMolecule.class);

	/**
	 * An element's angles are derived from the angle its parent already stored for it, so
	 * getElementsAccordingToCentrality must list each parent before its children.
	 */
	public static void update(ElementTree modelTree, ElementTree renderTree, GeometryDeterminer geometryDeterminer) {


		Element centralityRoot = modelTree.getCentralityRoot();
		Element centralityRootToRender = renderTree.get(centralityRoot.getId().intValue());
		// The root gets its geometry and angles before the loop, with null as parent; the loop
		// then skips mapping it again.
		geometryDeterminer.determineAndSetRenderableGeometry(null, centralityRoot, renderTree);
		mapElementAngles(null, centralityRoot, null, centralityRootToRender);

		for (Element toRender : modelTree.getElementsAccordingToCentrality()) {

			Element parentElement = toRender.getParentByCentrality();
			Element elementToRender = renderTree.get(toRender);
			Element parentToRender = renderTree.get(parentElement);

			// Children need their geometry before later iterations map them, because
			// mapAddedElementAngles and getElementAnglesMap read getRenderableGeometry.
			for (Element toElement : toRender.getToElements(parentElement)) {
				geometryDeterminer.determineAndSetRenderableGeometry(toRender, toElement, renderTree);
			}

			if (toRender.getId() != modelTree.getCentralityRoot().getId()) {

				mapElementAngles(parentElement, toRender, parentToRender, elementToRender);
			}
		}

		// Positions need every absolute angle map to be final, so this runs after the loop; the
		// root goes to the origin and each child is placed relative to its parent.
		modelTree.traverseMolecule(getElementPositionsAction());
		// Lone-pair angles are filled in by calculateAbsoluteAngles during angle mapping, so this
		// step has to come last.
		updateLonePairs(modelTree, renderTree);
	}

	/**
	 * For a model element that also exists in the render tree, electron ids are remapped onto the
	 * new sorted lone-pair angles, starting from the rendered electron angles and taking into
	 * account electron ids added or removed since then; for a new element, its own electron map is
	 * remapped instead.
	 */
	private static void updateLonePairs(ElementTree modelTree, ElementTree renderTree) {
		for (Element modelElement : modelTree) {
			if (renderTree.has(modelElement.getId())) {
				Element renderElement = renderTree.get(modelElement);
				NavigableSet<Float> sortedLonePairAbsoluteAngles = modelElement.getRenderingData().getAbsoluteLonePairAngles();
				BiMap<Integer, Float> idToNewAbsoluteAnglesMap = AngleMapper.mapIdsToNewAngles(
						renderElement.getElectrons().getIdToAngleMap(),
						sortedLonePairAbsoluteAngles,
						/* Make sure to handle newly appeared lone pair electrons: */
						BMath.getAddedElements(modelElement.getElectrons().getIdSet(), renderElement.getElectrons().getIdSet()),
						BMath.getRemovedElements(modelElement.getElectrons().getIdSet(), renderElement.getElectrons().getIdSet()));
				modelElement.getElectrons().setIdToAngleMap(idToNewAbsoluteAnglesMap);
			} else {

				NavigableSet<Float> sortedLonePairAbsoluteAngles = modelElement.getRenderingData().getAbsoluteLonePairAngles();
				modelElement.getElectrons().setIdToAngleMap(
						AngleMapper.mapIdsToNewAngles(modelElement.getElectrons().getIdToAngleMap(), sortedLonePairAbsoluteAngles));
			}
		}
	}

	/**
	 * Replaces only the absolute angle map; unlike mapAddedElementAngles, it leaves the relative
	 * map untouched.
	 */
	private static void mapPreexistingElementAngles(Element modelElement, Element renderingElement,
												   Element parent, Element parentToRender) {
		BiMap<Integer, Float> newAngleMap = getElementAnglesMap(modelElement, renderingElement, parent, parentToRender);
		modelElement.getRenderingData().setIdToAbsoluteAngleMap(newAngleMap);
	}

	/**
	 * There are three cases: the root when there is neither a parent nor a rendered counterpart, a
	 * new element when only the counterpart is missing, and otherwise a preexisting element, which
	 * includes a preexisting root with a null parent.
	 */
	private static void mapElementAngles(Element parent, Element toRender,
										 Element parentToRender, Element elementToRender) {
		if (parent == null && elementToRender == null) {  // First (centrality root) element:

			// The first angle of the associated geometry is the default angle:
			int[] bondAngles = toRender.getRenderableGeometry().getBondAngles();
			int[] electronAngles = toRender.getRenderableGeometry().getElectronAngles();
			// With an offset of zero, the root's absolute angles are just the geometry's angles,
			// normalized.
			toRender.getRenderingData().setAngleRelativeToAbsolute(0);
			toRender.getRenderingData().calculateAbsoluteAngles(bondAngles, electronAngles);

		} else {

			if (elementToRender == null)
				mapAddedElementAngles(toRender, parent);
			else
				mapPreexistingElementAngles(toRender, elementToRender, parent, parentToRender);
		}
	}

	/**
	 * Rotates a new element by the inverse of the angle its parent stored for it, then binds the
	 * parent id to the smallest resulting absolute bond angle.
	 */
	private static void mapAddedElementAngles(Element toRender, Element parent) {

		BiMap<Integer, Float> map = HashBiMap.create();

		int[] bondAngles = toRender.getRenderableGeometry().getBondAngles();
		int[] electronAngles = toRender.getRenderableGeometry().getElectronAngles();
		// Unboxing requires the parent's map to already hold this element's id; otherwise a
		// NullPointerException is thrown.
		float parentToRenderAngle = parent.getRenderingData().getIdToAbsoluteAngleMap().get(toRender.getId());
		parentToRenderAngle = BMath.invertAngle(parentToRenderAngle);

		toRender.getRenderingData().setAngleRelativeToAbsolute(parentToRenderAngle);
		toRender.getRenderingData().calculateAbsoluteAngles(bondAngles, electronAngles);

		// first() returns the smallest angle in the sorted set, and throws NoSuchElementException
		// if the geometry has no bond angles.
		Float firstAngle = toRender.getRenderingData().getAbsoluteBondAngles().first();

		map.put(parent.getId(), firstAngle);
		// Only the parent entry is set; passing the parent id also rebuilds the relative map with
		// the parent's angle as the reference.
		toRender.getRenderingData().setIdToAbsoluteAngleMap(map, parent.getId());
	}

	/**
	 * @return the map which will be assigned to the current element by its RenderingData object
	 */
	private static BiMap<Integer, Float> getElementAnglesMap(final Element toRender, final Element elementToRender,
																	Element parent, Element parentToRender) {
		// Both branches recompute absolute angles from the geometry and then assign ids to those
		// angles through AngleMapper, returning early when the geometry has a special angle.
		int[] bondAngles = toRender.getRenderableGeometry().getBondAngles();
		int[] electronAngles = toRender.getRenderableGeometry().getElectronAngles();

		Geometry geometry = toRender.getRenderableGeometry();
		BiMap<Integer, Float> oldIdToAngleMap = elementToRender.getRenderingData().getIdToAbsoluteAngleMap();
		BiMap<Integer, Float> newIdToAngleMap;

		NavigableSet<Integer> newToElementIds = toRender.getToElementIds();
		NavigableSet<Integer> oldToElementIds = elementToRender.getToElementIds();

		// Either set is null when empty, because these helpers return null instead of an empty
		// set.
		Set<Integer> addedToElements = getAddedElementIds(newToElementIds, oldToElementIds);
		Set<Integer> removedToElements = getRemovedElementIds(newToElementIds, oldToElementIds);

		if (parent != null) {

			// The model parent's angle toward this element, inverted, becomes the rotation offset
			// for this element's geometry.
			float oldAngleFromParent =
					BMath.invertAngle(parent.getRenderingData().getIdToAbsoluteAngleMap().get(toRender.getId()));
			toRender.getRenderingData().setAngleRelativeToAbsolute(oldAngleFromParent);
			toRender.getRenderingData().calculateAbsoluteAngles(bondAngles, electronAngles);

			NavigableSet<Float> sortedBondAbsoluteAngles = toRender.getRenderingData().getAbsoluteBondAngles();

			// Same value as oldAngleFromParent, taken from the model parent; the relative
			// counterpart below comes from the rendered parent's map, so the two frames can
			// differ.
			float oldAngleToParentAbsolute =
					BMath.invertAngle(parent.getRenderingData().getIdToAbsoluteAngleMap().get(toRender.getId()));
			float oldAngleToParentRelative =
					BMath.invertAngle(parentToRender.getRenderingData().getIdToAbsoluteAngleMap().get(toRender.getId()));

			if (geometry.hasSpecialAngle()) {
				float specialAngle = BMath.normalizeAngle(geometry.getSpecialAngle() + toRender.getRenderingData()
						.getAngleRelativeToAbsolute());

				// The first to-element whose own geometry has a special angle wins; otherwise the
				// last to-element with positive centrality met in iteration order is used, and the
				// id stays -1 when none qualifies.
				int specialId = -1, lastCentralElementId = -1;
				for (Element e : toRender.getToElements()) {
					if (e.getRenderableGeometry() != null && e.getRenderableGeometry().hasSpecialAngle()) {
						specialId = e.getId();
						break;
					} else if (e.getCentrality() > 0) {
						lastCentralElementId = e.getId();
					}
				}

				return specialId >= 0
						? AngleMapper.mapIdsToNewAngles(oldIdToAngleMap, sortedBondAbsoluteAngles,
						addedToElements, removedToElements, specialId, specialAngle)
						: AngleMapper.mapIdsToNewAngles(oldIdToAngleMap, sortedBondAbsoluteAngles,
						addedToElements, removedToElements, lastCentralElementId, specialAngle);

			} else {

				// Ids are mapped in a frame anchored on the direction to the parent, so existing
				// ids keep their place relative to that bond.
				newIdToAngleMap = calculateNewElementIdToAbsoluteAngleMap(oldIdToAngleMap,
						sortedBondAbsoluteAngles,
						oldAngleToParentAbsolute,
						oldAngleToParentRelative,
						addedToElements,
						removedToElements);
			}

		} else {  // Centrality-root

			toRender.getRenderingData().setAngleRelativeToAbsolute(0);
			toRender.getRenderingData().calculateAbsoluteAngles(bondAngles, electronAngles);

			NavigableSet<Float> sortedBondAbsoluteAngles = toRender.getRenderingData().getAbsoluteBondAngles();

			if (geometry.hasSpecialAngle()) {

				float specialAngle = BMath.normalizeAngle(geometry.getSpecialAngle() + toRender.getRenderingData()
						.getAngleRelativeToAbsolute());

				int specialId = -1, lastCentralElementId = -1;
				for (Element e : toRender.getToElements()) {
					if (e.getRenderableGeometry() != null && e.getRenderableGeometry().hasSpecialAngle()) {
						specialId = e.getId();
						break;
					} else if (e.getCentrality() > 0) {
						lastCentralElementId = e.getId();
					}
				}

				return specialId >= 0
						? AngleMapper.mapIdsToNewAngles(oldIdToAngleMap, sortedBondAbsoluteAngles,
						addedToElements, removedToElements, specialId, specialAngle)
						: AngleMapper.mapIdsToNewAngles(oldIdToAngleMap, sortedBondAbsoluteAngles,
						addedToElements, removedToElements, lastCentralElementId, specialAngle);

			} else {

				newIdToAngleMap = AngleMapper.mapIdsToNewAngles(oldIdToAngleMap, sortedBondAbsoluteAngles,
						addedToElements, removedToElements);
			}
		}

		return newIdToAngleMap;
	}

	/**
	 * Expresses the old map relative to the old direction to the parent and the new angles
	 * relative to the new direction, maps ids between those frames, then shifts the result back by
	 * the new direction so it holds absolute angles again.
	 */
	private static BiMap<Integer, Float> calculateNewElementIdToAbsoluteAngleMap(
			BiMap<Integer, Float> oldIdToAngleMap,
			NavigableSet<Float> sortedBondAngles, float oldAngleToParentAbsolute,
			float oldAngleToParentRelative, Set<Integer> addedToElements, Set<Integer> removedToElements) {

		BiMap<Integer, Float> oldIdToAngleMapNormalized =
				BMath.createNormalizedMap(oldIdToAngleMap, oldAngleToParentRelative);

		NavigableSet<Float> sortedBondAnglesNormalized =
				BMath.createNormalizedSet(sortedBondAngles, oldAngleToParentAbsolute);

		BiMap<Integer, Float> newIdToAngleMapNormalized =
				AngleMapper.mapIdsToNewAngles(oldIdToAngleMapNormalized, sortedBondAnglesNormalized, addedToElements, removedToElements);

		return BMath.createDenormalizedMap(newIdToAngleMapNormalized, oldAngleToParentAbsolute);
	}

	/**
	 * @return a set of elements which are listed in the first collection, but not in the second
	 */
	private static Set<Integer> getAddedElementIds(Collection<Integer> newElements, Collection<Integer> oldElements) {

		Set<Integer> addedElements = new TreeSet<>();

		for (Integer newElementId : newElements)
			if (! oldElements.contains(newElementId))
				addedElements.add(newElementId);

		// Returns null instead of an empty set; callers pass that null on to AngleMapper.
		if (addedElements.size() > 0)
			return addedElements;

		return null;
	}

	/**
	 * @return a set of elements which are listed in the second collection, but not in the first
	 */
	private static Set<Integer> getRemovedElementIds(Collection<Integer> newElements, Collection<Integer> oldElements) {

		Set<Integer> removedElements = new TreeSet<>();

		for (Integer oldElementId : oldElements)
			if (! newElements.contains(oldElementId))
				removedElements.add(oldElementId);

		if (removedElements.size() > 0)
			return removedElements;

		return null;
	}

	/**
	 * Places the root at the origin and positions every other element through
	 * calculateElementPosition.
	 */
	public static ElementTree.Action getElementPositionsAction() {
		return new ElementTree.Action() {
			@Override
			public void performFirstAction(Element root) {
				root.getRenderingData().setPosition(0, 0);
			}

			@Override
			public void performAction(Element currentElement, Element currentToElement) {
				calculateElementPosition(currentElement, currentToElement);
			}
		};
	}

	private static void calculateElementPosition(Element currentElement, Element currentToElement) {

		// A null current element places the to-element at the origin, just like the root.
		if (currentElement == null) {
			currentToElement.getRenderingData().setPosition(0, 0);
			return;
		}

		RenderingData currentData = currentElement.getRenderingData();
		RenderingData currentToData = currentToElement.getRenderingData();
		// The angle to translate the current element:
		float angle = currentData.getIdToAbsoluteAngleMap().get(currentToElement.getId());
		// Offsets are rounded to whole units: a parent at (0, 0) with an angle of 90 gives cos ≈ 0
		// and sin = 1, so the child lands at (0, 150).
		currentToData.setPosition(
				currentData.getPosition().x + Math.round(ELEMENT_DISTANCE * Math.cos(Math.toRadians(angle))),
				currentData.getPosition().y + Math.round(ELEMENT_DISTANCE * Math.sin(Math.toRadians(angle))));
	}
}
