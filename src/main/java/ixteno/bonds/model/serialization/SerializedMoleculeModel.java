/*
 * Holds a molecule as plain ID-keyed maps plus a bond collection, and turns it to and from JSON
 * through a loader that the program installs once in a static field. normalizeIds renumbers every
 * element ID in order of first appearance in the child-to-parent map and rebuilds each part with
 * the new IDs, producing a new model. equivalent and getAnswerHash work on such renumbered copies,
 * so models that differ only in their raw ID values, listed in the same order, match there. equals
 * and hashCode compare raw IDs.
 */
package ixteno.bonds.model.serialization;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

import ixteno.bonds.molecule_models.Bond;
import ixteno.bonds.util.PairSet;

public class SerializedMoleculeModel {
	/**
	 * Shared by every instance; createFromJson and toString dereference it, so
	 * setSerializedMoleculeLoader must run before either, otherwise they throw
	 * NullPointerException.
	 */
	private static SerializedMoleculeLoader SERIALIZED_MOLECULE_LOADER;

	public static void setSerializedMoleculeLoader(SerializedMoleculeLoader loader) {
		SERIALIZED_MOLECULE_LOADER = loader;
	}

	public static SerializedMoleculeModel createFromJson(String json) {
		return SERIALIZED_MOLECULE_LOADER.fromJson(json);
	}

	public static SerializedMoleculeModel create() {
		// Every part starts null; the first two maps must be set before normalizeIds, equals or
		// hashCode, which use them without a null check.
		return new SerializedMoleculeModel(null, null, null, null, null);
	}

	/**
	 * Key is the child element ID, value its parent's ID; the iteration order of this map decides
	 * which numbers normalizeIds hands out.
	 */
	public Map<Integer, Integer> childToParentMap;

	/**
	 * For each element ID, angles keyed by the ID of a neighbouring element, so normalizeIds
	 * renumbers both levels.
	 */
	public Map<Integer, Map<Integer, Float>> elementToAbsoluteAnglesMap;

	/**
	 * For each element ID, angles keyed by electron ID; only the outer key is an element ID, and
	 * the whole map may be null.
	 */
	public Map<Integer, Map<Integer, Float>> elementIdToElectronAbsoluteAnglesMap;

	/**
	 * Atomic number per element ID; may be null.
	 */
	public Map<Integer, Integer> elementIdToAtomicNumberMap;

	/**
	 * May be null; normalizeIds and equals treat null as absent.
	 */
	public Collection<Bond> bonds;

	public SerializedMoleculeModel(Map<Integer, Integer> childToParentMap, Map<Integer, Map<Integer, Float>> elementToAbsoluteAnglesMap, Map<Integer, Map<Integer, Float>> elementIdToElectronAbsoluteAnglesMap, Map<Integer, Integer> elementIdToAtomicNumberMap, Collection<Bond> bonds) {
		this.childToParentMap = childToParentMap;
		this.elementToAbsoluteAnglesMap = elementToAbsoluteAnglesMap;
		this.elementIdToElectronAbsoluteAnglesMap = elementIdToElectronAbsoluteAnglesMap;
		this.elementIdToAtomicNumberMap = elementIdToAtomicNumberMap;
		this.bonds = bonds;
	}

	/**
	 * Hashes the renumbered copy rather than this object, matching how equivalent compares
	 * renumbered copies.
	 */
	public int getAnswerHash() {
		return normalizeIds().hashCode();
	}

	/**
	 * Maps every identifier, in order of first appearance in the child to parent map, to an increasing number
	 * starting at 0, then reconstructs the data with them.
	 *
	 * @return a clone with normalized IDs
	 */
	public SerializedMoleculeModel normalizeIds() {
		// map each raw ID to an increasing number, then reconstruct
		Map<Integer, Integer> idMap = new HashMap<>();
		// Numbers are handed out child first, then parent, per entry: entries 5→9 then 7→9 give
		// 5→0, 9→1, 7→2, so the copy holds 0→1 and 2→1.
		int nextId = 0;
		for (Map.Entry<Integer, Integer> entry : childToParentMap.entrySet()) {
			Integer childId = entry.getKey();
			Integer parentId = entry.getValue();
			if (!idMap.containsKey(childId)) {
				idMap.put(childId, nextId++);
			}

			if (!idMap.containsKey(parentId)) {
				idMap.put(parentId, nextId++);
			}
		}

		// A LinkedHashMap keeps the copy's entries in this map's iteration order, so normalizing
		// the copy again assigns the same numbers: the copy {0→1, 2→1} maps 0, 1 and 2 to
		// themselves.
		Map<Integer, Integer> normalizedChildToParentMap = new LinkedHashMap<>();
		for (Map.Entry<Integer, Integer> entry : childToParentMap.entrySet()) {
			Integer childId = entry.getKey();
			Integer parentId = entry.getValue();
			normalizedChildToParentMap.put(idMap.get(childId), idMap.get(parentId));
		}

		Map<Integer, Map<Integer, Float>> normalizedElementToAbsoluteAnglesMap = new LinkedHashMap<>();
		for (Map.Entry<Integer, Map<Integer, Float>> entry : elementToAbsoluteAnglesMap.entrySet()) {
			// Every element ID used here must occur in the child-to-parent map; idMap.get returns
			// null otherwise and unboxing it into int throws NullPointerException.
			int normalizedId = idMap.get(entry.getKey());
			Map<Integer, Float> angleMap = new LinkedHashMap<>();
			// Each angle is keyed by the bonded neighbour, so the neighbour's id is renumbered too.
			for (Map.Entry<Integer, Float> angleEntry : entry.getValue().entrySet()) {
				angleMap.put(idMap.get(angleEntry.getKey()), angleEntry.getValue());
			}
			normalizedElementToAbsoluteAnglesMap.put(normalizedId, angleMap);
		}

		// The last three parts may be null, and stay null in the copy.
		Map<Integer, Map<Integer, Float>> normalizedElectronAngles = null;
		if (elementIdToElectronAbsoluteAnglesMap != null) {
			normalizedElectronAngles = new LinkedHashMap<>();
			for (Map.Entry<Integer, Map<Integer, Float>> entry : elementIdToElectronAbsoluteAnglesMap.entrySet()) {
				int normalizedId = idMap.get(entry.getKey());
				Map<Integer, Float> angleMap = new LinkedHashMap<>();
				// Electron ids count within their element, so they are kept as they are.
				for (Map.Entry<Integer, Float> angleEntry : entry.getValue().entrySet()) {
					angleMap.put(angleEntry.getKey(), angleEntry.getValue());
				}
				normalizedElectronAngles.put(normalizedId, angleMap);
			}
		}

		Map<Integer, Integer> normalizedAtomicNumbers = null;
		if (elementIdToAtomicNumberMap != null) {
			normalizedAtomicNumbers = new LinkedHashMap<>();
			for (Map.Entry<Integer, Integer> entry : elementIdToAtomicNumberMap.entrySet()) {
				normalizedAtomicNumbers.put(idMap.get(entry.getKey()), entry.getValue());
			}
		}

		Collection<Bond> normalizedBonds = null;
		if (bonds != null) {
			normalizedBonds = new LinkedList<>();
			for (Bond bond : bonds) {
				// Each bond is rebuilt with renumbered end IDs, keeping its molecule reference and
				// bond type.
				int id1 = idMap.get(bond.getId().first());
				int id2 = idMap.get(bond.getId().second());
				PairSet id = new PairSet(id1, id2);
				Bond normalizedBond = new Bond(bond.getMolecule(), id);
				normalizedBond.setBondType(bond.getBondType());
				normalizedBonds.add(normalizedBond);
			}
		}
		return new SerializedMoleculeModel(normalizedChildToParentMap, normalizedElementToAbsoluteAnglesMap, normalizedElectronAngles, normalizedAtomicNumbers, normalizedBonds);
	}

	@Override
	public String toString() {
		return SERIALIZED_MOLECULE_LOADER.toJson(this);
	}

	public Map<Integer, Integer> getChildToParentMap() {
		return childToParentMap;
	}

	public void setChildToParentMap(Map<Integer, Integer> childToParentMap) {
		this.childToParentMap = childToParentMap;
	}

	public Map<Integer, Map<Integer, Float>> getElementToAbsoluteAnglesMap() {
		return elementToAbsoluteAnglesMap;
	}

	public void setElementToAbsoluteAnglesMap(Map<Integer, Map<Integer, Float>> elementToAbsoluteAnglesMap) {
		this.elementToAbsoluteAnglesMap = elementToAbsoluteAnglesMap;
	}

	public Map<Integer, Map<Integer, Float>> getElementIdToElectronAbsoluteAnglesMap() {
		return elementIdToElectronAbsoluteAnglesMap;
	}

	public void setElementIdToElectronAbsoluteAnglesMap(Map<Integer, Map<Integer, Float>> elementIdToElectronAbsoluteAnglesMap) {
		this.elementIdToElectronAbsoluteAnglesMap = elementIdToElectronAbsoluteAnglesMap;
	}

	/**
	 * The atomic numbers and the bonds are the optional parts; these checks report whether they
	 * were given.
	 */
	public boolean hasElementIdToAtomicNumberMap() {
		return elementIdToAtomicNumberMap != null;
	}

	public Map<Integer, Integer> getElementIdToAtomicNumberMap() {
		return elementIdToAtomicNumberMap;
	}

	public void setElementIdToAtomicNumberMap(Map<Integer, Integer> elementIdToAtomicNumberMap) {
		this.elementIdToAtomicNumberMap = elementIdToAtomicNumberMap;
	}

	public boolean hasBonds() {
		return bonds != null;
	}

	public Collection<Bond> getBonds() {
		return bonds;
	}

	public void setBonds(Collection<Bond> bonds) {
		this.bonds = bonds;
	}

	/**
	 * Returns false for null; otherwise compares renumbered copies of both models, so raw ID
	 * values do not matter, only the order in which they appear.
	 */
	public boolean equivalent(SerializedMoleculeModel answerMolecule) {
		if (answerMolecule == null) {
			return false;
		}
		return this.normalizeIds().equals(answerMolecule.normalizeIds());
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// Requires the exact same class, so a subclass instance never equals this one.
		if (o == null || getClass() != o.getClass()) return false;

		SerializedMoleculeModel that = (SerializedMoleculeModel) o;

		// The first two maps are compared directly; the three optional parts count null as equal
		// only to null.
		if (!childToParentMap.equals(that.childToParentMap)) return false;
		if (!elementToAbsoluteAnglesMap.equals(that.elementToAbsoluteAnglesMap)) return false;
		if (elementIdToElectronAbsoluteAnglesMap != null ? !elementIdToElectronAbsoluteAnglesMap.equals(that.elementIdToElectronAbsoluteAnglesMap) : that.elementIdToElectronAbsoluteAnglesMap != null)
			return false;
		if (elementIdToAtomicNumberMap != null ? !elementIdToAtomicNumberMap.equals(that.elementIdToAtomicNumberMap) : that.elementIdToAtomicNumberMap != null)
			return false;
		return bonds != null ? bonds.equals(that.bonds) : that.bonds == null;

	}

	@Override
	public int hashCode() {
		// Combines the five part hashes with the multiply-by-31 scheme, a null part counting as 0,
		// which keeps it consistent with equals.
		int result = childToParentMap.hashCode();
		result = 31 * result + elementToAbsoluteAnglesMap.hashCode();
		result = 31 * result + (elementIdToElectronAbsoluteAnglesMap != null ? elementIdToElectronAbsoluteAnglesMap.hashCode() : 0);
		result = 31 * result + (elementIdToAtomicNumberMap != null ? elementIdToAtomicNumberMap.hashCode() : 0);
		result = 31 * result + (bonds != null ? bonds.hashCode() : 0);
		return result;
	}
}
