// Stand-in for React Native's UIBlock (the bridge's native libraries do not load here).
package com.facebook.react.uimanager;

public interface UIBlock {
  void execute(NativeViewHierarchyManager nativeViewHierarchyManager);
}
