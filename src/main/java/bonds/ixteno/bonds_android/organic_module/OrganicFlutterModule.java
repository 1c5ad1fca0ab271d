/*
 * React Native module that lets JS open the Flutter screen: it builds the intent through
 * OrganicFlutterActivity.buildIntent and starts it from the current activity.
 */
package bonds.ixteno.bonds_android.organic_module;

import android.content.Intent;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class OrganicFlutterModule extends ReactContextBaseJavaModule {
    private static final String NAME = "OrganicFlutterModule";

    OrganicFlutterModule(ReactApplicationContext context) {
        super(context);
    }

    /**
     * Exposed to JS; launchParams passes through as an opaque string.
     */
    @ReactMethod
    public void launchOrganicFlutterScreen(String launchParams) {
        Intent intent = OrganicFlutterActivity.buildIntent(getCurrentActivity(), launchParams);
        getCurrentActivity().startActivity(intent);
    }

    @Override
    public String getName() {
        // JS looks the module up by this name.
        return NAME;
    }
}
