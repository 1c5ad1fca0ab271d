/*
 * Builds a RendererEngine for iOS: the factory runs the one-time platform setup first, then
 * constructs the engine with a Gson geometry asset loader handed to the superclass.
 */
package loading.ios;

import loading.shared.GsonGeometryAssetLoader;

import ixteno.bonds.geometry_maps.loading.GeometryAssetLoader;
import ixteno.bonds.renderer.RendererEngine;

public class IosRendererEngine extends RendererEngine {

    public static IosRendererEngine create() {
        IosPlatformInitializer.initializePlatformSafe();
        return new IosRendererEngine();
    }
    
    private IosRendererEngine() {
        this(new GsonGeometryAssetLoader());
    }

    private IosRendererEngine(GeometryAssetLoader geometryAssetLoader) {
        super(geometryAssetLoader);
    }
}
