package ixteno.bonds.geometry_maps.loading;

import ixteno.bonds.molecule_rendering.geometry.DoubleCentralElementGeometry;
import ixteno.bonds.molecule_rendering.geometry.Geometry;
import ixteno.bonds.molecule_rendering.geometry.OuterCentralElementGeometry;

/**
 * Loads geometry definitions from the asset at inputAssetPath, either as a single Geometry or as
 * one of three typed arrays.
 */
public interface GeometryAssetLoader {

    Geometry loadGeometryAsset(String inputAssetPath);

    Geometry[] loadGeometryArrayAsset(String inputAssetPath);

    OuterCentralElementGeometry[] loadOuterCentralElementGeometryArrayAsset(String inputAssetPath);

    DoubleCentralElementGeometry[] loadDoubleCentralElementGeometryArrayAsset(String inputAssetPath);
}
