// Stand-in for React Native's ReactInstanceManager (the bridge's native libraries do not load here).
package com.facebook.react;

import android.app.Activity;
import android.content.Context;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.UIManagerModule;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.List;

public class ReactInstanceManager {
  private final Context mApplicationContext;
  private final List<ReactPackage> mPackages;
  private ReactContext mCurrentReactContext;

  ReactInstanceManager(Context applicationContext, List<ReactPackage> packages) {
    mApplicationContext = applicationContext;
    mPackages = packages;
  }

  /**
   * Makes the React context with every package's native modules, and the UI manager with the
   * packages' view managers.
   */
  public void createReactContextInBackground() {
    // The context is built at once on the caller's thread, unlike React Native, which builds it on
    // a background thread.
    ReactApplicationContext reactContext = new ReactApplicationContext(mApplicationContext);
    List<ViewManager> viewManagers = new ArrayList<>();
    for (ReactPackage reactPackage : mPackages) {
      for (NativeModule module : reactPackage.createNativeModules(reactContext)) {
        reactContext.registerNativeModule(module);
      }
      viewManagers.addAll(reactPackage.createViewManagers(reactContext));
    }
    reactContext.registerNativeModule(new UIManagerModule(reactContext, viewManagers, 0));
    mCurrentReactContext = reactContext;
  }

  public ReactContext getCurrentReactContext() {
    return mCurrentReactContext;
  }

  public void onHostResume(Activity activity) {
    mCurrentReactContext.onHostResume(activity);
  }
}
