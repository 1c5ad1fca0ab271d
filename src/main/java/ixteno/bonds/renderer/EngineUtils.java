/*
 * Makes changes through simulated user input: click the element and then a periodic table symbol,
 * or click the bond and then release the type slider at the type's fraction.
 */
package ixteno.bonds.renderer;

import ixteno.bonds.molecule_models.Bond;

public class EngineUtils {
    public static void changeElementSymbol(RendererEngine engine, int elementId, String symbol) {
        engine.elementClicked(elementId);
        engine.periodicTableElementClicked(symbol);
    }

    public static void changeBondType(RendererEngine engine, int elementId1, int elementId2, Bond.BondType type) {
        engine.bondClicked(elementId1, elementId2);
        engine.bondTypeSliderLetGo(type.asFraction);
    }
}
