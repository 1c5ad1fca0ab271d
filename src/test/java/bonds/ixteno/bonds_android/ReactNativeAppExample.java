/*
 * Runs a scripted session against the real Application and prints each step. First it creates a
 * view with props set before its game starts. Then it makes module calls by tag, replays every
 * prop one update at a time, and finally opens, drives and closes the Flutter screen. After each
 * printed step, print(String) empties both the JS event list and the Dart call list. Each step's
 * output therefore shows only what arrived since the step before. Each result is printed rather
 * than asserted.
 */
package bonds.ixteno.bonds_android;

import static org.robolectric.Shadows.shadowOf;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

import bonds.ixteno.bonds_android.nativemoleculeview.NativeMoleculeModule;
import bonds.ixteno.bonds_android.organic_module.OrganicFlutterActivity;
import bonds.ixteno.bonds_android.organic_module.OrganicFlutterModule;
import playn.android.GlThread;

/**
 * The React Native app's start, under Robolectric: plays JS (and Dart for the Flutter screen)
 * against the app's real Application, packages, modules and views, and prints what comes back.
 * Run on request only:
 * mvn -q test -Dtest=ReactNativeAppExample -Dmolecule=examples/methane.json
 */
@RunWith(RobolectricTestRunner.class)
public class ReactNativeAppExample {
  private final JsSide js = new JsSide();
  private final DartSide dart = new DartSide();

  @Test
  public void run() throws Exception {
    // Requires the molecule system property to name a JSON file. If the property is missing, this
    // line fails before any step runs.
    String molecule = Files.readString(Paths.get(System.getProperty("molecule")), StandardCharsets.UTF_8).trim();
    NativeMoleculeModule module = js.molecules;
    // Every view call uses this tag. Tag 99 is used later as a tag with no view behind it.
    int tag = 2;
    System.out.println("molecule: " + molecule);

    // Both props are set on the view before the GL thread starts the game. The rules test checks
    // that props set this early are replayed once the game is running.
    GlThread.start(js.createView(tag, "setMolecule", molecule, "renderEverythingDeselected", true));
    print("createView " + tag + " {setMolecule, renderEverythingDeselected: true}, then the GL thread starts its game");
    print("getMoleculeJsonString(" + tag + ")", JsSide.await(p -> module.getMoleculeJsonString(tag, p)));
    print("getMoleculeHashExact", JsSide.await(p -> module.getMoleculeHashExact(molecule, p)));
    print("getMoleculeHashIsoform", JsSide.await(p -> module.getMoleculeHashIsoform(molecule, p)));
    // Checks the molecule against a required list that holds only itself. These answers give a
    // baseline for the edited molecule's answers further down.
    print("getAnswerExact(molecule, [molecule])", JsSide.await(p -> module.getAnswerExact(molecule, array(molecule), p)));
    print("getAnswerIsoform(molecule, [molecule])", JsSide.await(p -> module.getAnswerIsoform(molecule, array(molecule), p)));
    print("toggleShowFormalCharge(" + tag + ")", JsSide.await(p -> module.toggleShowFormalCharge(tag, p)));
    print("toggleShowValenceElectronCount(" + tag + ")", JsSide.await(p -> module.toggleShowValenceElectronCount(tag, p)));
    // Touch is followed by let-go with the same scaled value. The events printed under each of the
    // two steps show which one sends a controls event.
    print("rightSliderTouchedScaled(" + tag + ", 3)", JsSide.await(p -> module.rightSliderTouchedScaled(tag, 3, p)));
    print("rightSliderLetGoScaled(" + tag + ", 3)", JsSide.await(p -> module.rightSliderLetGoScaled(tag, 3, p)));
    // Passes an atomic number for the selection. The jobs test reads the same value back from the
    // model's atomic-number map.
    print("periodicTableElementClicked(" + tag + ", 7)", JsSide.await(p -> module.periodicTableElementClicked(tag, 7, p)));
    // The promise resolves with the view's JSON string, so the cast holds. The string is kept so
    // that it can be checked against the original molecule.
    String edited = (String) JsSide.await(p -> module.getMoleculeJsonString(tag, p));
    print("getMoleculeJsonString(" + tag + ")", edited);
    print("getAnswerExact(edited, [molecule])", JsSide.await(p -> module.getAnswerExact(edited, array(molecule), p)));
    print("getAnswerIsoform(edited, [molecule])", JsSide.await(p -> module.getAnswerIsoform(edited, array(molecule), p)));
    print("undo(" + tag + ")", JsSide.await(p -> module.undo(tag, p)));
    print("reset(" + tag + ")", JsSide.await(p -> module.reset(tag, p)));
    // With no view at tag 99, the promise is rejected. The rejection map with its code and message
    // is what gets printed.
    print("getMoleculeJsonString(99), no such view", JsSide.await(p -> module.getMoleculeJsonString(99, p)));

    // Key and value pairs in the order they are applied. Each pair is sent as its own updateView,
    // so the effects of every prop print separately.
    Object[] props = {"setMolecule", molecule, "rightSliderTouchedScaled", 2, "rightSliderLetGoScaled", 2,
        "leftSliderTouchedScaled", 1, "leftSliderLetGoScaled", 1, "toggleShowFormalCharge", true,
        "toggleShowValenceElectronCount", true, "periodicTableElementClicked", 8, "renderEverythingDeselected", true,
        "reset", true};
    for (int i = 0; i < props.length; i += 2) {
      js.setProps(tag, props[i], props[i + 1]);
      // At index 0 the label prints the word molecule instead of the full JSON.
      print("prop " + props[i] + " = " + (i == 0 ? "molecule" : props[i + 1]));
    }
    print("getMoleculeJsonString(" + tag + ")", JsSide.await(p -> module.getMoleculeJsonString(tag, p)));

    js.context.getNativeModule(OrganicFlutterModule.class).launchOrganicFlutterScreen("{\"problem\":\"example\"}");
    // The intent is taken from JsSide's activity, as in OrganicFlutterTest, because the module
    // starts the screen from that activity.
    ActivityController<OrganicFlutterActivity> screen =
        Robolectric.buildActivity(OrganicFlutterActivity.class, shadowOf(js.activity).getNextStartedActivity()).setup();
    print("launchOrganicFlutterScreen({\"problem\":\"example\"}), and the screen shows");
    // Each toggle should show up under its step as a JS event carrying that static id.
    for (String staticId : new String[] {"problem-1", "problem-2"}) {
      print("Dart sends METHOD_TOGGLE_ADD_REMOVE_PROBLEM {ARGUMENT_STATIC_ID: " + staticId + "}",
          dart.send("METHOD_TOGGLE_ADD_REMOVE_PROBLEM", Map.of("ARGUMENT_STATIC_ID", staticId)));
    }
    // DartSide reports an unhandled method as the text not implemented.
    print("Dart sends METHOD_UNKNOWN", dart.send("METHOD_UNKNOWN", null));
    // Walking the screen to destroy should print the close event that JS receives.
    screen.pause().stop().destroy();
    print("the screen closes");
  }

  /**
   * The required molecules as a WritableArray of strings, in the order they are given, which is
   * how JS passes them.
   */
  private static WritableArray array(String... values) {
    WritableArray array = Arguments.createArray();
    for (String value : values) {
      array.pushString(value);
    }
    return array;
  }

  private void print(String step, Object returned) {
    print(step + " -> " + returned);
  }

  /** Prints a step, then what JS and Dart got since the last one. */
  private void print(String step) {
    System.out.println(step);
    js.events.forEach(event -> System.out.println("  JS got " + event.name() + ": " + event.data()));
    dart.received.forEach(call -> System.out.println("  Dart got " + call.method + ": " + call.arguments));
    // Both lists are cleared only after printing, so anything that arrives between steps is
    // credited to the next step.
    js.events.clear();
    dart.received.clear();
  }
}
