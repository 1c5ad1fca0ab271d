package ixteno.bonds.util;

import com.google.common.collect.Range;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps a Range to a value; primarily used so you can register handlers to a range
 */
public class RangeMap<K, V> {

    Map<Range, V> backingMap = new HashMap<Range, V>();

    public void put(Range r, V v) {
        backingMap.put(r, v);
    }

    /**
     * HashMap order is unspecified, so a value in overlapping ranges may match any of them.
     * Returns null when none contains the value.
     */
    public V get(final float value) {
        for (Map.Entry<Range, V> entry : backingMap.entrySet()) {
            if (entry.getKey().contains(value)) {
                return entry.getValue();
            }
        }
        return null;
    }
}
