package ixteno.bonds.geometry_maps;

import java.util.HashMap;
import java.util.Map;

import ixteno.bonds.molecule_rendering.geometry.Geometry;
import ixteno.bonds.util.Pair;

/**
 * Model Class
 * 
 */
public class VectorGeometryMap {

    private final Map<Pair<Integer, Integer>, Geometry> geometryMap;

    // maps each geometry's vector to the geometry
    public VectorGeometryMap(Geometry[] geometries) {
        geometryMap = new HashMap<>();
        for (Geometry geometry : geometries) {
            // When two geometries share a vector, the later one in the array wins.
            geometryMap.put(geometry.getVector(), geometry);
        }
    }

    /**
     * Returns the shared instance; use getClone for a copy that may be changed.
     */
    public Geometry get(Pair<Integer, Integer> key) {
        return geometryMap.get(key);
    }

    /**
     * Returns a new copy of the Geometry mapped to the vector, so it can be modified without affecting the shared one.
     * @param key The Vector.
     * @return The new Geometry mapped to the vector.
     */
    public Geometry getClone(Pair<Integer, Integer> key) {
        Geometry prototype = get(key);

        return new Geometry(prototype);
    }

}
