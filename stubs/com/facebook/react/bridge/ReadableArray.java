// Stand-in for React Native's ReadableArray (the bridge's native libraries do not load here).
package com.facebook.react.bridge;

public interface ReadableArray {
  int size();

  String getString(int index);
}
