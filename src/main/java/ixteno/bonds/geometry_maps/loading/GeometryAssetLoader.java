package ixteno.bonds.geometry_maps.loading;

import ixteno.bonds.molecule_rendering.geometry.DoubleCentralElementGeometry;
import ixteno.bonds.molecule_rendering.geometry.Geometry;
import ixteno.bonds.molecule_rendering.geometry.OuterCentralElementGeometry;

/**
 * Loads geometry definitions from an asset's JSON text, either as a single Geometry or as one of
 * three typed arrays.
 */
public interface GeometryAssetLoader {

    Geometry loadGeometryAsset(String assetJson);

    Geometry[] loadGeometryArrayAsset(String assetJson);

    OuterCentralElementGeometry[] loadOuterCentralElementGeometryArrayAsset(String assetJson);

    DoubleCentralElementGeometry[] loadDoubleCentralElementGeometryArrayAsset(String assetJson);
}
