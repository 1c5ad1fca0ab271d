/*
 * Checks the native module and view jobs through the app's real Application. Each test gets a new
 * JsSide, while METHANE is read once from examples/methane.json for the whole class. Any test that
 * drives a view starts its game with GlThread.start before it makes view calls. model() reads the
 * engine's serialized model again on every call, so each assertion sees the state after the call
 * just before it.
 */
package bonds.ixteno.bonds_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Set;
import java.util.TreeSet;

import bonds.ixteno.bonds_android.nativemoleculeview.NativeMoleculeModule;
import bonds.ixteno.bonds_android.nativemoleculeview.NativeMoleculeView;
import bonds.ixteno.bonds_android.organic_module.OrganicFlutterModule;
import ixteno.bonds.model.serialization.SerializedMoleculeModel;
import ixteno.bonds.renderer.AnswerChecker;
import ixteno.bonds.renderer.RendererEngine;
import playn.android.GlThread;

/**
 * The React Native side's jobs, through the app's Application and packages, with JS played by
 * JsSide (PLAN jobs 11, 12, 13, 18).
 */
@RunWith(RobolectricTestRunner.class)
public class ReactNativeJobsTest {
  private static final String METHANE = JsSide.molecule("methane");
  private final JsSide js = new JsSide();
  private final NativeMoleculeModule module = js.molecules;

  @Test
  public void theApplicationRegistersBothPackagesAndGivesTheCurrentReactContext() {
    // Both modules come from the context that the Application's host built, which shows that the
    // host registered both packages.
    assertNotNull(js.manager.getCurrentReactContext().getNativeModule(NativeMoleculeModule.class));
    assertNotNull(js.manager.getCurrentReactContext().getNativeModule(OrganicFlutterModule.class));
    // createView casts what the UI manager resolves, so a non-null result means the view manager
    // produced a NativeMoleculeView for tag 2.
    assertNotNull(js.createView(2));
  }

  @Test
  public void moduleHashesAndAnswersAgainstTheRequiredMoleculesJson() {
    String silane = JsSide.molecule("silane");
    WritableArray required = Arguments.createArray();
    required.pushString(METHANE);
    // The module has to resolve with the same string that the static AnswerChecker hash gives for
    // the same JSON.
    assertEquals(AnswerChecker.getMoleculeHashExact(METHANE), JsSide.await(p -> module.getMoleculeHashExact(METHANE, p)));
    assertEquals(AnswerChecker.getMoleculeHashIsoform(METHANE), JsSide.await(p -> module.getMoleculeHashIsoform(METHANE, p)));

    // Methane checked against a list holding only methane must be correct, with that message and
    // with the exact hash.
    ReadableMap right = (ReadableMap) JsSide.await(p -> module.getAnswerExact(METHANE, required, p));
    assertTrue(right.getBoolean("isCorrect"));
    assertEquals("You have drawn the correct structure.", right.getString("errorType"));
    assertEquals(AnswerChecker.getMoleculeHashExact(METHANE), right.getString("moleculeHash"));
    // Silane checked against methane gives a wrong answer. The map repeats the molecule that was
    // submitted, not the required one, along with its isoform hash.
    ReadableMap wrong = (ReadableMap) JsSide.await(p -> module.getAnswerIsoform(silane, required, p));
    assertFalse(wrong.getBoolean("isCorrect"));
    assertEquals(silane, wrong.getString("molecule"));
    assertEquals(AnswerChecker.getMoleculeHashIsoform(silane), wrong.getString("moleculeHash"));
  }

  @Test
  public void moduleViewCallsByTag() throws Exception {
    NativeMoleculeView view = js.createView(2, "setMolecule", METHANE);
    GlThread.start(view);
    assertEquals(METHANE, JsSide.await(p -> module.getMoleculeJsonString(2, p)));
    // Each toggle resolves with a boolean. The expected values pin down the sequence for a newly
    // loaded methane.
    assertEquals(true, JsSide.await(p -> module.toggleShowFormalCharge(2, p)));
    assertEquals(true, JsSide.await(p -> module.toggleShowValenceElectronCount(2, p)));
    assertEquals(true, JsSide.await(p -> module.toggleShowFormalCharge(2, p)));

    // Clearing first means the counts below cover only the slider calls.
    js.events.clear();
    // Touching sets the model to the slider value but sends no event to JS.
    JsSide.await(p -> module.rightSliderTouchedScaled(2, 2, p));
    assertEquals(2, model(view).bonds.size());
    assertTrue(js.events.isEmpty());
    // Letting go at the value already reached leaves the model as it was and sends one controls
    // event.
    JsSide.await(p -> module.rightSliderLetGoScaled(2, 2, p));
    assertEquals(2, model(view).bonds.size());
    assertEquals(1, js.events.size());
    // Let-go at 3 followed by undo brings the bond count back to 2, so undo reverses the let-go
    // step.
    JsSide.await(p -> module.rightSliderLetGoScaled(2, 3, p));
    JsSide.await(p -> module.undo(2, p));
    assertEquals(2, model(view).bonds.size());
    // The clicked atomic number is written for element id 0.
    JsSide.await(p -> module.periodicTableElementClicked(2, 14, p));
    assertEquals(14, (int) model(view).elementIdToAtomicNumberMap.get(0));
    // reset is checked by the size of the child-to-parent map.
    JsSide.await(p -> module.reset(2, p));
    assertEquals(2, model(view).childToParentMap.size());
  }

  @Test
  public void eachPropReachesTheView() throws Exception {
    // A view made with no props can get its molecule as a prop after the game has started.
    NativeMoleculeView view = js.createView(2);
    GlThread.start(view);
    js.setProps(2, "setMolecule", METHANE);
    assertEquals(METHANE, view.getMoleculeJsonString());

    js.events.clear();
    // The touched props change the model and send no event. The two let-go props below send one
    // event each, which is why the count is 2.
    js.setProps(2, "rightSliderTouchedScaled", 2);
    assertEquals(2, model(view).bonds.size());
    js.setProps(2, "leftSliderTouchedScaled", 1);
    assertEquals(1, model(view).elementIdToElectronAbsoluteAnglesMap.get(0).size());
    assertTrue(js.events.isEmpty());
    js.setProps(2, "rightSliderLetGoScaled", 3);
    assertEquals(3, model(view).bonds.size());
    js.setProps(2, "leftSliderLetGoScaled", 0);
    assertEquals(0, model(view).elementIdToElectronAbsoluteAnglesMap.get(0).size());
    assertEquals(2, js.events.size());

    js.setProps(2, "periodicTableElementClicked", 14);
    assertEquals(14, (int) model(view).elementIdToAtomicNumberMap.get(0));
    // The prop flips the flag once. So the module's next call resolves false, where the first call
    // in moduleViewCallsByTag resolved true.
    js.setProps(2, "toggleShowFormalCharge", true);
    assertEquals(false, JsSide.await(p -> module.toggleShowFormalCharge(2, p)));
    js.setProps(2, "toggleShowValenceElectronCount", true);
    assertEquals(false, JsSide.await(p -> module.toggleShowValenceElectronCount(2, p)));
    // An atom is selected before the deselection prop is set, and none is selected after it.
    assertTrue(ReactNativeRulesTest.anAtomIsSelected(view));
    js.setProps(2, "renderEverythingDeselected", true);
    assertFalse(ReactNativeRulesTest.anAtomIsSelected(view));
    js.setProps(2, "reset", true);
    assertEquals(2, model(view).childToParentMap.size());
  }

  @Test
  public void oneControlsEventPerEngineUpdateWithTheKeysTheSettersWrite() throws Exception {
    NativeMoleculeView view = js.createView(2, "setMolecule", METHANE);
    GlThread.start(view);
    js.events.clear();
    // One let-go sends exactly one event. Its name and three of its keys show how the setters'
    // values are encoded: slider as a double, range as a low and high map, and display values as
    // an array of strings.
    JsSide.await(p -> module.rightSliderLetGoScaled(2, 2, p));
    assertEquals(1, js.events.size());
    assertEquals("controlsEvent", js.events.get(0).name());
    ReadableMap event = (ReadableMap) js.events.get(0).data();
    assertEquals(2.0, event.getDouble("setBondSliderValue"), 0);
    assertEquals(6.0, event.getMap("setBondDialRange").getDouble("high"), 0);
    assertEquals("6", event.getArray("setBondDialDisplayValues").getString(5));

    // These engine calls go straight to the engine and skip the module. The events they send use
    // the same setters.
    RendererEngine engine = view.getRendererEngine();
    engine.bondClicked(0, 1);
    engine.elementDoubleClicked(0);
    engine.elementClicked(0);
    // The TreeSet sorts the union of keys across every event, so the expected string does not
    // depend on event order or on which event carried a key.
    Set<String> keys = new TreeSet<>();
    js.events.forEach(each -> keys.addAll(((ReadableMap) each.data()).toHashMap().keySet()));
    assertEquals("[disablePeriodicTableButton, enablePeriodicTableButton, setBondDialDisplayValues, setBondDialRange,"
        + " setBondSliderValue, setBondTypeDialDisplayValues, setBondTypeDialRange, setBondTypeSliderValue,"
        + " setElectronDialDisplayValues, setElectronDialRange, setLonePairSliderValue, showBondSlider,"
        + " showBondTypeSlider, showElectronSlider, showPeriodicTable]", keys.toString());
  }

  /**
   * The model is read from the engine each time, so it is never a stale copy.
   */
  private static SerializedMoleculeModel model(NativeMoleculeView view) {
    return view.getRendererEngine().getSerializedModel();
  }
}
