package ixteno.bonds.molecule_models;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;

import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Mediates between element angles and electron positions
 */
public class Electrons {
	/**
	 * A TreeMap keeps the electrons ordered by id, so iteration over getIdSet is ascending.
	 */
	private final TreeMap<Integer, Electron> idToElectronMap = new TreeMap<>();
	/**
	 * A BiMap forbids duplicate values, so two electrons cannot share an angle; HashBiMap throws
	 * IllegalArgumentException on a repeated angle.
	 */
	private BiMap<Integer, Float> idToAngleMap = HashBiMap.create();

	public int size() {
		return idToElectronMap.size();
	}

	public Electrons copy() {
		Electrons newElectrons = new Electrons();
		for (Map.Entry<Integer, Electron> entry : idToElectronMap.entrySet()) {
			newElectrons.idToElectronMap.put(entry.getKey(), entry.getValue().copy());
		}

		newElectrons.idToAngleMap.putAll(this.idToAngleMap);
		return newElectrons;
	}

	public void add(int nElectronsToAdd) {
		for (int i = 0; i < nElectronsToAdd; i++) {
			addElectron();
		}
	}

	public void addElectron() {
		// The new id follows the highest one, so it is never in use. For example, ids 0, 1 and 2
		// give a new id of 3, and ids 0 and 2 give 3 as well.
		Electron electron = new Electron(idToElectronMap.isEmpty() ? 0 : idToElectronMap.lastKey() + 1);
		idToElectronMap.put(electron.getId(), electron);
	}

	public void removeElectron() {
		if (idToElectronMap.size() > 0) {
			// Removes the highest id, which mirrors how addElectron assigns ids.
			idToElectronMap.pollLastEntry();
		}
	}

	public Electron get(int electronId) {
		return idToElectronMap.get(electronId);
	}

	public Set<Integer> getIdSet() {
		return idToElectronMap.keySet();
	}

	public BiMap<Integer, Float> getIdToAngleMap() {
		return idToAngleMap;
	}

	public void setIdToAngleMap(Map<Integer, Float> idToAngleMap) {
		// A new map means angles left from an earlier call do not survive, even when the caller
		// passes back the map that getIdToAngleMap returned.
		this.idToAngleMap = HashBiMap.create(idToAngleMap);
		for (Map.Entry<Integer, Float> idToAngle : idToAngleMap.entrySet()) {
			int electronId = idToAngle.getKey();
			// Electrons named in the map that do not exist yet are created. Existing electrons
			// that are left out keep their current angle.
			if (!this.idToElectronMap.containsKey(electronId)) {
				Electron electron = new Electron(electronId);
				this.idToElectronMap.put(electronId, electron);
			}
			this.idToElectronMap.get(electronId).setAbsoluteAngle(idToAngle.getValue());
		}
	}

}
