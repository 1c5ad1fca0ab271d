// Stand-in for Flutter's FlutterActivity (Flutter's embedding and engine are not served here).
package io.flutter.embedding.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import io.flutter.embedding.engine.FlutterEngine;

/**
 * Makes a new engine on create and configures it, runs Dart on start, and tells the subclass once
 * its window shows the Flutter UI.
 */
public class FlutterActivity extends Activity {
  private FlutterEngine flutterEngine;

  public static class NewEngineIntentBuilder {
    private final Class<? extends FlutterActivity> activityClass;

    public NewEngineIntentBuilder(Class<? extends FlutterActivity> activityClass) {
      this.activityClass = activityClass;
    }

    public Intent build(Context context) {
      // The engine's own extras, so the intent carries extras even when the caller adds none.
      return new Intent(context, activityClass).putExtra("destroy_engine_with_activity", true);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    flutterEngine = new FlutterEngine(this);
    configureFlutterEngine(flutterEngine);
  }

  @Override
  protected void onStart() {
    super.onStart();
    flutterEngine.getDartExecutor().executeDartEntrypoint();
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    onFlutterUiDisplayed();
  }

  public void configureFlutterEngine(FlutterEngine flutterEngine) {
  }

  public void onFlutterUiDisplayed() {
  }
}
