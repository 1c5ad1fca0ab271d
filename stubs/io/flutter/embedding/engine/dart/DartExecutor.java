// Stand-in for Flutter's DartExecutor (Flutter's embedding and engine are not served here).
package io.flutter.embedding.engine.dart;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import io.flutter.plugin.common.BinaryMessenger;

/**
 * Runs the Dart program and joins its messenger to the platform's: a message sent on one side
 * reaches the handler set on the other side under the same channel name.
 */
public class DartExecutor {
  /** Stand-in only: the Dart program, played by the code that sets it; it gets Dart's messenger. */
  public static Consumer<BinaryMessenger> dartMain;

  private final Side platform = new Side();
  private final Side dart = new Side();
  private boolean isApplicationRunning;

  public DartExecutor() {
    platform.other = dart;
    dart.other = platform;
  }

  /** Stand-in only: starts the Dart program, once. */
  public void executeDartEntrypoint() {
    if (!isApplicationRunning) {
      isApplicationRunning = true;
      dartMain.accept(dart);
    }
  }

  public BinaryMessenger getBinaryMessenger() {
    return platform;
  }

  private static class Side implements BinaryMessenger {
    private final Map<String, BinaryMessageHandler> handlers = new HashMap<>();
    private Side other;

    @Override
    public void send(String channel, ByteBuffer message, BinaryReply callback) {
      BinaryMessageHandler handler = other.handlers.get(channel);
      BinaryReply reply = callback == null ? answer -> { } : callback;
      if (handler == null) {
        reply.reply(null);
      } else {
        handler.onMessage(message, reply);
      }
    }

    @Override
    public void setMessageHandler(String channel, BinaryMessageHandler handler) {
      handlers.put(channel, handler);
    }
  }
}
