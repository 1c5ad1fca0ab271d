// Stand-in for React Native's WritableArray (the bridge's native libraries do not load here).
package com.facebook.react.bridge;

public interface WritableArray extends ReadableArray {
  void pushString(String value);
}
