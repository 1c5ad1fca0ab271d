package bonds.ixteno.bonds_android;

import java.util.ArrayList;
import java.util.List;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * Plays the Flutter screen's Dart: once the engine runs it, its channel hears the platform's calls
 * and sends its own.
 */
class DartSide {
  final List<MethodCall> received = new ArrayList<>();
  private MethodChannel channel;

  DartSide() {
    DartExecutor.dartMain = messenger -> {
      channel = new MethodChannel(messenger, "101edu.co/organic");
      channel.setMethodCallHandler((call, result) -> {
        received.add(call);
        result.success(null);
      });
    };
  }

  /** Sends a call to the platform and returns its answer: the result, "not implemented", or "no answer". */
  Object send(String method, Object arguments) {
    Object[] answer = {"no answer"};
    channel.invokeMethod(method, arguments, new MethodChannel.Result() {
      @Override
      public void success(Object result) {
        answer[0] = result;
      }

      @Override
      public void notImplemented() {
        answer[0] = "not implemented";
      }
    });
    return answer[0];
  }
}
