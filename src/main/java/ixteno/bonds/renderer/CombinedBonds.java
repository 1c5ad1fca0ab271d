/*
 * Joins two bond collections by id pair into one ordered collection of combined bonds. Each
 * combined bond holds the bond from each side, or null where that side lacks the id.
 */
package ixteno.bonds.renderer;

import com.google.common.collect.Sets;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import ixteno.bonds.molecule_models.Bonds;
import ixteno.bonds.util.BMath;
import ixteno.bonds.util.PairSet;

public class CombinedBonds implements Iterable<CombinedBond> {
    private final Map<PairSet, CombinedBond> idToCombinedBondMap = new LinkedHashMap<>();

    /**
     * An entry whose id equals an earlier one replaces its bond but keeps the earlier position, as
     * LinkedHashMap does on re-insert.
     */
    public CombinedBonds(Set<CombinedBond> combinedBonds) {
        for (CombinedBond combinedBond : combinedBonds) {
            idToCombinedBondMap.put(combinedBond.getId(), combinedBond);
        }
    }

    /**
     * Adds ids in three passes: ids in both, then ids only in bonds, then ids only in otherBonds.
     * For example, id sets {A,B} and {B,C} give B with both bonds, then A with a null second bond,
     * then C with a null first bond.
     */
    public static CombinedBonds create(Bonds bonds, Bonds otherBonds) {
        Set<CombinedBond> combinedBonds = new LinkedHashSet<>();

        for (PairSet pairSet : BMath.getIntersection(bonds.getIdSet(), otherBonds.getIdSet())) {
            combinedBonds.add(new CombinedBond(pairSet, bonds.get(pairSet), otherBonds.get(pairSet)));
        }

        for (PairSet pairSet : Sets.difference(bonds.getIdSet(), otherBonds.getIdSet())) {
            combinedBonds.add(new CombinedBond(pairSet, bonds.get(pairSet), null));
        }

        for (PairSet pairSet : Sets.difference(otherBonds.getIdSet(), bonds.getIdSet())) {
            combinedBonds.add(new CombinedBond(pairSet, null, otherBonds.get(pairSet)));
        }

        return new CombinedBonds(combinedBonds);
    }

    @Override
    public Iterator<CombinedBond> iterator() {
        return idToCombinedBondMap.values().iterator();
    }
}
