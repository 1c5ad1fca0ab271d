/*
 * Keeps the editor's current molecule state, selection and undo history together. Each edit builds
 * a StateDifference from the current one, records the removed element and electron ids against the
 * difference it replaces, and may push the molecule with the selection onto the history stack.
 * Slider edits go through getStateDifference, where the selection is updated before
 * MoleculeActions.performAction runs on the candidate molecule. Clicks change only the selection
 * and push it, while undo pops the newest record and rebuilds the state from the record beneath
 * it. The rendering methods read the current molecule and selection and send select or deselect
 * calls to a Renderer2.
 */
package ixteno.bonds.renderer;

import java.util.Set;
import java.util.SortedSet;

import ixteno.bonds.model.serialization.SerializedMoleculeModel;
import ixteno.bonds.molecule_models.Bond;
import ixteno.bonds.molecule_models.Element;
import ixteno.bonds.molecule_models.ElementTree;
import ixteno.bonds.util.BMath;
import ixteno.bonds.util.PairSet;

public class StateDifferences {

    private final HistoryStack historyStack = new HistoryStack();
    private SelectionState selectionState = new SelectionState();
    /**
     * Every getter reads through this; only the constructor, setMolecule, getStateDifference and
     * undo reassign it, and other calls change its molecule in place.
     */
    private StateDifference currentStateDifference;

    /**
     * Generates the initial state, and pushes it onto the history stack as the initial state
     */
    public StateDifferences() {
        ElementTree molecule = ElementTree.create();
        // Element 0 is selected and the selection is updated with a BOND dial value of 1 before
        // performAction, so the starting molecule is whatever that action produces from the new
        // tree.
        selectionState.elementClicked(0, true);
        selectionState.update(1, EntityType.BOND, molecule);
        ElementTree initialMolecule = MoleculeActions.performAction(selectionState, molecule);
        // The same tree object serves as both constructor arguments.
        StateDifference initialState = new StateDifference(initialMolecule, initialMolecule);
        currentStateDifference = initialState;
        historyStack.push(currentStateDifference.getMolecule(), selectionState, true);
    }

    public enum EntityType {
        BOND,
        FORMAL_CHARGE,
        VALENCE_COUNT_ON_ELEMENT_SYMBOL,
        VALENCE_COUNT_ON_ELEMENT,
        ELECTRON_COUNT,
        BOND_LINE_COUNT,
        BOND_TYPE
    }

    /**
     * Fills curStateDifference's removal sets by comparing it with the difference it is about to
     * replace: an element id present only in the dying difference is marked removed, and for a
     * shared id the electron ids that BMath.getRemovedElements reports for the current versus
     * previous sets are added.
     */
    private static void deleteAnyOutstandingElements(StateDifference curStateDifference, StateDifference dyingDifference) {
        // Only the removed-element set is reset; removed electron ids are added into the existing
        // per-element sets without clearing them first.
        curStateDifference.getRemovedElementIds().clear();
        // With nothing to compare against, the removed-element set stays empty.
        if(dyingDifference == null) {
            return;
        }
        for(int elementId : dyingDifference.getAllElementIds()) {
            if(!curStateDifference.getAllElementIds().contains(elementId)) {
                curStateDifference.getRemovedElementIds().add(elementId);
            } else {
                Set<Integer> prevElectrons = dyingDifference.getAllElectronIds().get(elementId);
                Set<Integer> curElectrons = curStateDifference.getAllElectronIds().get(elementId);
                // Relies on the current difference already holding a removed-electron set for this
                // element id.
                curStateDifference.getRemovedElectronIds().get(elementId).addAll(BMath.getRemovedElements(curElectrons, prevElectrons));
            }

        }
    }

    public SerializedMoleculeModel getSerializedModel() {
        return getMolecule().getSerializableModel();
    }



    /**
     * Replaces the molecule from its serialized form. History restarts from the loaded state, with
     * the selection reset to only the tree's assigned root. The difference receives a copy and the parsed tree as two
     * separate objects.
     */
    public StateDifference setMolecule(String serializedString) {
        ElementTree molecule = ElementTree.create(serializedString);
        ElementTree newTree = molecule.copy();
        StateDifference newStateDifference = new StateDifference(newTree, molecule);
        // Clearing before the push leaves the loaded state as the only record in history.
        historyStack.clear();

        selectionState = new SelectionState();
        selectionState.elementClicked(molecule.getAssignedRootId(), true);

        // The previous difference is dropped without deleteAnyOutstandingElements, so no removed
        // ids are computed against the old molecule.
        currentStateDifference = newStateDifference;
        historyStack.push(currentStateDifference.getMolecule(), selectionState, true);
        return currentStateDifference;
    }

    /**
     * Changes the selected bonds' types in place on the current molecule; nothing is pushed to
     * history, and the same difference object is returned.
     */
    public StateDifference bondTypeChanged(Bond.BondType newBondType) {
        SortedSet<Bond> bondsUnderConsideration = getMolecule().getSelectedBonds(selectionState);
        for(Bond bond : bondsUnderConsideration) {
            bond.setBondType(newBondType);
        }
        return currentStateDifference;
    }


    public int getCurrentEntityValueForSlider(EntityType entityType) {
        return getMolecule().getCurrentValueForSlider(entityType, selectionState);
    }

    /**
     * Converts the unit fraction to a dial value through the molecule and current selection, then
     * proceeds exactly as getStateDifference.
     */
    public StateDifference getStateDifferenceNonScaled(float unitFraction, EntityType entityType, boolean pushToHistory) {
        return getStateDifference(getMolecule().getDialValueFromUnitFraction(unitFraction, selectionState, entityType), entityType, pushToHistory);
    }

    /**
     * A null molecule from getMoleculeForNewStateDifference means the current difference is reused
     * and only its slider fraction changes; otherwise the selection is updated with the dial value
     * first, because performAction reads it, and the acted molecule is paired with the unacted
     * one.
     */
    public StateDifference getStateDifference(float dialValue, EntityType entityType, boolean pushToHistory) {

        StateDifference effectiveStateDifference = currentStateDifference;

        ElementTree moleculeForNewPush = effectiveStateDifference.getMoleculeForNewStateDifference(entityType, dialValue, selectionState);
        if (moleculeForNewPush != null) {
            selectionState.update(dialValue, entityType, moleculeForNewPush);
            // Perform action based on new selection states
            ElementTree actedMolecule = MoleculeActions.performAction(selectionState, moleculeForNewPush);
            effectiveStateDifference = new StateDifference(actedMolecule, moleculeForNewPush);
        }
        // Set the fraction for the dial value
        effectiveStateDifference.setFractionForSliderValue(dialValue, entityType, selectionState);
        // With pushToHistory the molecule and selection are recorded, and when the fraction sits
        // on a boundary the difference is replaced by a single-argument StateDifference of the
        // same molecule.
        if (pushToHistory) {
            historyStack.push(effectiveStateDifference.getMolecule(), selectionState, pushToHistory);
            if (effectiveStateDifference.isFractionOnBoundary()) {
                effectiveStateDifference = new StateDifference(effectiveStateDifference.getMolecule());
            }
        }
        // Removed ids are computed against the difference being replaced, which is the same object
        // when no new molecule was produced and no boundary replacement happened.
        deleteAnyOutstandingElements(effectiveStateDifference, currentStateDifference);
        currentStateDifference = effectiveStateDifference;
        return currentStateDifference;
    }

    public StateDifference undo() {
        // Returns the current difference unchanged when canUndo reports false.
        if (!historyStack.canUndo()) {
            return currentStateDifference;
        }

        // Pop discards the newest record and peek yields the one beneath it, whose molecule serves
        // as both constructor arguments.
        historyStack.pop();
        HistoryStack.Record prevRecord = historyStack.peek();

        StateDifference newStateDifference = new StateDifference(prevRecord.getMolecule(), prevRecord.getMolecule());

        deleteAnyOutstandingElements(newStateDifference, currentStateDifference);

        currentStateDifference = newStateDifference;
        // The selection is restored from a copy of the record's selection state, not the record's
        // own object.
        selectionState = prevRecord.getSelectionState().copy();
        return currentStateDifference;
    }


    /**
     * Returns the largest-ordinal type among selected bonds, never one ordered before SINGLE; with
     * no bond selected the answer is SINGLE.
     */
    public Bond.BondType getCurrentBondTypeForSlider() {
        Bond.BondType answer = Bond.BondType.SINGLE;

        for(Bond bond : getMolecule().getBonds()) {
            if(bond.isSelected(selectionState)) {
                if(bond.getBondType().ordinal() > answer.ordinal()) {
                    answer = bond.getBondType();
                }
            }
        }

        return answer;
    }

    public Set<Element> getSelectedElements() {
        return currentStateDifference.getMolecule().getSelectedElements(selectionState);
    }

    public ElementTree getMolecule() {
        return currentStateDifference.getMolecule();
    }

    public SortedSet<Bond> getSelectedBonds() {
        return getMolecule().getSelectedBonds(selectionState);
    }

    /**
     * Selection-only change: the current molecule is pushed again with the new selection, so the
     * click becomes its own history record.
     */
    public void elementClicked(int elementId, boolean singleSelection) {
        selectionState.elementClicked(elementId, singleSelection);
        historyStack.push(getMolecule(), selectionState, true);
    }

    public void bondClicked(PairSet bondPair, boolean singleSelection) {
        selectionState.bondClicked(bondPair, singleSelection);
        historyStack.push(getMolecule(), selectionState, true);
    }


    /**
     * Sets the atomic number on selected elements in place; like bondTypeChanged it pushes nothing
     * to history.
     */
    public StateDifference atomicNumberSelected(int selectedAtomicNumber) {
        getMolecule().setAtomicNumberOnSelectedElements(selectedAtomicNumber, selectionState);
        return currentStateDifference;
    }

    public SortedSet<Integer> getBondsDial() {
        return getMolecule().getBondsDial(selectionState);
    }

    public SortedSet<Integer> getLonePairsDial() {
        return getMolecule().getLonePairsDial(selectionState);
    }

    public float getLonePairDialFromUnitFraction(float unitFraction) {
        return getMolecule().getLonePairDialFromUnitFraction(unitFraction, selectionState);
    }

    public float getBondsDialFromUnitFraction(float unitFraction) {
        return getMolecule().getBondsDialFromUnitFraction(unitFraction, selectionState);
    }

    /**
     * Sends a select or deselect call for each element in traversal order and each bond, so the
     * renderer receives the whole selection rather than only changes.
     */
    public void renderSelectionState(Renderer2 renderer) {
        for (int elementId : getMolecule().getTraversalOrder()) {
            if (getMolecule().get(elementId).isSelected(selectionState)) {
                renderer.selectElement(elementId);
            } else {
                renderer.deselectElement(elementId);
            }
        }
        for (Bond bond : getMolecule().getBonds()) {
            if (bond.isSelected(selectionState)) {
                renderer.selectBond(bond.getId());
            } else {
                renderer.deselectBond(bond.getId());
            }
        }
    }

    /**
     * Leaves selectionState untouched; only the renderer is told that everything is deselected.
     */
    public void renderEverythingDeselected(Renderer2 renderer) {
        for (Integer elementId : getMolecule().getTraversalOrder()) {
            renderer.deselectElement(elementId);
        }
        for (Bond bond : getMolecule().getBonds()) {
            renderer.deselectBond(bond.getId());
        }
    }


    /**
     * Sends each selected bond's type to the renderer as its integer value.
     */
    @Deprecated
    public void renderBondTypeValue(Renderer2 renderer) {
        for (Bond bond : getMolecule().getBonds()) {
            if (bond.isSelected(selectionState)) {
                bond.setBondType(bond.getBondType());
                renderer.setBondType(bond.getId(), bond.getBondType().asInt);
            }
        }
    }

    public StateDifference getCurrentStateDifference() {
        return currentStateDifference;
    }

    public SelectionState.DialsDisplayState getDialsDisplayState() {
        return selectionState.getDialsDisplayState();
    }

}
