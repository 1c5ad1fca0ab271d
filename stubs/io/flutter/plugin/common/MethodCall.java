// Stand-in for Flutter's MethodCall (Flutter's embedding and engine are not served here).
package io.flutter.plugin.common;

import java.util.Map;

public final class MethodCall {
  public final String method;
  public final Object arguments;

  public MethodCall(String method, Object arguments) {
    this.method = method;
    this.arguments = arguments;
  }

  @SuppressWarnings("unchecked")
  public <T> T argument(String key) {
    return (T) ((Map<?, ?>) arguments).get(key);
  }
}
