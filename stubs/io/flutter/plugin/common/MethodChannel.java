// Stand-in for Flutter's MethodChannel (Flutter's embedding and engine are not served here).
package io.flutter.plugin.common;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.ByteBuffer;

/**
 * A named channel on a messenger: a call sent on it reaches the handler that the other side set on
 * the same name, and that handler's answer comes back (none at all: not implemented). Calls and
 * answers cross as bytes, written with Java serialization.
 */
public class MethodChannel {
  private final BinaryMessenger messenger;
  private final String name;

  public MethodChannel(BinaryMessenger messenger, String name) {
    this.messenger = messenger;
    this.name = name;
  }

  public void invokeMethod(String method, Object arguments) {
    invokeMethod(method, arguments, null);
  }

  public void invokeMethod(String method, Object arguments, Result callback) {
    messenger.send(name, encode(new Object[] {method, arguments}), callback == null ? null : reply -> {
      if (reply == null) {
        callback.notImplemented();
      } else {
        callback.success(decode(reply)[0]);
      }
    });
  }

  public void setMethodCallHandler(MethodCallHandler handler) {
    messenger.setMessageHandler(name, handler == null ? null : (message, reply) -> {
      Object[] call = decode(message);
      handler.onMethodCall(new MethodCall((String) call[0], call[1]), new Result() {
        @Override
        public void success(Object result) {
          reply.reply(encode(new Object[] {result}));
        }

        @Override
        public void notImplemented() {
          reply.reply(null);
        }
      });
    });
  }

  private static ByteBuffer encode(Object[] values) {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
      out.writeObject(values);
    } catch (IOException e) {
      throw new IllegalArgumentException(e);
    }
    return ByteBuffer.wrap(bytes.toByteArray());
  }

  private static Object[] decode(ByteBuffer message) {
    try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(message.array()))) {
      return (Object[]) in.readObject();
    } catch (IOException | ClassNotFoundException e) {
      throw new IllegalArgumentException(e);
    }
  }

  public interface Result {
    void success(Object result);

    void notImplemented();
  }

  public interface MethodCallHandler {
    void onMethodCall(MethodCall call, Result result);
  }
}
