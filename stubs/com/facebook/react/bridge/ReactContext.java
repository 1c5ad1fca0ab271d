// Stand-in for React Native's ReactContext (the bridge's native libraries do not load here).
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

/** Holds the instance's native modules, and JS's side of each JS module, which calls reach when made. */
public class ReactContext extends ContextWrapper {
  private final Map<Class<?>, NativeModule> mNativeModules = new HashMap<>();
  private final Map<Class<?>, JavaScriptModule> mJSModules = new HashMap<>();
  private Activity mCurrentActivity;

  public ReactContext(Context base) {
    super(base);
  }

  /** Stand-in only: the instance manager registers each native module it makes. */
  public void registerNativeModule(NativeModule module) {
    mNativeModules.put(module.getClass(), module);
  }

  /** Stand-in only: the code that plays JS registers its side of a JS module. */
  public <T extends JavaScriptModule> void registerJSModule(Class<T> jsInterface, T jsModule) {
    mJSModules.put(jsInterface, jsModule);
  }

  public <T extends JavaScriptModule> T getJSModule(Class<T> jsInterface) {
    return jsInterface.cast(Proxy.newProxyInstance(jsInterface.getClassLoader(), new Class<?>[] {jsInterface},
        (proxy, method, args) -> method.invoke(mJSModules.get(jsInterface), args)));
  }

  public <T extends NativeModule> T getNativeModule(Class<T> nativeModuleInterface) {
    return nativeModuleInterface.cast(mNativeModules.get(nativeModuleInterface));
  }

  public Activity getCurrentActivity() {
    return mCurrentActivity;
  }

  public void onHostResume(Activity activity) {
    mCurrentActivity = activity;
  }
}
