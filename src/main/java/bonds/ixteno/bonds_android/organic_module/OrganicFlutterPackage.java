/*
 * Gives React Native one native module, bound to the context passed in, and no view managers.
 */
package bonds.ixteno.bonds_android.organic_module;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Registers OrganicFlutterModule, whose constructor is package-private. It has no views.
 */
public class OrganicFlutterPackage implements ReactPackage {
  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
    // Each call builds a new module bound to that call's reactContext.
    return Arrays.<NativeModule>asList(new OrganicFlutterModule(reactContext));
  }

  @Override
  public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
    // An empty list registers no view types, so this package adds nothing to the UI manager.
    return Collections.emptyList();
  }
}
