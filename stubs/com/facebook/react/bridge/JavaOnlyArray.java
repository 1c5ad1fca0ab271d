// Stand-in for React Native's JavaOnlyArray (the bridge's native libraries do not load here).
package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.List;

/** An array held in Java: it keeps what is pushed to it, in order. */
public class JavaOnlyArray implements ReadableArray, WritableArray {
  private final List<Object> mBackingList = new ArrayList<>();

  @Override
  public int size() {
    return mBackingList.size();
  }

  @Override
  public String getString(int index) {
    return (String) mBackingList.get(index);
  }

  @Override
  public void pushString(String value) {
    mBackingList.add(value);
  }

  @Override
  public String toString() {
    return mBackingList.toString();
  }
}
