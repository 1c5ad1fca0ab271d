/*
 * Parses geometry JSON strings with Gson into a single geometry or arrays of the three geometry
 * types, then stamps each parsed geometry with an id derived from its contents. The id is a pair
 * of bond angle count and electron angle count, set after parsing so it replaces anything Gson
 * read.
 */
package loading.shared;

import com.google.gson.Gson;

import ixteno.bonds.geometry_maps.loading.GeometryAssetLoader;
import ixteno.bonds.molecule_rendering.geometry.DoubleCentralElementGeometry;
import ixteno.bonds.molecule_rendering.geometry.Geometry;
import ixteno.bonds.molecule_rendering.geometry.OuterCentralElementGeometry;
import ixteno.bonds.util.Pair;

public class GsonGeometryAssetLoader implements GeometryAssetLoader {

    private static Gson GSON = new Gson();
    
    @Override
    public OuterCentralElementGeometry[] loadOuterCentralElementGeometryArrayAsset(String assetJson) {
        OuterCentralElementGeometry[] geoms = GSON.fromJson(assetJson, OuterCentralElementGeometry[].class);
        // Arrays of the geometry subclasses pass to setIds(Geometry[]) through array covariance,
        // so one helper serves all three array types.
        setIds(geoms);
        return geoms;
    }

    @Override
    public DoubleCentralElementGeometry[] loadDoubleCentralElementGeometryArrayAsset(String assetJson) {
        DoubleCentralElementGeometry[] geoms = GSON.fromJson(assetJson, DoubleCentralElementGeometry[].class);
        setIds(geoms);
        return geoms;
    }

    @Override
    public Geometry[] loadGeometryArrayAsset(String assetJson) {
        Geometry[] geoms = GSON.fromJson(assetJson, Geometry[].class);
        setIds(geoms);
        return geoms;
    }

    @Override
    public Geometry loadGeometryAsset(String assetJson) {
        Geometry geom = GSON.fromJson(assetJson, Geometry.class);
        setId(geom);
        return geom;
    }
    
    private static void setIds(Geometry[] geoms) {
        for (Geometry geometry : geoms) {
            setId(geometry);
        }
    }

    private static void setId(Geometry geom) {
        // A missing angle array counts as zero; for example four bond angles and no electron
        // angles give the id (4, 0).
        int bondCount = geom.getBondAngles() == null ? 0 : geom.getBondAngles().length;
        int electronPairCount = geom.getElectronAngles() == null ? 0 : geom.getElectronAngles().length;
        geom.setId(new Pair<Integer, Integer>(bondCount, electronPairCount));
    }
}
