/*
 * Draws a molecule for the engine by placing layers inside one structure group. ElementGroups
 * holds a group per atom id and BondGroups holds one per atom pair, and each atom is positioned
 * relative to a neighbour that is already placed. Bonds are computed from the current translations
 * of their two atoms, so an atom has to be placed before its bond is set. Slider, dial and
 * periodic-table calls go to an optional controls renderer and do nothing while none is set.
 * centerStructure fits the whole group to the view by measuring its children.
 */
package playn.sample.hello.core;

import jsinterop.annotations.JsType;

import ixteno.bonds.renderer.Renderer2;
import ixteno.bonds.util.IntPairSet;
import ixteno.bonds.util.PairSet;

import playn.core.Platform;
import playn.sample.hello.core.math.RectF;
import playn.scene.GroupLayer;
import playn.scene.Layer;

import pythagoras.f.Vector;

@JsType
public class PlaynRenderer implements Renderer2 {

	private final GroupLayer structureGroup;
	private final Platform platform;
	private final ElementGroups elementGroups;
	private final BondGroups bondGroups;
	/**
	 * Null until setControlsRenderer is called; each method that forwards to it checks for null
	 * first.
	 */
	private ControlsRendererInterface controlsRenderer;

	public PlaynRenderer(Platform plat, GroupLayer structureGroup,
			MoleculeClickListener moleculeClickListener) {
		this.structureGroup = structureGroup;
		this.platform = plat;
		this.elementGroups = new ElementGroups(plat, this.structureGroup,
				moleculeClickListener);
		this.bondGroups = new BondGroups(plat, structureGroup,
				moleculeClickListener);
	}

	public void setControlsRenderer(ControlsRendererInterface controlsRenderer) {
		this.controlsRenderer = controlsRenderer;
	}

	public boolean hasControlsRenderer() {
		return this.controlsRenderer != null;
	}

	@Override
	public void selectElement(int elementId) {
		ElementGroup elementGroup = elementGroups.getGroup(elementId);
		// Unknown ids are ignored, as in the other per-atom and per-bond methods that look groups
		// up with getGroup.
		if (elementGroup != null) {
			elementGroup.setSelected(true);
		}
	}

	@Override
	public void deselectElement(int elementId) {
		ElementGroup elementGroup = elementGroups.getGroup(elementId);
		if (elementGroup != null) {
			elementGroup.setSelected(false);
		}
	}
	
	@Override
	public void updateTotalValenceCount(int valenceElectronCount) {
	}
	
	@Override
	public void selectBond(PairSet bondAtomPairs) {
		BondGroup bondGroup = bondGroups.getGroup(bondAtomPairs);
		if (bondGroup != null) {
			bondGroup.setSelected(true);
		}
	}

	@Override
	public void deselectBond(PairSet bondAtomPairs) {
		BondGroup bondGroup = bondGroups.getGroup(bondAtomPairs);
		if (bondGroup != null) {
			bondGroup.setSelected(false);
		}
	}

	@Override
	public void addElement(int atomId, int connectedAtomId,
			float bondAngleDegrees, float bondLengthMultiplier) {
		// The new atom gets a group even if the neighbour is missing, but it is only positioned
		// and bonded when the neighbour exists.
		ElementGroup toAddElement = elementGroups.getOrCreateGroup(atomId);
		ElementGroup connectedElement = elementGroups.getGroup(connectedAtomId);
		if (connectedElement != null) {
			// The (1, 1) start only has to be nonzero; setLength and setAngle then set its length
			// and direction.
			Vector bondVector = new Vector(1, 1);
			bondVector
					.setLength(VisualProperties.BOND_DISTANCE
							* bondLengthMultiplier);
			// Degrees become radians and are negated because screen y grows downward, so 90
			// degrees points up: with multiplier 1 the vector is about (0, -301), since
			// BOND_DISTANCE is round(128 × 2.35) = 301.
			bondVector.setAngle(MathUtils.reflectY(MathUtils
					.degreesToRadians(bondAngleDegrees)));
			Vector connectedTranslation = new Vector(connectedElement.tx(),
					connectedElement.ty());

			// Vector.add returns a new vector, so the neighbour's position is left as it is.
			Vector toAddTranslation = connectedTranslation.add(bondVector);
			toAddElement.setTranslation(toAddTranslation);
			// The atom layer is scaled by the same multiplier as its distance, and addBond scales
			// the bond layer the same way.
			toAddElement.setScale(bondLengthMultiplier);
			addBond(atomId, connectedAtomId, bondLengthMultiplier);
		}
	}

	@Override
	public void rotateElement(int atomId, int connectedAtomId,
			float bondAngleDegrees, float angleChangeDegrees,
			float rotationFraction) {

		// Unlike addElement, both groups are created if absent, so a missing neighbour is used at
		// whatever translation its new group has.
		ElementGroup toAddElement = elementGroups.getOrCreateGroup(atomId);
		ElementGroup connectedElement = elementGroups
				.getOrCreateGroup(connectedAtomId);
		float bondDistance = VisualProperties.BOND_DISTANCE;
		Vector bondVector = new Vector(1, 1);
		bondVector.setLength(bondDistance);
		// Interpolates from the start angle: a start of 0, a change of 90 and a fraction of 0.5
		// draw the atom at 45 degrees.
		float showAngle = bondAngleDegrees + angleChangeDegrees * rotationFraction;
		bondVector.setAngle(MathUtils.reflectY(MathUtils
				.degreesToRadians(showAngle)));
		Vector connectedTranslation = new Vector(connectedElement.tx(),
				connectedElement.ty());
		Vector toAddTranslation = connectedTranslation.add(bondVector);
		toAddElement.setTranslation(toAddTranslation);
		// Rotation always uses the plain bond distance, so the scale returns to 1 for both the
		// atom and the bond.
		toAddElement.setScale(1);
		addBond(atomId, connectedAtomId, 1);
	}

	private void addBond(int atom1Id, int atom2Id, float bondLengthMultiplier) {
		ElementGroup atom1Group = elementGroups.getGroup(atom1Id);
		ElementGroup atom2Group = elementGroups.getGroup(atom2Id);
		// If either atom has no group, any bond group for the pair is removed instead of being
		// drawn.
		if (atom1Group != null && atom2Group != null) {
			BondGroup bondGroup = bondGroups.getOrCreateGroup(atom1Id, atom2Id);
			Vector atom1Translation = atom1Group.translation(new Vector());
			Vector atom2Translation = atom2Group.translation(new Vector());

			// the bond sits midway between both atoms
			Vector bondTranslation = (atom2Translation.add(atom1Translation))
					.scale(0.5f);

			// add returned a new vector above, so atom1Translation is still the atom's own
			// position here.
			Vector diff = atom1Translation.subtract(atom2Translation);
			// The bond points from atom2 toward atom1: atom1 at (301, 0) and atom2 at (0, 0) give
			// midpoint (150.5, 0) and angle 0, while atom1 at (0, -301) gives an angle of about
			// -π/2.
			float newRadians = diff.angle();

			bondGroup.setTranslation(bondTranslation.x, bondTranslation.y);
			bondGroup.setRotation(newRadians);
			bondGroup.setScale(bondLengthMultiplier);
		} else {
			bondGroups.removeGroup(new IntPairSet(atom1Id, atom2Id));
		}
	}

	@Override
	public void removeElement(int atomId) {
		// Removes the atom's layer and then the bond groups that include this atom id.
		elementGroups.removeGroup(atomId);
		bondGroups.removeAnyBondGroupWithElementId(atomId);
	}

	@Override
	public void removeLonePair(int atomId, int lonePairIndex) {
		ElementGroup elementGroup = elementGroups.getGroup(atomId);
		if (elementGroup != null) {
			elementGroup.removeElectron(lonePairIndex);
		}
	}

	@Override
	public void setBondSliderValue(float fractionFull) {
		if (controlsRenderer != null) {
			controlsRenderer.setBondSliderValue(fractionFull);
		}
	}

	@Override
	public void setLonePairSliderValue(float fractionFull) {
		if (controlsRenderer != null) {
			controlsRenderer.setLonePairSliderValue(fractionFull);
		}
	}

	@Override
	public void setBondTypeSliderValue(float fractionFull) {
		if (controlsRenderer != null) {
			controlsRenderer.setBondTypeSliderValue(fractionFull);
		}
	}

	@Override
	public void centerStructure() {
		// Uses the view size, whereas HelloGame sizes its layers from the screen size.
		float viewWidth = platform.graphics().viewSize.width();
		float viewHeight = platform.graphics().viewSize.height();

		RectF rect = new RectF();
		// Measures the structure from the translations of its direct children, padded by ATOM_SIZE
		// (128).
		calculateSize(structureGroup, rect);

		// The zoom only shrinks when the structure overflows: content 1600 wide in an 800-wide
		// view gives ratio 2 and zoom 0.4825, while content that fits gives zoom 0.965, which
		// leaves a small margin.
		float zoom = 0.965f / calculateZoom(viewWidth, viewHeight, rect);

		// Shifting by the scaled midpoint puts the centre of the structure at the group's origin,
		// which is the screen centre set up by HelloGame.
		structureGroup.setTx(-rect.getMidpointX() * zoom);
		structureGroup.setTy(-rect.getMidpointY() * zoom);

		structureGroup.setScale(zoom);
	}

	private static void calculateSize(GroupLayer group, RectF rect) {
		// Only direct children are read, so positions inside an element group or bond group do not
		// count.
		for (int childIndex = 0; childIndex < group.children(); childIndex++) {
			Layer child = group.childAt(childIndex);
			rect.grow(child.tx(), child.ty());
		}
		rect.expandBy(VisualProperties.ATOM_SIZE);
	}

	private static float calculateZoom(float canvasWidth, float canvasHeight,
			RectF rect) {
		float contentWidth = rect.getWidth();
		float contentHeight = rect.getHeight();
		// A ratio is only taken when the content is larger than the canvas, so the result is never
		// below 1 and centerStructure never enlarges the structure.
		float widthRatio = contentWidth > canvasWidth ? contentWidth
				/ canvasWidth : 1;
		float heightRatio = contentHeight > canvasHeight ? contentHeight
				/ canvasHeight : 1;
		return Math.max(widthRatio, heightRatio);
	}

	@Override
	public void sproutLonePair(int atomId, int lonePairIndex, float newPairAngleDegrees,
			float sproutedFraction) {
		ElementGroup elementGroup = elementGroups.getGroup(atomId);
		if (elementGroup != null) {
			elementGroup.sproutLonePair(lonePairIndex, newPairAngleDegrees,
					sproutedFraction);
		}
	}

	@Override
	public void rotateLonePair(int atomId, int lonePairIndex,
			float startAngleDegrees, float angleChangeDegrees,
			float rotationFraction) {
		ElementGroup elementGroup = elementGroups.getGroup(atomId);
		if (elementGroup != null) {
			elementGroup.rotateElectron(lonePairIndex, startAngleDegrees,
					angleChangeDegrees, rotationFraction);
		}

	}

	@Override
	public void setElectronDialDisplayValues(String[] displayValues) {
		if (controlsRenderer != null) {
			controlsRenderer.setElectronDialDisplayValues(displayValues);
		}
	}

	@Override
	public void setBondDialDisplayValues(String[] displayValues) {
		if (controlsRenderer != null) {
			controlsRenderer.setBondDialDisplayValues(displayValues);
		}
	}

	@Override
	public void setBondTypeDialDisplayValues(String[] displayValues) {
		if (controlsRenderer != null) {
			controlsRenderer.setBondTypeDialDisplayValues(displayValues);
		}
	}

	@Override
	public void setBondDialRange(int min,
			int max) {
		if (controlsRenderer != null) {
			controlsRenderer
					.setBondDialRange(min, max);
		}
	}

	@Override
	public void setElectronDialRange(int min,
			int max) {
		if (controlsRenderer != null) {
			controlsRenderer.setElectronDialRange(min,
					max);
		}
	}

	@Override
	public void setBondTypeDialRange(int min,
			int max) {
		if (controlsRenderer != null) {
			controlsRenderer.setBondTypeDialRange(min,
					max);
		}
	}

	@Override
	public void showBondTypeSlider() {
		if (controlsRenderer != null) {
			controlsRenderer.showBondTypeSlider();
		}
	}

	@Override
	public void showBondSlider() {
		if (controlsRenderer != null) {
			controlsRenderer.showBondSlider();
		}
	}

	@Override
	public void showElectronSlider() {
		if (controlsRenderer != null) {
			controlsRenderer.showElectronSlider();
		}
	}

	@Override
	public void setBondType(PairSet bondAtomPairs, float bondType) {
		BondGroup bondGroup = bondGroups.getGroup(bondAtomPairs);
		if (bondGroup != null) {
			bondGroup.setBondType(bondType);
		}
	}

	@Override
	public void setElementSymbol(int atomId, String symbol) {
		ElementGroup elementGroup = elementGroups.getGroup(atomId);
		if (elementGroup != null) {
			elementGroup.setElementSymbol(symbol);
		}
	}

	@Override
	public void clear() {
		elementGroups.clear();
		bondGroups.clear();
	}

	@Override
	public void hideValenceElectronCounts() {
		// Hides the count on each atom group that ElementGroups currently holds.
		for (ElementGroup elementGroup : elementGroups) {
			elementGroup.hideCount(CountGroup.CountType.VALENCE);
		}
	}

	@Override
	public void hideFormalCharges() {
		for (ElementGroup elementGroup : elementGroups) {
			elementGroup.hideCount(CountGroup.CountType.FORMAL_CHARGE);
		}
	}

	@Override
	public void showFormalCharge(int atomId, int formalCharge) {
		ElementGroup elementGroup = elementGroups.getGroup(atomId);
		if (elementGroup != null) {
			elementGroup.showCount(CountGroup.CountType.FORMAL_CHARGE,
					formalCharge);
		}
	}

	@Override
	public void hideFormalCharge(int atomId) {
		ElementGroup elementGroup = elementGroups.getGroup(atomId);
		if (elementGroup != null) {
			elementGroup.hideCount(CountGroup.CountType.FORMAL_CHARGE);
		}
	}

	@Override
	public void showValenceElectronCount(int atomId, int valenceElectronCount) {
		ElementGroup elementGroup = elementGroups.getGroup(atomId);
		if (elementGroup != null) {
			elementGroup.showCount(CountGroup.CountType.VALENCE,
					valenceElectronCount);
		}
		
	}

	@Override
	public void hideValenceElectronCount(int atomId) {
		ElementGroup elementGroup = elementGroups.getGroup(atomId);
		if (elementGroup != null) {
			elementGroup.hideCount(CountGroup.CountType.VALENCE);
		}
	}

	@Override
	public void showPeriodicTable() {
		if (controlsRenderer != null) {
			controlsRenderer.showPeriodicTable();
		}
	}

	@Override
	public void enablePeriodicTableButton() {
		if (controlsRenderer != null) {
			controlsRenderer.enablePeriodicTableButton();
		}
	}

	@Override
	public void disablePeriodicTableButton() {
		if (controlsRenderer != null) {
			controlsRenderer.disablePeriodicTableButton();
		}
	}

	/**
	 * Only forwards to the controls renderer; nothing in the structure changes.
	 */
	@Override
	public void sendEvent() {
		if (controlsRenderer != null) {
			controlsRenderer.sendEvent();
		}
	}

}
