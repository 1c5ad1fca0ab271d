/*
 * Groups outer-central-element geometries by vector and hands each vector to an angle-keyed map.
 * getClone returns a copy of the geometry found for a vector and angle.
 */
package ixteno.bonds.geometry_maps;

import ixteno.bonds.molecule_rendering.geometry.OuterCentralElementGeometry;
import ixteno.bonds.util.Pair;

public class OuterCentralElementMap extends RenderableGeometryMap<Integer, OuterCentralElementGeometry>{

    public OuterCentralElementMap(OuterCentralElementGeometry[] geometries){
        super(geometries);
    }

    @Override    
    protected PerVectorGeometryMap<Integer, OuterCentralElementGeometry> getNewVectorGeometryMap(Pair<Integer, Integer> vector) {
        // Each new vector gets its own AngleVectorMap, so angle lookups never mix vectors.
        return new AngleVectorMap(vector);
    }

    @Override
    public OuterCentralElementGeometry getClone(Pair<Integer, Integer> vector, Integer angle) {
        OuterCentralElementGeometry geometry = get(vector, angle);
        return new OuterCentralElementGeometry(geometry); 
    }
    
}
