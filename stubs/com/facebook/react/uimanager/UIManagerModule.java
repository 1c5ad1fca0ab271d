// Stand-in for React Native's UIManagerModule (the bridge's native libraries do not load here).
package com.facebook.react.uimanager;

import android.view.View;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;

import java.util.List;

/**
 * JS creates and updates native views here; each operation and UI block runs at once, on the
 * caller's thread.
 */
public class UIManagerModule extends ReactContextBaseJavaModule {
  private final NativeViewHierarchyManager mNativeViewHierarchyManager;

  public UIManagerModule(ReactApplicationContext reactContext, List<ViewManager> viewManagersList,
                         int minTimeLeftInFrameForNonBatchedOperationMs) {
    super(reactContext);
    mNativeViewHierarchyManager = new NativeViewHierarchyManager(viewManagersList);
  }

  @Override
  public String getName() {
    return "UIManager";
  }

  @ReactMethod
  public void createView(int tag, String className, int rootViewTag, ReadableMap props) {
    ReactApplicationContext reactContext = getReactApplicationContext();
    mNativeViewHierarchyManager.createView(new ThemedReactContext(reactContext, reactContext), tag, className, props);
  }

  @ReactMethod
  public void updateView(int tag, String className, ReadableMap props) {
    mNativeViewHierarchyManager.updateProperties(tag, props);
  }

  public View resolveView(int tag) {
    return mNativeViewHierarchyManager.resolveView(tag);
  }

  public void addUIBlock(UIBlock block) {
    block.execute(mNativeViewHierarchyManager);
  }
}
