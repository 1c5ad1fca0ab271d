/*
 * Commands the game sends to its control panel: dial labels and ranges, slider positions, which
 * slider is shown, and the periodic table and its button.
 */
package playn.sample.hello.core;

public interface ControlsRendererInterface {
  public void setBondDialDisplayValues(String[] values);

  void setElectronDialDisplayValues(String[] values);

  void setBondTypeDialDisplayValues(String[] values);
  
  void setBondSliderValue(float v);

  void setBondTypeSliderValue(float v);

  void setLonePairSliderValue(float v);

  void setBondDialRange(int min, int max);

  void setElectronDialRange(int min, int max);

  void setBondTypeDialRange(int min, int max);

  void showBondSlider();

  void showElectronSlider();

  void showBondTypeSlider();

  void showPeriodicTable();

  void disablePeriodicTableButton();
  
  void enablePeriodicTableButton();
  
  void sendEvent();
}
