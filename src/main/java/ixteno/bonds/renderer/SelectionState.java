/*
 * Holds the selected element ids and bond ids, which pair of dials is shown, and the dial value
 * chosen for each entity. Clicking an element switches to the BONDS dials and drops every selected
 * bond; clicking a bond switches to BOND_TYPE and drops every selected element, so after any click
 * only one kind is selected. update turns a slider value into per-entity choices for the selected
 * entities. copy gives an independent snapshot for undo-style history, while equals and hashCode
 * compare only the two selection sets.
 */
package ixteno.bonds.renderer;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import ixteno.bonds.molecule_models.ElementTree;
import ixteno.bonds.molecule_models.Entity;
import ixteno.bonds.util.PairSet;

/**
 * The selected elements and bonds, and the dial values chosen for them.
 */
public class SelectionState {
    /**
     * Returned by getEntityDialSelection when no value is stored for an id.
     */
    public static final int UNDEFINED = -1;

    /**
     * Each dial layout names the entity type behind its left and right slider, so a slider event
     * can be routed by the current layout.
     */
    public enum DialsDisplayState {

        BONDS(StateDifferences.EntityType.ELECTRON_COUNT, StateDifferences.EntityType.BOND),
        BOND_TYPE(StateDifferences.EntityType.BOND_TYPE, StateDifferences.EntityType.BOND);

        public final StateDifferences.EntityType leftSliderType;
        public final StateDifferences.EntityType rightSliderType;

        DialsDisplayState(StateDifferences.EntityType leftSliderType, StateDifferences.EntityType rightSliderType) {
            this.leftSliderType = leftSliderType;

            this.rightSliderType = rightSliderType;
        }
    }

    /**
     * A TreeSet, so selected element ids iterate in ascending order.
     */
    private final SortedSet<Integer> selectedElementIds = new TreeSet<>();
    /**
     * A LinkedHashSet, so selected bonds iterate in the order they were added.
     */
    private final Set<PairSet> selectedBondIds = new LinkedHashSet<>();

    /**
     * Keyed by element id; the setter casts the id to Integer.
     */
    private final Map<Integer, Integer> lonePairsDialSelectionMap = new HashMap<>();
    private final Map<Integer, Integer> bondsDialSelectionMap = new HashMap<>();

    private DialsDisplayState dialsDisplayState = DialsDisplayState.BONDS;


    /**
     * Keyed by bond id; resetDialSelection never clears it, so bond-type choices outlive update.
     */
    private final Map<PairSet,Integer> bondTypeDialSelectionMap = new HashMap<>();

    /**
     * Both the bond and electron maps are cleared whatever entityType is, so a choice stored for
     * the other dial is lost. Each selected entity of the type then gets the count it derives from
     * value.
     */
    public void update(float value, StateDifferences.EntityType entityType, ElementTree moleculeWrapper) {
        resetDialSelection(StateDifferences.EntityType.BOND);
        resetDialSelection(StateDifferences.EntityType.ELECTRON_COUNT);

        for (Entity e : moleculeWrapper.getSelectedEntities(entityType, this)) {
            int newEntitiesCount = e.getNewEntityCount(entityType, value);
            setEntityDialSelection(e.getId(), newEntitiesCount, entityType);
        }
    }


    public DialsDisplayState getDialsDisplayState() {
        return this.dialsDisplayState;
    }

    public SortedSet<Integer> getSelectedElementIds() {
        return selectedElementIds;
    }

    /**
     * The bond is added unless it is already selected and at least one other bond is too, so the
     * last selected bond cannot be toggled off. Example: multiple mode with {a, b}, clicking a
     * leaves {b}; clicking b then keeps {b}.
     */
    public void bondClicked(PairSet id, boolean singleSelection) {
        dialsDisplayState = DialsDisplayState.BOND_TYPE;

        getSelectedElementIds().clear();

        if (singleSelection) {
            getSelectedBondIds().clear();
        }

        if (!isBondSelected(id) || getSelectedBondIds().size() <= 1) {
            getSelectedBondIds().add(id);
        } else {
            getSelectedBondIds().remove(id);
        }
    }

    /**
     * The same toggle rule as bondClicked, applied to element ids.
     */
    public void elementClicked(int id, boolean singleSelection) {
        dialsDisplayState = DialsDisplayState.BONDS;

        getSelectedBondIds().clear();

        if (singleSelection) {
            getSelectedElementIds().clear();
        }

        if (!isElementSelected(id) || getSelectedElementIds().size() <= 1) {
            getSelectedElementIds().add(id);
        } else {
            getSelectedElementIds().remove(id);
        }
    }

    /**
     * Fills the existing set instead of replacing it, so references from getSelectedElementIds see
     * the new ids.
     */
    public void setSelectedElementIds(Collection<Integer> selectedElementIds) {
        this.selectedElementIds.clear();
        this.selectedElementIds.addAll(selectedElementIds);
    }

    /**
     * Returns the dial selection stored for an entity, or UNDEFINED if there is none.
     */
    public <T> int getEntityDialSelection(T id, StateDifferences.EntityType entityType) {
        // The id's type must match the map's key type, Integer for BOND and ELECTRON_COUNT and
        // PairSet for BOND_TYPE; a mismatch finds no key and yields UNDEFINED.
        switch(entityType) {
            case BOND:
                if (bondsDialSelectionMap.containsKey(id)) {
                    return bondsDialSelectionMap.get(id);
                }
                break;
            case ELECTRON_COUNT:
                if (lonePairsDialSelectionMap.containsKey(id)) {
                    return lonePairsDialSelectionMap.get(id);
                }
                break;
            case BOND_TYPE:
                if (bondTypeDialSelectionMap.containsKey(id)) {
                    return bondTypeDialSelectionMap.get(id);
                }
                break;
            default:
                throw new IllegalArgumentException();
        }

        return UNDEFINED;
    }

    /**
     * Set the current selection for an entity, A bond or a lone-pair element.
     * Do this typically in response to a user action.
     */
    public <T> void setEntityDialSelection(T entityId, int selectedValue, StateDifferences.EntityType entityType) {
        // A wrong id type for entityType makes the cast throw ClassCastException.
        switch(entityType) {
            case BOND:
                bondsDialSelectionMap.put((Integer) entityId, selectedValue);
                break;
            case ELECTRON_COUNT:
                lonePairsDialSelectionMap.put((Integer) entityId, selectedValue);
                break;
            case BOND_TYPE:
                bondTypeDialSelectionMap.put((PairSet)entityId, selectedValue);
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * @param entityType the dial whose selection map is cleared; only the bond
     *                   and lone pair maps are reset.
     */
    public void resetDialSelection(StateDifferences.EntityType entityType) {
        // Any other type, BOND_TYPE included, leaves every map unchanged.
        switch(entityType) {
            case BOND:
                bondsDialSelectionMap.clear();
                break;
            case ELECTRON_COUNT:
                lonePairsDialSelectionMap.clear();
                break;
        }
    }

    /**
     * Returns the live set; the click methods rely on this to edit the selection directly.
     */
    public Set<PairSet> getSelectedBondIds() {
        return selectedBondIds;
    }

    public boolean isElementSelected(int atomId) {
        return selectedElementIds.contains(atomId);
    }

    public boolean isBondSelected(PairSet id) {
        return selectedBondIds.contains(id);
    }

    /**
     * Dial maps and the dial layout are left out, so two states differing only in dial values are
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SelectionState that = (SelectionState) o;

        if (selectedElementIds != null ? !selectedElementIds.equals(that.selectedElementIds) : that.selectedElementIds != null)
            return false;
        return selectedBondIds != null ? selectedBondIds.equals(that.selectedBondIds) : that.selectedBondIds == null;
    }

    @Override
    public int hashCode() {
        int result = selectedElementIds != null ? selectedElementIds.hashCode() : 0;
        result = 31 * result + (selectedBondIds != null ? selectedBondIds.hashCode() : 0);
        return result;
    }

    /**
     * New sets and maps are filled, so later edits to either state do not reach the other; the id
     * objects inside are shared.
     */
    public SelectionState copy() {
        SelectionState result = new SelectionState();

        result.bondsDialSelectionMap.putAll(this.bondsDialSelectionMap);
        result.lonePairsDialSelectionMap.putAll(this.lonePairsDialSelectionMap);
        result.bondTypeDialSelectionMap.putAll(this.bondTypeDialSelectionMap);

        result.selectedElementIds.addAll(this.selectedElementIds);
        result.selectedBondIds.addAll(this.selectedBondIds);
        result.dialsDisplayState = this.dialsDisplayState;


        return result;
    }
}
