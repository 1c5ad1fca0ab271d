/*
 * Maps each element id to its atomic number and keeps a multiset that counts how many elements
 * carry each atomic number. updateAtomicNumber and remove edit both structures together, so each
 * count matches the number of ids mapped to that number. Equality and hashing use only the map.
 */
package ixteno.bonds.molecule_models;

import com.google.common.collect.HashMultiset;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Multiset;

import java.util.HashMap;
import java.util.Map;

public class ElementSymbols
{
    // DATA
    private final Map<Integer, Integer> elementIdToAtomicNumberMap;
    /**
     * Keyed by atomic number; an element's count equals the number of ids mapped to it.
     */
    private final Multiset<Integer>     atomicSymbolInstanceMultiSet;

    // CONST
    public ElementSymbols()
    {
        this.elementIdToAtomicNumberMap = new HashMap<Integer, Integer>();
        this.atomicSymbolInstanceMultiSet = HashMultiset.create();
    }

    public ElementSymbols copy()
    {
        // Fills a new map and a new multiset, so later edits to either object do not reach the
        // other.
        final ElementSymbols copy = new ElementSymbols();
        copy.elementIdToAtomicNumberMap.putAll(this.elementIdToAtomicNumberMap);
        copy.atomicSymbolInstanceMultiSet.addAll(this.atomicSymbolInstanceMultiSet);
        return copy;
    }

    // V Data
    public Map<Integer, Integer> getElementIdToAtomicNumberMap()
    {
        // Returns an immutable snapshot; later updates are not visible through it.
        return ImmutableMap.copyOf(this.elementIdToAtomicNumberMap);
    }

    public Multiset<Integer> getAtomicSymbolInstanceMultiSet()
    {
        return this.atomicSymbolInstanceMultiSet;
    }

    public void updateAtomicNumber(final int elementId, final int newAtomicNum)
    {
        // Moves one count from the old number to the new one, e.g. changing an id from 6 to 8
        // lowers 6's count by one and raises 8's by one.
        final Integer oldAtomicNum = this.elementIdToAtomicNumberMap.remove(elementId);
        this.atomicSymbolInstanceMultiSet.remove(oldAtomicNum);
        this.elementIdToAtomicNumberMap.put(elementId, newAtomicNum);
        this.atomicSymbolInstanceMultiSet.add(newAtomicNum);
    }

    public int getAtomicNumber(final int elementId)
    {
        // An unknown id gives -1 instead of throwing.
        if (this.elementIdToAtomicNumberMap.containsKey(elementId))
        {
            return this.elementIdToAtomicNumberMap.get(elementId);
        }
        else
        {
            // invalid atomic num
            return -1;
        }
    }

    public Integer remove(final Integer elementId)
    {
        final Integer atomicNumber = this.elementIdToAtomicNumberMap.remove(elementId);
        // Removes one occurrence only, leaving counts from other ids with the same number in
        // place; returns null when the id was absent.
        this.atomicSymbolInstanceMultiSet.remove(atomicNumber);
        return atomicNumber;
    }

    @Override
    public boolean equals(final Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if ((obj == null) || (this.getClass() != obj.getClass()))
        {
            return false;
        }

        final ElementSymbols other = (ElementSymbols) obj;

        // The multiset is left out because it is derived from the map.
        return this.elementIdToAtomicNumberMap.equals(other.elementIdToAtomicNumberMap);
    }

    @Override
    public int hashCode()
    {
        return elementIdToAtomicNumberMap.hashCode();
    }

}
