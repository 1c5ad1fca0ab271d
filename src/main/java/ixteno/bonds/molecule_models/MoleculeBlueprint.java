/*
 * Deprecated holder that pairs a map from element ids to atomic-number ids with a set of selected
 * element ids. The constructor stores the references it is given, and the getters return those
 * same references.
 */
package ixteno.bonds.molecule_models;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

@Deprecated
public class MoleculeBlueprint {

    private Map<Integer, Integer> elementIdToAtomicNumberIdMap;
    private Set<Integer> selectedElements;

    public MoleculeBlueprint(Map<Integer, Integer> elementIdToAtomicNumberIdMap, Set<Integer> selectedElements) {
        this.elementIdToAtomicNumberIdMap = elementIdToAtomicNumberIdMap;
        this.selectedElements = selectedElements;
    }

    public Set<Integer> getSelectedElements() {
        return selectedElements;
    }

    public Map<Integer, Integer> getElementIdToAtomicNumberIdMap() {
        return elementIdToAtomicNumberIdMap;
    }

    public Difference getDifference(MoleculeBlueprint moleculeBlueprint) {
        return null;
    }

    public static class Difference {
        private LinkedHashSet<Integer> addedElementIds;
        private LinkedHashSet<Integer> removedElementIds;

    }

}
