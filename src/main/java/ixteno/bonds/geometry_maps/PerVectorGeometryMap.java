package ixteno.bonds.geometry_maps;

import java.util.HashMap;
import java.util.Map;

import ixteno.bonds.molecule_rendering.geometry.Geometry;
import ixteno.bonds.util.Pair;

/**
 * Model Class. A Map that saves Geometry for a Vector for which T is the key
 */
public abstract class PerVectorGeometryMap<T, R extends Geometry>{

   /**
    * Subclasses fill this map in add and so decide the key.
    */
   protected final Map<T, R> geometryMap;
   private final Pair<Integer,Integer> vector;

   public PerVectorGeometryMap(Pair<Integer,Integer> vector){
      geometryMap = new HashMap<>();
      this.vector = vector;
   }

   /**
    * Returns null for a key that has no geometry.
    */
   public R get(T t){
      return geometryMap.get(t);
   }
   /**
    * Decides each geometry's key and what happens when two geometries share one.
    */
   public abstract void add(R geometry);
}
