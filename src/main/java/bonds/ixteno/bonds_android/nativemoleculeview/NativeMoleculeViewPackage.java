/*
 * Registers the molecule native module and its view manager as one package, so both appear to
 * React Native together.
 */
package bonds.ixteno.bonds_android.nativemoleculeview;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.List;

public class NativeMoleculeViewPackage implements ReactPackage {
  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
    // Creates a single module instance for the given application context.
    return Arrays.<NativeModule>asList(new NativeMoleculeModule(reactContext));
  }

  @Override
  public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
    return Arrays.<ViewManager>asList(
      new NativeMoleculeViewManager()
    );
  }
}
