/*
 * Drives a renderer engine built the way the iOS app builds it through user-level jobs (atom and
 * bond taps, slider touches and let-gos, periodic table picks, undo, reset, display toggles,
 * answer checks) and checks the serialized model it reports and the renderer calls it makes. Each
 * test gets a fresh engine with a RecordingRenderer attached in setUp. Tests that only care about
 * calls made after some setup clear the list again themselves. The methane helper builds a
 * five-atom molecule and returns its JSON for the round-trip and answer tests.
 */
package ixteno.bonds.renderer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import java.util.Map;

import ixteno.bonds.model.serialization.SerializedMoleculeModel;
import ixteno.bonds.molecule_models.Bond;
import ixteno.bonds.util.IntPairSet;
import loading.ios.IosRendererEngine;

/**
 * The engine's jobs, through the engine as the iOS app creates it.
 */
public class EngineJobsTest {
    /**
     * Fresh for each test: a new engine already holds atoms 0 and 1 joined by bond [0 1], and atom
     * 0 reports atomic number -1 until it is picked.
     */
    private RendererEngine engine;
    private RecordingRenderer renderer;

    @Before
    public void setUp() {
        engine = IosRendererEngine.create();
        renderer = new RecordingRenderer();
        engine.setRenderer(renderer);
        // Cleared after the renderer is attached, so assertions see only the calls the test's own
        // jobs cause.
        renderer.calls.clear();
    }

    /** Methane, built atom by atom as a learner would. */
    static String methane(RendererEngine engine) {
        // Atom 0 is selected first so that the bond slider and the first periodic table pick both
        // act on it.
        engine.elementClicked(0);
        // A let-go of 4 leaves atom 0 with four neighbours: the existing atom 1 plus new atoms 2,
        // 3 and 4.
        engine.rightSliderLetGoScaled(4);
        // Atomic number 6 makes the centre atom carbon.
        engine.periodicTableElementClicked(6);
        // Ids 1 to 4 are exactly the neighbours left by the let-go of 4; each is selected and then
        // set to hydrogen (1).
        for (int id = 1; id <= 4; id++) {
            engine.elementClicked(id);
            engine.periodicTableElementClicked(1);
        }
        // Tests compare these strings directly, so an equal structure has to serialize to the same
        // text.
        return engine.getSerializedMoleculeString();
    }

    /**
     * Read again on every call, so each assertion sees the state after the latest job.
     */
    private SerializedMoleculeModel model() {
        return engine.getSerializedModel();
    }

    @Test
    public void setMoleculeReadsBackTheSameStructureAndUndoReturnsToIt() {
        String json = methane(engine);
        RendererEngine other = IosRendererEngine.create();
        other.setRenderer(new RecordingRenderer());
        // Loading the JSON into a second engine must reproduce it character for character.
        other.setMolecule(json);
        assertEquals(json, other.getSerializedMoleculeString());
        // Five entries, one per atom (C plus four H), the root included.
        assertEquals(5, other.getSerializedModel().childToParentMap.size());

        // Whatever this let-go changes, one undo must bring back the loaded molecule, so the state
        // set by setMolecule is where undo returns to.
        other.rightSliderLetGoScaled(3);
        other.undo();
        assertEquals(json, other.getSerializedMoleculeString());
    }

    @Test
    public void tappingAnAtomSelectsItAndDoubleTapAsksForThePeriodicTable() {
        engine.elementClicked(1);
        assertTrue(renderer.calls.contains("selectElement 1"));
        // Selecting atom 1 also deselects atom 0.
        assertTrue(renderer.calls.contains("deselectElement 0"));
        // The bond dial for atom 1 runs from 1 to 6.
        assertTrue(renderer.calls.contains("setBondDialRange 1 6"));
        assertTrue(renderer.calls.contains("enablePeriodicTableButton"));

        engine.elementDoubleClicked(1);
        assertTrue(renderer.calls.contains("showPeriodicTable"));
    }

    /**
     * Worked example: atom 0 starts with one neighbour; a touch at 2.5 previews new atoms 2 and 3,
     * and a let-go at 3 commits three neighbours 120° apart, at 90°, 90+120=210° and 210+120=330°,
     * with atom 1 moved to 330°.
     */
    @Test
    public void bondsSliderPreviewsOnTouchAndCommitsAtomsByGeometryOnLetGo() {
        engine.elementClicked(0);
        engine.rightSliderTouchedScaled(2.5f);
        assertTrue(renderer.calls.contains("addElement 2"));
        assertTrue(renderer.calls.contains("addElement 3"));

        engine.rightSliderLetGoScaled(3);
        Map<Integer, Float> angles = model().elementToAbsoluteAnglesMap.get(0);
        assertEquals(3, angles.size());
        // Half a degree of tolerance absorbs float rounding in the angle maths.
        assertEquals(90f, angles.get(2), 0.5f);
        assertEquals(210f, angles.get(3), 0.5f);
        assertEquals(330f, angles.get(1), 0.5f);
        assertEquals(3, model().bonds.size());
    }

    @Test
    public void lonePairSliderAddsElectronsToTheSelectedAtom() {
        engine.elementClicked(0);
        engine.leftSliderLetGoScaled(2);
        // A let-go of 2 gives the selected atom two electron angles; atom 1 is untouched and keeps
        // an empty map.
        assertEquals(2, model().elementIdToElectronAbsoluteAnglesMap.get(0).size());
        assertTrue(model().elementIdToElectronAbsoluteAnglesMap.get(1).isEmpty());
    }

    @Test
    public void tappingABondShowsTheBondTypeDialAndTheLeftSliderSetsTheType() {
        // Selecting a bond swaps the atom controls for the bond type dial (three labels, range 0
        // to 1) and disables the periodic table button.
        engine.bondClicked(0, 1);
        assertTrue(renderer.calls.contains("selectBond [0 1]"));
        assertTrue(renderer.calls.contains("showBondTypeSlider"));
        assertTrue(renderer.calls.contains("setBondTypeDialDisplayValues [-, =, \u2261]"));
        assertTrue(renderer.calls.contains("setBondTypeDialRange 0 1"));
        assertTrue(renderer.calls.contains("disablePeriodicTableButton"));

        // Dial values map 0 to SINGLE, 0.5 to DOUBLE and 1 to TRIPLE.
        engine.leftSliderLetGoScaled(0.5f);
        assertEquals(Bond.BondType.DOUBLE, bondType());
        engine.leftSliderLetGoScaled(1f);
        assertEquals(Bond.BondType.TRIPLE, bondType());
        // At 1 the engine also echoes the slider value back to the renderer.
        assertTrue(renderer.calls.contains("setBondTypeSliderValue 1.0"));
        engine.leftSliderLetGoScaled(0f);
        assertEquals(Bond.BondType.SINGLE, bondType());
    }

    private Bond.BondType bondType() {
        // Bonds are keyed by the atom pair.
        return engine.getMolecule().getBonds().get(new IntPairSet(0, 1)).getBondType();
    }

    @Test
    public void periodicTablePickChangesTheSelectedAtom() {
        engine.elementClicked(1);
        engine.periodicTableElementClicked(8);
        assertEquals(Integer.valueOf(8), model().elementIdToAtomicNumberMap.get(1));
        // Only the selected atom changes; atom 0 keeps -1.
        assertEquals(Integer.valueOf(-1), model().elementIdToAtomicNumberMap.get(0));
    }

    @Test
    public void undoResetAndRenderEverythingDeselected() {
        String start = engine.getSerializedMoleculeString();
        engine.elementClicked(0);
        engine.rightSliderLetGoScaled(3);
        engine.undo();
        assertEquals(start, engine.getSerializedMoleculeString());
        // Undoing the let-go of 3 takes away the atom the let-go added.
        assertTrue(renderer.calls.contains("removeElement 3"));

        engine.rightSliderLetGoScaled(2);
        engine.reset();
        // Reset returns to the starting JSON no matter what was done since.
        assertEquals(start, engine.getSerializedMoleculeString());

        renderer.calls.clear();
        engine.renderEverythingDeselected();
        assertTrue(renderer.calls.contains("deselectElement 0"));
        assertTrue(renderer.calls.contains("deselectBond [0 1]"));
        // The prefix "select" matches selectElement and selectBond but not the deselect calls, so
        // this asserts that nothing at all is shown selected.
        assertFalse(renderer.calls.stream().anyMatch(c -> c.startsWith("select")));
    }

    @Test
    public void formalChargeAndValenceCountTogglesTurnEachOtherOff() {
        // Each toggle returns the new state.
        assertTrue(engine.toggleShowFormalCharge());
        assertTrue(renderer.calls.stream().anyMatch(c -> c.startsWith("showFormalCharge")));
        renderer.calls.clear();
        assertTrue(engine.toggleShowValenceElectronCount());
        assertTrue(renderer.calls.stream().anyMatch(c -> c.startsWith("showValenceElectronCount")));
        // Turning valence counts on turns formal charges off, so the next formal charge toggle
        // returns true again and the one after returns false.
        assertFalse(renderer.calls.stream().anyMatch(c -> c.startsWith("showFormalCharge")));
        assertTrue(engine.toggleShowFormalCharge());
        assertFalse(engine.toggleShowFormalCharge());
    }

    @Test
    public void multipleSelectionModeKeepsEarlierAtomsSelected() {
        // One press switches to multiple selection; a second press switches back, after which
        // tapping 0 deselects atom 1.
        engine.selectionModeButtonClicked();
        assertEquals("Multiple Selection", engine.getSelectionModeName());
        engine.elementClicked(0);
        renderer.calls.clear();
        engine.elementClicked(1);
        // In multiple selection a new tap re-sends the earlier atom's selection along with the new
        // one.
        assertTrue(renderer.calls.contains("selectElement 0"));
        assertTrue(renderer.calls.contains("selectElement 1"));

        engine.selectionModeButtonClicked();
        renderer.calls.clear();
        engine.elementClicked(0);
        assertTrue(renderer.calls.contains("deselectElement 1"));
    }

    @Test
    public void hashesAndAnswersAgainstRequiredMolecules() {
        String ch4 = methane(engine);
        engine.elementClicked(0);
        // Re-picking atom 0 as 14 turns the methane into SiH4 with the same shape.
        engine.periodicTableElementClicked(14);
        String sih4 = engine.getSerializedMoleculeString();

        assertFalse(AnswerChecker.getMoleculeHashExact(ch4).equals(AnswerChecker.getMoleculeHashExact(sih4)));
        assertFalse(AnswerChecker.getMoleculeHashIsoform(ch4).equals(AnswerChecker.getMoleculeHashIsoform(sih4)));

        // An exact answer is correct when the molecule is in the required list; the Answer carries
        // the submitted molecule's exact hash.
        Answer right = engine.getAnswerExact(ch4, new String[]{ch4, sih4});
        assertTrue(right.isCorrect());
        assertEquals(AnswerChecker.getMoleculeHashExact(ch4), right.getMoleculeHash());
        assertTrue(engine.getAnswerIsoform(ch4, new String[]{ch4}).isCorrect());

        Answer wrong = engine.getAnswerExact(sih4, new String[]{ch4});
        assertFalse(wrong.isCorrect());
        // A wrong answer keeps the submitted JSON and reports why it failed.
        assertTrue(wrong.getErrorType().contains("not present in the given molecular formula"));
        assertEquals(sih4, wrong.getMolecule());
        assertFalse(engine.getAnswerIsoform(sih4, new String[]{ch4}).isCorrect());
    }

    @Test
    public void problemIsCheckedAgainstTheCurrentMolecule() {
        // No answer until a problem is set.
        assertNull(engine.getAnswer());
        String ch4 = methane(engine);
        engine.setProblem(ch4);
        assertTrue(engine.getAnswer().isCorrect());
        assertTrue(engine.isIsoform());

        engine.elementClicked(1);
        // Turning one hydrogen into fluorine (9) makes the molecule fail both the exact and the
        // isoform check.
        engine.periodicTableElementClicked(9);
        assertFalse(engine.getAnswer().isCorrect());
        assertFalse(engine.isIsoform());
    }
}
