// Stand-in for React Native's PromiseImpl (the bridge's native libraries do not load here).
package com.facebook.react.bridge;

/** Settles once: the first resolve or reject reaches JS's callback, later ones are dropped. */
public class PromiseImpl implements Promise {
  private Callback mResolve;
  private Callback mReject;

  public PromiseImpl(Callback resolve, Callback reject) {
    mResolve = resolve;
    mReject = reject;
  }

  @Override
  public void resolve(Object value) {
    if (mResolve != null) {
      mResolve.invoke(value);
    }
    mResolve = mReject = null;
  }

  @Override
  public void reject(String code, String message) {
    if (mReject != null) {
      WritableMap errorInfo = Arguments.createMap();
      errorInfo.putString("code", code);
      errorInfo.putString("message", message);
      mReject.invoke(errorInfo);
    }
    mResolve = mReject = null;
  }
}
