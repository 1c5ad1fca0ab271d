// Stand-in for React Native's Callback (the bridge's native libraries do not load here).
package com.facebook.react.bridge;

public interface Callback {
  void invoke(Object... args);
}
