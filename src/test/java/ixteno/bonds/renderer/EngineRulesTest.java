package ixteno.bonds.renderer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import ixteno.bonds.model.serialization.SerializedMoleculeModel;
import ixteno.bonds.molecule_models.Bond;
import loading.ios.IosRendererEngine;

/**
 * The rules that the engine's jobs rest on.
 */
public class EngineRulesTest {

    @Test
    public void bondTypesAndTheirDialValues() {
        assertEquals(Bond.BondType.SINGLE, Bond.BondType.UNIT_MAP.get(0f));
        assertEquals(Bond.BondType.DOUBLE, Bond.BondType.UNIT_MAP.get(0.5f));
        assertEquals(Bond.BondType.TRIPLE, Bond.BondType.UNIT_MAP.get(1f));
        assertEquals(2f, Bond.BondType.toScaledValue(0.5f), 0f);
        assertEquals(3f, Bond.BondType.toScaledValue(1f), 0f);
        assertEquals(Bond.BondType.TRIPLE, Bond.BondType.fromInteger(3));
        try {
            Bond.BondType.fromInteger(4);
            throw new AssertionError("no bond of order 4");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void bondTypePreviewMovesOneStepAtATime() {
        RendererEngine engine = IosRendererEngine.create();
        RecordingRenderer renderer = new RecordingRenderer();
        engine.setRenderer(renderer);
        engine.bondClicked(0, 1);
        renderer.calls.clear();
        engine.leftSliderTouchedScaled(0.25f);
        assertTrue(renderer.calls.toString(), renderer.calls.contains("setBondType [0 1] 1.5"));
    }

    @Test
    public void bondTypesTellAnswersApart() {
        RendererEngine engine = IosRendererEngine.create();
        engine.setRenderer(new RecordingRenderer());
        String single = engine.getSerializedMoleculeString();
        engine.bondClicked(0, 1);
        engine.leftSliderLetGoScaled(0.5f);
        String dbl = engine.getSerializedMoleculeString();

        assertNotEquals(AnswerChecker.getMoleculeHashExact(single), AnswerChecker.getMoleculeHashExact(dbl));
        assertFalse(SerializedMoleculeModel.createFromJson(single)
                .equivalent(SerializedMoleculeModel.createFromJson(dbl)));
        assertEquals(AnswerChecker.getMoleculeHashExact(dbl), AnswerChecker.getMoleculeHashExact(dbl));
    }

    @Test
    public void jsonRoundTripKeepsBondIdsAndTypesButNotTheMolecule() {
        RendererEngine engine = IosRendererEngine.create();
        engine.setRenderer(new RecordingRenderer());
        engine.bondClicked(0, 1);
        engine.leftSliderLetGoScaled(1f);
        String json = engine.getSerializedMoleculeString();
        assertTrue(json, json.contains("\"bonds\":[{\"id\":{\"first\":0,\"second\":1},\"bondType\":\"TRIPLE\"}]"));

        SerializedMoleculeModel parsed = SerializedMoleculeModel.createFromJson(json);
        assertEquals(engine.getSerializedModel(), parsed);
        assertEquals(json, parsed.toString());
    }

    @Test
    public void undoStopsAtTheStart() {
        RendererEngine engine = IosRendererEngine.create();
        engine.setRenderer(new RecordingRenderer());
        String start = engine.getSerializedMoleculeString();
        engine.elementClicked(0);
        engine.rightSliderLetGoScaled(2);
        String two = engine.getSerializedMoleculeString();
        engine.rightSliderLetGoScaled(3);
        engine.undo();
        assertEquals(two, engine.getSerializedMoleculeString());
        engine.undo();
        engine.undo();
        assertEquals(start, engine.getSerializedMoleculeString());
    }
}
