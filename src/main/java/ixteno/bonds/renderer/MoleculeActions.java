/*
 * Produces the next molecule state from a selection. The tree is copied, and the bond, lone pair
 * and bond type actions run on the copy in that order. The copy is then passed to
 * RenderableMolecule.update together with the previous tree, using whatever geometryDeterminer
 * holds at call time.
 */
package ixteno.bonds.renderer;

import ixteno.bonds.algorithm.GeometryDeterminer;
import ixteno.bonds.molecule_models.Element;
import ixteno.bonds.molecule_models.ElementTree;
import ixteno.bonds.molecule_rendering.RenderableMolecule;

public class MoleculeActions {
    public static GeometryDeterminer geometryDeterminer;

    public static ElementTree performAction(SelectionState selectionState, ElementTree elementTree) {
        ElementTree newElementTree = elementTree.copy();
        newElementTree.performBondsAction(selectionState);
        newElementTree.performLonePairAction(selectionState);
        newElementTree.performBondTypeAction(selectionState);

        RenderableMolecule.update(newElementTree, elementTree, geometryDeterminer);

        return newElementTree;
    }

    /**
     * Anchors the new tree's first atom to the old tree's first atom, but only when the two are
     * bonded.
     */
    private static void handleRootElement(ElementTree elementTree, ElementTree newElementTree) {
        Element oldRootElement = elementTree.getFirstAtom();
        Element newRootElement = newElementTree.getFirstAtom();

        if (newRootElement.isBondedTo(oldRootElement.getId())) {
            newRootElement.setToAnchorAtomId(oldRootElement.getId());
        }
    }
}
