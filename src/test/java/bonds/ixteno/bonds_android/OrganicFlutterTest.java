/*
 * Opens the Flutter screen the way JS does. The test calls the module's
 * launchOrganicFlutterScreen, takes the intent that the call started from JsSide's activity, and
 * builds the activity from that intent. DartSide is a field, so its dartMain is installed before
 * any screen's engine runs it. The tests then check what Dart receives, what Dart's calls send on
 * to JS, and what closing the screen reports.
 */
package bonds.ixteno.bonds_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.Map;

import bonds.ixteno.bonds_android.organic_module.OrganicFlutterActivity;
import bonds.ixteno.bonds_android.organic_module.OrganicFlutterModule;

/**
 * The Flutter screen that JS opens through OrganicFlutterModule, with JS and Dart played by JsSide
 * and DartSide (PLAN job 14).
 */
@RunWith(RobolectricTestRunner.class)
public class OrganicFlutterTest {
  private final DartSide dart = new DartSide();
  private final JsSide js = new JsSide();

  /**
   * Robolectric records a started activity without running it, so the test pulls the next started
   * intent and drives it through setup: create, start, then resume. params may be null.
   */
  private ActivityController<OrganicFlutterActivity> launch(String params) {
    js.context.getNativeModule(OrganicFlutterModule.class).launchOrganicFlutterScreen(params);
    return Robolectric.buildActivity(OrganicFlutterActivity.class, shadowOf(js.activity).getNextStartedActivity()).setup();
  }

  @Test
  public void dartGetsTheParamsOnceTheScreenShowsAndItsToggleReachesJs() {
    // The launch call reaches Dart only once setup has finished, and its arguments are the params
    // string exactly as JS passed it.
    launch("{\"problem\":1}");
    assertEquals("METHOD_LAUNCH_ORGANIC", dart.received.get(0).method);
    assertEquals("{\"problem\":1}", dart.received.get(0).arguments);
    // DartSide returns the platform's success value, which is null here. The toggle arrives at JS
    // as one event whose data is the bare static id, not the argument map.
    assertNull(dart.send("METHOD_TOGGLE_ADD_REMOVE_PROBLEM", Map.of("ARGUMENT_STATIC_ID", "p1")));
    assertEquals(List.of(new JsSide.Event("METHOD_TOGGLE_ADD_REMOVE_PROBLEM", "p1")), js.events);
  }

  @Test
  public void launchedWithoutParamsDartGetsNull() {
    // An intent from buildIntent carries no params, yet Dart still receives the launch call, with
    // null arguments.
    Robolectric.buildActivity(OrganicFlutterActivity.class, OrganicFlutterActivity.buildIntent(js.activity)).setup();
    assertEquals("METHOD_LAUNCH_ORGANIC", dart.received.get(0).method);
    assertNull(dart.received.get(0).arguments);
  }

  @Test
  public void anyOtherMethodIsNotImplemented() {
    launch(null);
    // The string comes from DartSide's notImplemented callback, and the platform sends nothing to
    // JS for the unknown method.
    assertEquals("not implemented", dart.send("METHOD_OTHER", null));
    assertTrue(js.events.isEmpty());
  }

  @Test
  public void closingTheScreenTellsJs() {
    // Walking the lifecycle to destroy sends exactly one event with null data.
    launch(null).pause().stop().destroy();
    assertEquals(List.of(new JsSide.Event("ON_DESTROY_ORGANIC_FLUTTER_SCREEN", null)), js.events);
  }
}
