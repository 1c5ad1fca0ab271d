/*
 * Registers NativeMoleculeView as a React Native view type and maps JavaScript props onto view
 * calls. Every prop setter forwards to the view. The toggle and reset props ignore their boolean
 * value, so the action runs each time React applies the prop, whatever that value is.
 */
package bonds.ixteno.bonds_android.nativemoleculeview;

import android.util.Log;

import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;

public class NativeMoleculeViewManager extends SimpleViewManager<NativeMoleculeView> {
  /**
   * Must equal the component name that JavaScript requires for this view.
   */
  public static final String REACT_CLASS = "NativeMoleculeView";

  @Override
  protected NativeMoleculeView createViewInstance(ThemedReactContext reactContext) {
    // A ThemedReactContext is a ReactContext, which the view casts its context to when it wires up
    // events.
    return new NativeMoleculeView(reactContext);
  }

  @ReactProp(name = "rightSliderTouchedScaled")
  public void rightSliderTouchedScaled(NativeMoleculeView view, float value) {
    Log.i("Tomas", "rightSliderTouchedScaled");
    view.rightSliderTouchedScaled(value);
  }

  @ReactProp(name = "rightSliderLetGoScaled")
  public void rightSliderLetGoScaled(NativeMoleculeView view, float value) {
    Log.i("Tomas", "rightSliderLetGoScaled");
    view.rightSliderLetGoScaled(value);
  }

  @ReactProp(name = "leftSliderTouchedScaled")
  public void leftSliderTouchedScaled(NativeMoleculeView view, float value) {
    Log.i("Tomas", "leftSliderTouchedScaled");
    view.leftSliderTouchedScaled(value);
  }

  @ReactProp(name = "leftSliderLetGoScaled")
  public void leftSliderLetGoScaled(NativeMoleculeView view, float value) {
    Log.i("Tomas", "leftSliderLetGoScaled");
    view.leftSliderLetGoScaled(value);
  }

  @ReactProp(name = "toggleShowValenceElectronCount")
  public void toggleShowValenceElectronCount(NativeMoleculeView view, boolean bool) {
    Log.i("Tomas", "toggleShowValenceElectronCount");
    // The flag returned by the view is discarded here. Only the module method passes it back to
    // JavaScript.
    view.toggleShowValenceElectronCount();
  }

  @ReactProp(name = "toggleShowFormalCharge")
  public void toggleShowFormalCharge(NativeMoleculeView view, boolean bool) {
    Log.i("Tomas", "toggleShowFormalCharge");
    view.toggleShowFormalCharge();
  }

  @ReactProp(name = "reset")
  public void reset(NativeMoleculeView view, boolean bool) {
    Log.i("Tomas", "reset");
    view.reset();
  }

  @ReactProp(name = "renderEverythingDeselected")
  public void renderEverythingDeselected(NativeMoleculeView view, boolean bool) {
    Log.i("Tomas", "renderEverythingDeselected");
    // Unlike the toggles, this prop passes its value through, and false does nothing once the
    // engine exists.
    view.renderEverythingDeselected(bool);
  }

  @ReactProp(name = "periodicTableElementClicked")
  public void periodicTableElementClicked(NativeMoleculeView view, int atomicNumber) {
    Log.i("Tomas", "periodicTableElementClicked");
    view.periodicTableElementClicked(atomicNumber);
  }

  @ReactProp(name = "setMolecule")
  public void setMolecule(NativeMoleculeView view, String moleculeJson) {
    Log.i("Tomas", "setMolecule");
    // This may run before the engine exists; the view then caches the molecule until main().
    view.setMolecule(moleculeJson);
  }


  @Override
  public String getName() {
    return REACT_CLASS;
  }
}
