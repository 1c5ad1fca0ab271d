/*
 * Groups geometries by vector and then by their exception flag, so each vector holds at most one
 * exception geometry and one regular geometry. getClone hands back a copy of the chosen one.
 */
package ixteno.bonds.geometry_maps;

import ixteno.bonds.molecule_rendering.geometry.Geometry;
import ixteno.bonds.util.Pair;

public class ExceptionGeometryMap extends RenderableGeometryMap<Boolean, Geometry>{

    public ExceptionGeometryMap(Geometry[] exceptionGeometries) {
        super(exceptionGeometries);
    }

    @Override
    protected PerVectorGeometryMap<Boolean, Geometry> getNewVectorGeometryMap(Pair<Integer, Integer> vector) {
        return new PerVectorGeometryMap<Boolean, Geometry>(vector) {
            @Override
            public void add(Geometry geometry) {
                // A later geometry with the same vector and flag replaces the earlier one.
                Boolean isException = geometry.isException();
                geometryMap.put(isException, geometry);
            }
        };
    }

    @Override
    public Geometry getClone(Pair<Integer, Integer> vector, Boolean aBoolean) {
        Geometry geometry = get(vector, aBoolean);

        return new Geometry(geometry);
    }

}
