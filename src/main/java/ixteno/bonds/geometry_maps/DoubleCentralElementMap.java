/*
 * Groups double-central-element geometries first by vector and then by side. getClone returns a
 * copy, so callers can change a geometry without touching the stored one.
 */
package ixteno.bonds.geometry_maps;

import ixteno.bonds.molecule_rendering.geometry.DoubleCentralElementGeometry;
import ixteno.bonds.util.Pair;

public class DoubleCentralElementMap extends RenderableGeometryMap<DoubleCentralElementGeometry.Side, DoubleCentralElementGeometry> {

    public DoubleCentralElementMap(DoubleCentralElementGeometry[] doubleCentralElementGeometries) {
        super(doubleCentralElementGeometries);
    }

    @Override
    protected PerVectorGeometryMap<DoubleCentralElementGeometry.Side, DoubleCentralElementGeometry> getNewVectorGeometryMap(Pair<Integer, Integer> vector) {
        return new PerVectorGeometryMap<DoubleCentralElementGeometry.Side, DoubleCentralElementGeometry>(vector) {
            @Override
            public void add(DoubleCentralElementGeometry geometry) {
                // Within one vector, the side is the only key, so a second geometry with the same
                // side replaces the first one in the anonymous per-vector map.
                DoubleCentralElementGeometry.Side side = geometry.getSide();
                geometryMap.put(side, geometry);
            }
        };
    }


    @Override
    public DoubleCentralElementGeometry getClone(Pair<Integer, Integer> vector, DoubleCentralElementGeometry.Side side) {
        DoubleCentralElementGeometry geometry = get(vector, side);

        return new DoubleCentralElementGeometry(geometry);
    }
}
