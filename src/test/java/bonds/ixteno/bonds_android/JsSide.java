package bonds.ixteno.bonds_android;

import android.app.Activity;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.uimanager.UIManagerModule;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import bonds.ixteno.bonds_android.nativemoleculeview.NativeMoleculeModule;
import bonds.ixteno.bonds_android.nativemoleculeview.NativeMoleculeView;

/**
 * Plays JS against the app's real Application: starts its React instance with an activity current,
 * hears its events, makes and updates molecule views, and awaits module calls.
 */
class JsSide {
  record Event(String name, Object data) { }

  final List<Event> events = new ArrayList<>();
  final ReactInstanceManager manager =
      ((ReactApplication) RuntimeEnvironment.getApplication()).getReactNativeHost().getReactInstanceManager();
  final ReactContext context;
  final UIManagerModule ui;
  final NativeMoleculeModule molecules;
  final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

  JsSide() {
    manager.createReactContextInBackground();
    context = manager.getCurrentReactContext();
    context.registerJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class,
        (name, data) -> events.add(new Event(name, data)));
    manager.onHostResume(activity);
    ui = context.getNativeModule(UIManagerModule.class);
    molecules = context.getNativeModule(NativeMoleculeModule.class);
  }

  /** A molecule's JSON from examples/, as the engine wrote it. */
  static String molecule(String name) {
    try {
      return Files.readString(Paths.get("examples", name + ".json")).trim();
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  /** Builds a props map from keys and values (strings, numbers, booleans), as JS sends them. */
  static WritableMap props(Object... keysAndValues) {
    WritableMap map = Arguments.createMap();
    for (int i = 0; i < keysAndValues.length; i += 2) {
      String key = (String) keysAndValues[i];
      Object value = keysAndValues[i + 1];
      if (value instanceof String) {
        map.putString(key, (String) value);
      } else if (value instanceof Boolean) {
        map.putBoolean(key, (Boolean) value);
      } else {
        map.putDouble(key, ((Number) value).doubleValue());
      }
    }
    return map;
  }

  NativeMoleculeView createView(int tag, Object... props) {
    ui.createView(tag, "NativeMoleculeView", 1, props(props));
    return (NativeMoleculeView) ui.resolveView(tag);
  }

  void setProps(int tag, Object... props) {
    ui.updateView(tag, "NativeMoleculeView", props(props));
  }

  /** Calls a module method as JS awaits it: returns what the promise settled with (a rejection's {code, message}). */
  static Object await(Consumer<Promise> call) {
    Object[] settled = {"unsettled"};
    call.accept(new PromiseImpl(args -> settled[0] = args[0], args -> settled[0] = args[0]));
    return settled[0];
  }
}
