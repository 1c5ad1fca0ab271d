// Stand-in for React Native's DeviceEventManagerModule (the bridge's native libraries do not load here).
package com.facebook.react.modules.core;

import com.facebook.react.bridge.JavaScriptModule;

public class DeviceEventManagerModule {
  /** JS's event emitter: each event reaches the listeners JS added for its name. */
  public interface RCTDeviceEventEmitter extends JavaScriptModule {
    void emit(String eventName, Object data);
  }
}
