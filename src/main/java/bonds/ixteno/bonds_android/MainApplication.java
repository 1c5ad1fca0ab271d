/*
 * Gives React Native one host, built when the Application is constructed, and returns that same
 * host on every call. The host's package list adds the molecule view package and the Flutter
 * screen package to each React instance it creates.
 */
package bonds.ixteno.bonds_android;

import android.app.Application;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;

import java.util.Arrays;
import java.util.List;

import bonds.ixteno.bonds_android.nativemoleculeview.NativeMoleculeViewPackage;
import bonds.ixteno.bonds_android.organic_module.OrganicFlutterPackage;

/**
 * The app's Application. Its host's instance manager holds the current React context, which
 * OrganicFlutterActivity reads.
 */
public class MainApplication extends Application implements ReactApplication {
  private final ReactNativeHost mReactNativeHost = new ReactNativeHost(this) {
    @Override
    protected List<ReactPackage> getPackages() {
      // The list is fixed at two packages. A native module or view that is not reachable from one
      // of them is not registered with React.
      return Arrays.<ReactPackage>asList(new NativeMoleculeViewPackage(), new OrganicFlutterPackage());
    }
  };

  @Override
  public ReactNativeHost getReactNativeHost() {
    return mReactNativeHost;
  }
}
