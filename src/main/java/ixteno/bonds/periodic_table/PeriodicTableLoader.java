/*
 * Supplies element entries keyed by atomic number for the repository to copy.
 */
package ixteno.bonds.periodic_table;

import java.util.Map;

public interface PeriodicTableLoader {

    public Map<Integer, PeriodicTableEntry> loadMap();
}
