/*
 * Tests the rules that the module and view jobs depend on. These are: conversion order and answer
 * keys, how controls events are batched, rejecting an unknown tag, replaying props set before the
 * game starts, and refitting after a resize. anAtomIsSelected reads the game through reflection,
 * and ReactNativeJobsTest uses it too.
 */
package bonds.ixteno.bonds_android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.facebook.react.bridge.ReadableMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import bonds.ixteno.bonds_android.nativemoleculeview.EventsControlsRenderer;
import bonds.ixteno.bonds_android.nativemoleculeview.NativeMoleculeView;
import bonds.ixteno.bonds_android.nativemoleculeview.Utils;
import ixteno.bonds.renderer.Answer;
import playn.sample.hello.core.ElementGroup;
import playn.sample.hello.core.HelloGame;
import playn.scene.Layer;
import playn.android.GlThread;

/**
 * The rules that the React Native side's jobs rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class ReactNativeRulesTest {
  private final JsSide js = new JsSide();

  @Test
  public void utilsKeepOrderAndTheAnswerKeys() {
    // The round trip from String array to WritableArray and back keeps the order, here b before a.
    assertArrayEquals(new String[] {"b", "a"}, Utils.toStringArray(Utils.toWritableArray(new String[] {"b", "a"})));
    // The map's keys come out in this order: molecule, isCorrect, errorType, moleculeHash.
    assertEquals("{molecule={}, isCorrect=true, errorType=fine, moleculeHash=42}",
        Utils.toReadableMap(new Answer("{}", true, "fine", "42")).toString());
  }

  @Test
  public void eventsControlsRendererSendsEachBatchOnceWithTheLastValuePerKey() {
    // Setters only record values. sendEvent sends everything recorded so far as a single
    // controlsEvent. A key set twice keeps its last value, 2.0 here, and a key with no value
    // carries null.
    EventsControlsRenderer controls = new EventsControlsRenderer(js.context);
    controls.setBondSliderValue(1);
    controls.showPeriodicTable();
    controls.setBondSliderValue(2);
    assertEquals(0, js.events.size());
    controls.sendEvent();
    controls.setElectronDialRange(0, 4);
    // The second batch holds only the key set after the first send, so each send starts from an
    // empty batch.
    controls.sendEvent();
    assertEquals("[Event[name=controlsEvent, data={setBondSliderValue=2.0, showPeriodicTable=null}],"
        + " Event[name=controlsEvent, data={setElectronDialRange={low=0.0, high=4.0}}]]", js.events.toString());
  }

  @Test
  public void aTagThatIsNotAMoleculeViewRejects() {
    // A tag with no view rejects, with NativeMoleculeView as the code.
    ReadableMap rejection = (ReadableMap) JsSide.await(p -> js.molecules.undo(99, p));
    assertEquals("NativeMoleculeView", rejection.getString("code"));
  }

  @Test
  public void moleculeAndDeselectionSetBeforeTheGameStartsAreReplayed() throws Exception {
    String methane = JsSide.molecule("methane");
    // The molecule and the deselection are set before GlThread.start. The checks after the start
    // show that both took effect.
    NativeMoleculeView view = js.createView(2, "setMolecule", methane, "renderEverythingDeselected", true);
    GlThread.start(view);
    assertEquals(methane, view.getMoleculeJsonString());
    assertFalse(anAtomIsSelected(view));
  }

  @Test
  public void aViewInflatedWithAttributesRefitsItsGameWhenItsSurfaceIsResized() throws Exception {
    // A view built from an attribute set, the way a layout inflates it. After the resize, the root
    // layer's width must equal the new screen width.
    NativeMoleculeView view = new NativeMoleculeView(js.context, Robolectric.buildAttributeSet().build());
    GlThread.start(view);
    GlThread.resize(view, 640, 276);
    HelloGame game = ReflectionHelpers.getField(view, "helloGame");
    assertEquals(view.getPlat().graphics().screenSize().width(), game.rootLayer.width(), 0);
  }

  /** Whether any atom's sprite shows as selected in the view's game. */
  static boolean anAtomIsSelected(NativeMoleculeView view) {
    // Reads the view's private game through reflection. For each ElementGroup in the structure
    // group, it checks the private selected flag of that group's first child.
    HelloGame game = ReflectionHelpers.getField(view, "helloGame");
    for (Layer layer : game.structureGroup) {
      if (layer instanceof ElementGroup && (boolean) ReflectionHelpers.getField(((ElementGroup) layer).childAt(0), "selected")) {
        return true;
      }
    }
    return false;
  }
}
