// Stand-in for React Native's JavaScriptModule (the bridge's native libraries do not load here).
package com.facebook.react.bridge;

public interface JavaScriptModule {
}
