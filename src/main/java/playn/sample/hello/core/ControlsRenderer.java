/*
 * Java face of a global JavaScript object. With a native JsType in the GLOBAL namespace, JsInterop
 * binds the class to a same-named global ControlsRenderer, and each native method calls the
 * same-named JavaScript method. Through ControlsRendererInterface it lets core code drive the
 * dials, sliders and periodic table.
 */
package playn.sample.hello.core;

import jsinterop.annotations.JsPackage;
import jsinterop.annotations.JsType;

/**
 * No Java bodies exist; every call is resolved in the browser at run time.
 */
@JsType(namespace = JsPackage.GLOBAL, isNative=true)
public class ControlsRenderer implements ControlsRendererInterface {
  @Override
  public native void setBondDialDisplayValues(String[] values);

  @Override
  public native void setElectronDialDisplayValues(String[] values);

  @Override
  public native void setBondTypeDialDisplayValues(String[] values);
  
  @Override
  public native void setBondSliderValue(float value);

  @Override
  public native void setBondTypeSliderValue(float value);

  @Override
  public native void setLonePairSliderValue(float value);

  @Override
  public native void setBondDialRange(int min, int max);

  @Override
  public native void setElectronDialRange(int min, int max);

  @Override
  public native void setBondTypeDialRange(int min, int max);

  @Override
  public native void showElectronSlider();

  @Override
  public native void showBondSlider();

  @Override
  public native void showBondTypeSlider();

  @Override
  public native void showPeriodicTable();

  @Override
  public native void disablePeriodicTableButton();

  @Override
  public native void enablePeriodicTableButton();
  
  @Override
  public native void sendEvent();
}
