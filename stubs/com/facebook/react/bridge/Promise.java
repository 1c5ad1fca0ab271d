// Stand-in for React Native's Promise (the bridge's native libraries do not load here).
package com.facebook.react.bridge;

public interface Promise {
  void resolve(Object value);

  void reject(String code, String message);
}
