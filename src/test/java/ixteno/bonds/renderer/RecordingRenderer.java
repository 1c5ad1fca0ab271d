/*
 * Subclasses SimpleRenderer so that each renderer callback the engine tests assert on appends one
 * string to a shared list, such as "selectElement 1" or "setBondType [0 1] 1.5". Callbacks not
 * overridden here keep SimpleRenderer's behaviour. Tests clear the list to look at calls from some
 * point on, and can subclass again to record more arguments.
 */
package ixteno.bonds.renderer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ixteno.bonds.util.PairSet;
import ixteno.bonds.util.SimpleRenderer;

/**
 * Records the renderer calls that the engine tests look at, one string per call.
 */
class RecordingRenderer extends SimpleRenderer {
    /**
     * Package-private and mutable so that tests can read and clear it directly; entries keep call
     * order and duplicates.
     */
    final List<String> calls = new ArrayList<>();

    /**
     * Only the id is recorded and the other three arguments are dropped, which is why the rotation
     * test overrides this method again.
     */
    @Override public void addElement(int id, int element, float x, float y) { calls.add("addElement " + id); }
    @Override public void removeElement(int id) { calls.add("removeElement " + id); }
    @Override public void selectElement(int id) { calls.add("selectElement " + id); }
    @Override public void deselectElement(int id) { calls.add("deselectElement " + id); }
    /**
     * The pair is printed through its toString, which appears as "[0 1]" in the tests' expected
     * strings.
     */
    @Override public void selectBond(PairSet pair) { calls.add("selectBond " + pair); }
    @Override public void deselectBond(PairSet pair) { calls.add("deselectBond " + pair); }
    @Override public void showPeriodicTable() { calls.add("showPeriodicTable"); }
    @Override public void enablePeriodicTableButton() { calls.add("enablePeriodicTableButton"); }
    @Override public void disablePeriodicTableButton() { calls.add("disablePeriodicTableButton"); }
    @Override public void showBondTypeSlider() { calls.add("showBondTypeSlider"); }
    @Override public void setBondDialRange(int min, int max) { calls.add("setBondDialRange " + min + " " + max); }
    @Override public void setBondTypeDialRange(int min, int max) { calls.add("setBondTypeDialRange " + min + " " + max); }
    /**
     * Arrays.toString gives the bracketed form, such as "[-, =, ≡]".
     */
    @Override public void setBondTypeDialDisplayValues(String[] values) { calls.add("setBondTypeDialDisplayValues " + Arrays.toString(values)); }
    @Override public void setBondSliderValue(float value) { calls.add("setBondSliderValue " + value); }
    /**
     * Float concatenation prints 1 as "1.0".
     */
    @Override public void setBondTypeSliderValue(float value) { calls.add("setBondTypeSliderValue " + value); }
    @Override public void setBondType(PairSet pair, float bondType) { calls.add("setBondType " + pair + " " + bondType); }
    @Override public void showFormalCharge(int id, int charge) { calls.add("showFormalCharge " + id + " " + charge); }
    @Override public void showValenceElectronCount(int id, int count) { calls.add("showValenceElectronCount " + id + " " + count); }
}
