// Stand-in for React Native's NativeModule (the bridge's native libraries do not load here).
package com.facebook.react.bridge;

public interface NativeModule {
  String getName();
}
