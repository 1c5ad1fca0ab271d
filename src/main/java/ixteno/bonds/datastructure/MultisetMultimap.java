/*
 * Maps each key to a multiset of values, with keys kept in insertion order and each value counted
 * per occurrence. Equality and hash code come straight from the backing map, so two instances are
 * equal when they hold the same keys with the same value counts.
 */
package ixteno.bonds.datastructure;

import com.google.common.collect.LinkedHashMultiset;
import com.google.common.collect.Multiset;

import java.util.LinkedHashMap;
import java.util.Map;

public class MultisetMultimap<K,V> {

    private final Map<K, Multiset<V>> backingMap;

    public static MultisetMultimap create(){
        return new MultisetMultimap();
    }

    public MultisetMultimap(){
        backingMap = new LinkedHashMap<>();
    }

    public void put(K key, V value){
        // A key gets its multiset on its first put, so calling put("a", x) twice leaves "a" mapped
        // to x with count 2.
        if(backingMap.get(key) == null){
            Multiset<V> multiset = LinkedHashMultiset.create();
            backingMap.put(key, multiset);
        }

        backingMap.get(key).add(value);
    }

    @Override
    public String toString() {
        return "MultisetMultimap{" +
                "backingMap=" + backingMap +
                '}';
    }

    @Override
    public boolean equals(Object o) {

        if (this == o)
            return true;

        if (o == null || getClass() != o.getClass())
            return false;

        MultisetMultimap<?, ?> that = (MultisetMultimap<?, ?>) o;
        return backingMap.equals(that.backingMap);
    }

    @Override
    public int hashCode() {
        return backingMap.hashCode();
    }

    public void clear(){
        backingMap.clear();
    }

    public void putAll(MultisetMultimap<K, V> other) {
        clear();
        backingMap.putAll(other.backingMap);
    }
}
