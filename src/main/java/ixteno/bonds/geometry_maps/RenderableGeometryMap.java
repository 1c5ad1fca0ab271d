package ixteno.bonds.geometry_maps;

import java.util.HashMap;
import java.util.Map;

import ixteno.bonds.molecule_rendering.geometry.Geometry;
import ixteno.bonds.util.Pair;

/**
 * Base for two-level geometry lookups. The constructor buckets geometries by vector, each subclass
 * supplies the per-vector map that sets the second key, and get looks up the vector and then the
 * key.
 */
public abstract class RenderableGeometryMap<T, R extends Geometry> {

    private final Map<Pair<Integer,Integer>, PerVectorGeometryMap<T, R>> geometryMap;

    public RenderableGeometryMap(R[] geometries) {
        geometryMap = new HashMap<>();

        for(R geometry: geometries) {
            PerVectorGeometryMap<T, R> vectorMap = geometryMap.get(geometry.getVector());
            // The first geometry of a vector creates its bucket, and later ones join that bucket;
            // the put that follows is what stores a new bucket.
            if(vectorMap == null){vectorMap = getNewVectorGeometryMap(geometry.getVector());}
            vectorMap.add(geometry);
            geometryMap.put(geometry.getVector(), vectorMap);
        }
    }

    public R get(Pair<Integer, Integer> vector, T key) {
        return geometryMap.get(vector).get(key);
    }

    protected abstract PerVectorGeometryMap<T, R> getNewVectorGeometryMap(Pair<Integer, Integer> vector);

    public abstract R getClone(Pair<Integer, Integer> vector, T key);

}
