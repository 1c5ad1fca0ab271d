/*
 * Implements Renderer2 with every method body empty. Calls about elements, lone pairs, bonds,
 * formal charges, dials, sliders, selection and events therefore have no effect and keep no state.
 * Passing this object where a Renderer2 is expected lets the calling logic run with no drawing or
 * interface output.
 */
package ixteno.bonds.util;

import ixteno.bonds.renderer.Renderer2;

public class SimpleRenderer implements Renderer2 {

    @Override
    public void clear() {
    }

    /**
     * The anchor id, relative angle and distance fraction are all ignored, so any values,
     * including unknown ids, are accepted.
     */
    @Override
    public void addElement(int elementId, int relativeToAnchorId, float relativeAngle, float distanceFraction) {
    }

    @Override
    public void removeElement(int id) {
    }

    @Override
    public void removeLonePair(int elementId, int electronPairId) {
    }

    @Override
    public void sproutLonePair(int elementId, int lonePairId, float relativeAngle, float distanceFraction) {
    }

    @Override
    public void showFormalCharge(final int elementId, final int formalCharge) {
    }

    @Override
    public void hideFormalCharge(final int elementId) {
    }

    @Override
    public void hideFormalCharges() {
    }

    @Override
    public void showValenceElectronCount(int id, int valenceElectronCount) {
    }

    @Override
    public void hideValenceElectronCount(int id) {
    }

    @Override
    public void hideValenceElectronCounts() {
    }

    /**
     * No rotation is tracked, so repeated or partial fractions leave nothing behind.
     */
    @Override
    public void rotateLonePair(int elementId, int electronPairId, float angle, float rotatedAngle, float fraction) {
    }

    @Override
    public void rotateElement(int id, int toAnchorId, float angle, float rotatedAngle, float fraction) {
    }

    @Override
    public void centerStructure() {
    }

    /**
     * The label array is neither read nor kept, so a null or empty array is accepted.
     */
    @Override
    public void setElectronDialDisplayValues(String[] valueLabels) {
    }

    @Override
    public void setElectronDialRange(int lowerBound, int upperBound) {
    }

    @Override
    public void setElementSymbol(int id, String symbol) {
    }

    @Override
    public void setLonePairSliderValue(float progress) {
    }

    @Override
    public void showPeriodicTable() {
    }

    /**
     * Enabling and disabling keep no flag, so later calls cannot observe the button's state.
     */
    @Override
    public void enablePeriodicTableButton() {

    }


    @Override
    public void disablePeriodicTableButton() {

    }

    @Override
    public void showBondTypeSlider() {
    }

    @Override
    public void showElectronSlider() {
    }

    @Override
    public void showBondSlider() {
    }

    @Override
    public void setBondTypeSliderValue(float value) {
    }

    @Override
    public void setBondSliderValue(float value) {
    }

    @Override
    public void setBondTypeDialRange(int min, int max) {
    }

    @Override
    public void setBondTypeDialDisplayValues(String[] displayValues) {
    }

    @Override
    public void setBondDialRange(int min, int max) {
    }

    @Override
    public void setBondDialDisplayValues(String[] displayValues) {
    }

    /**
     * Nothing is dereferenced, so a null pair is accepted without error.
     */
    @Override
    public void setBondType(final PairSet pair, final float bondType) {
    }

    @Override
    public void updateTotalValenceCount(int totalValenceCount) {
    }

    @Override
    public void selectElement(int elementId) {
    }

    @Override
    public void deselectElement(int elementId) {
    }

    /**
     * With no selection state, select and deselect may come in any order or repeat, and leave this
     * object unchanged.
     */
    @Override
    public void selectBond(PairSet pair) {
    }

    @Override
    public void deselectBond(PairSet pair) {
    }

    /**
     * No event is built or dispatched.
     */
    @Override
    public void sendEvent() {
    }
}
