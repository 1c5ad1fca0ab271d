/*
 * Indexes one loader's entries by atomic number and by symbol, falling back to placeholder entries
 * when a lookup misses. One process-wide instance sits in a static field that stays null until
 * setSharedInstance is called.
 */
package ixteno.bonds.periodic_table;

import java.util.LinkedHashMap;
import java.util.Map;

public class PeriodicTableRepo {

    private static PeriodicTableRepo SHARED_INSTANCE;

    public static PeriodicTableRepo getSharedInstance() {
        return SHARED_INSTANCE;
    }
    public static void setSharedInstance(PeriodicTableRepo instance) {
        SHARED_INSTANCE = instance;
    }

    private final Map<Integer, PeriodicTableEntry> atomicNumberToElementMap = new LinkedHashMap<>();
    private final Map<String, PeriodicTableEntry> atomicSymbolToElementMap = new LinkedHashMap<>();

    /**
     * Copies the loader's map once, then derives the symbol index from it; if two entries share a
     * symbol, the later one in the loader map's iteration order wins.
     */
    public PeriodicTableRepo(PeriodicTableLoader loader) {
        this.atomicNumberToElementMap.putAll(loader.loadMap());
        for (PeriodicTableEntry entry : this.atomicNumberToElementMap.values()) {
            this.atomicSymbolToElementMap.put(entry.getAtomicSymbol(), entry);
        }
    }

    public int size() {
        return this.atomicNumberToElementMap.size();
    }

    public int getAtomicNumber(String atomicSymbol) {
        return this.get(atomicSymbol).getAtomicNumber();
    }

    public String getElementSymbol(int atomicNumber) {
        return this.get(atomicNumber).getAtomicSymbol();
    }

    public PeriodicTableEntry get(int atomicNumber) {
        if (atomicNumberToElementMap.containsKey(atomicNumber)) {
            return this.atomicNumberToElementMap.get(atomicNumber);
        } else {
            // An unknown number returns the entry stored under -1, or null if the loader gave
            // none, which then makes getElementSymbol throw NullPointerException.
            return this.atomicNumberToElementMap.get(-1);
        }
    }

    public PeriodicTableEntry get(String atomicSymbol) {
        if (atomicSymbolToElementMap.containsKey(atomicSymbol)) {
            return this.atomicSymbolToElementMap.get(atomicSymbol);
        } else {
            // An unknown symbol falls back to the entry under "X"; without one, null is returned.
            return this.atomicSymbolToElementMap.get("X");
        }
    }

    public static boolean isPlaceHolder(int atomicNumber) {
        return atomicNumber == -1;
    }
}
