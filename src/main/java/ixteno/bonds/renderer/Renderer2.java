/*
 * Defines the operations a display must offer: periodic table control, adding and removing
 * elements and lone pairs, selection, rotation, labels for valence counts and formal charges, and
 * a dial with a slider for each of bonds, electrons and bond type. Element ids identify atoms;
 * lone pairs are addressed by their element id together with a lone pair id.
 */
package ixteno.bonds.renderer;

import ixteno.bonds.util.PairSet;

/**
 * Element and lone pair placement is given relative to an anchor element as an angle and a
 * fraction of the full distance. Bonds are addressed by the PairSet of their two element ids.
 */
public interface Renderer2 {
    void showPeriodicTable();

    void sendEvent();

    void disablePeriodicTableButton();

    void enablePeriodicTableButton();

    void setElementSymbol(int elementId, String symbol);

    void updateTotalValenceCount(int electronCount);

    void clear();

    /**
     * relativeToAnchorId names the already placed element that the new element is positioned from.
     */
    void addElement(int elementId, int relativeToAnchorId, float relativeAngle, float distanceFraction);

    void removeElement(int elementId);

    void sproutLonePair(int elementId, int lonePairId, float relativeAngle, float distanceFraction);

    void removeLonePair(int elementId, int lonePairId);

    void centerStructure();

    void selectElement(int elementId);

    void deselectElement(int elementId);

    void rotateElement(int elementId, int toAnchorId, float angle, float rotatedAngle, float fraction);

    void rotateLonePair(int elementId, int lonePairId, float angle, float rotatedAngle, float fraction);

    void selectBond(PairSet pairSet);

    void deselectBond(PairSet pairSet);

    /**
     * The bond type is a float, the same form as Bond.BondType.asFraction, which EngineUtils
     * passes to the engine's bond type slider.
     */
    void setBondType(PairSet pairSet, float bondType);

    void showValenceElectronCount(int elementId, int valenceElectronCount);

    void hideValenceElectronCount(int elementId);

    /**
     * Hides the counts on every element at once, unlike the per-element hideValenceElectronCount.
     */
    void hideValenceElectronCounts();

    void showFormalCharge(int elementId, int formalCharge);

    void hideFormalCharge(int elementId);

    /**
     * Hides the charges on every element at once, unlike the per-element hideFormalCharge.
     */
    void hideFormalCharges();

    void setBondDialRange(int boundA, int boundB);

    void setBondDialDisplayValues(String[] displayValues);

    void setElectronDialRange(int boundA, int boundB);

    void setElectronDialDisplayValues(String[] displayValues);

    void setBondTypeDialRange(int boundA, int boundB);

    void setBondTypeDialDisplayValues(String[] displayValues);

    void setLonePairSliderValue(float fraction);

    void showBondSlider();

    void showBondTypeSlider();

    void showElectronSlider();

    void setBondSliderValue(float fraction);

    void setBondTypeSliderValue(float fraction);
}
