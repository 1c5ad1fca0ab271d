// Stand-in for React Native's ReactApplication (the bridge's native libraries do not load here).
package com.facebook.react;

public interface ReactApplication {
  ReactNativeHost getReactNativeHost();
}
