/*
 * Hosts a Flutter screen on its own engine, opened from React Native, and relays messages between
 * Dart and React Native JS. configureFlutterEngine opens the method channel and gets the JS event
 * emitter. Once the Flutter UI shows, the launch params from the intent extra go to Dart. Dart's
 * toggle calls are re-emitted as JS events, and destroying the screen sends one more JS event. The
 * later callbacks depend on the fields that configureFlutterEngine sets.
 */
package bonds.ixteno.bonds_android.organic_module;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;

public class OrganicFlutterActivity extends FlutterActivity {

    /**
     * Both fields stay null until configureFlutterEngine assigns them, and onFlutterUiDisplayed
     * and onDestroy use them without checks.
     */
    private MethodChannel channel = null;
    private DeviceEventManagerModule.RCTDeviceEventEmitter rctEventEmitter = null;

    /**
     * Intent extra key under which buildIntent stores the launch params string that
     * onFlutterUiDisplayed reads back.
     */
    public static final String EXTRA_FLUTTER_LAUNCH_PARAMS = "EXTRA_FLUTTER_LAUNCH_PARAMS";

    private static final String CHANNEL_NAME = "101edu.co/organic";

    /**
     * Serves both as the method name Dart calls and as the JS event name the call is re-emitted
     * under.
     */
    private static final String METHOD_TOGGLE_ADD_REMOVE_PROBLEM = "METHOD_TOGGLE_ADD_REMOVE_PROBLEM";
    private static final String ARGUMENT_STATIC_ID = "ARGUMENT_STATIC_ID";

    private static final String METHOD_LAUNCH_ORGANIC = "METHOD_LAUNCH_ORGANIC";

    private static final String ON_DESTROY_ORGANIC_FLUTTER_SCREEN = "ON_DESTROY_ORGANIC_FLUTTER_SCREEN";

    /**
     * Same intent as the one-argument overload, plus the launch params string as an extra.
     */
    public static Intent buildIntent(Context context, String launchParams) {
        return buildIntent(context).putExtra(OrganicFlutterActivity.EXTRA_FLUTTER_LAUNCH_PARAMS, launchParams);
    }

    public static Intent buildIntent(Context context) {
        // NewEngineIntentBuilder makes the activity create a fresh Flutter engine for each launch
        // instead of using a cached one.
        return new NewEngineIntentBuilder(OrganicFlutterActivity.class).build(context);
    }

    @Override
    public void onFlutterUiDisplayed() {
        Bundle bundle = getIntent().getExtras();
        // If the intent came from the one-argument buildIntent, the key is absent, getString
        // returns null, and Dart receives null.
        String launchParams = bundle.getString(OrganicFlutterActivity.EXTRA_FLUTTER_LAUNCH_PARAMS);

        // Runs from the embedding's first-frame callback, so the params reach Dart once its UI is
        // up; no reply is awaited.
        channel.invokeMethod(METHOD_LAUNCH_ORGANIC, launchParams);
    }

    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        super.configureFlutterEngine(flutterEngine);
        // The application must implement ReactApplication for this cast; the emitter is taken from
        // whatever React context is current at this moment.
        ReactContext reactContext = ((ReactApplication) this.getApplication()).getReactNativeHost().getReactInstanceManager().getCurrentReactContext();
        rctEventEmitter = reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class);
        channel = new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), CHANNEL_NAME);

        // A toggle call is forwarded and answered with success(null); any other method gets
        // notImplemented, which Dart sees as a missing-plugin error.
        channel.setMethodCallHandler((call, result) -> {
            if (call.method.equals(METHOD_TOGGLE_ADD_REMOVE_PROBLEM)) {
                String staticId = call.argument(ARGUMENT_STATIC_ID);
                rctEventEmitter.emit(METHOD_TOGGLE_ADD_REMOVE_PROBLEM, staticId);
                result.success(null);
            } else {
                result.notImplemented();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Emitted with a null payload only to tell JS the Flutter screen has closed.
        rctEventEmitter.emit(ON_DESTROY_ORGANIC_FLUTTER_SCREEN, null);
    }
}
