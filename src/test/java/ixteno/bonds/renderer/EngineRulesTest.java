/*
 * Checks lower-level rules the engine's jobs depend on: bond type values and their dial mapping,
 * the fractional bond type preview, hashing and JSON round trips, the limit of undo history, id
 * normalizing, tree and selection copies, a child atom's preview during a parent's rotation, angle
 * matching and string formatting. Most tests build their own engine with a RecordingRenderer; the
 * others call the static helpers and small classes directly.
 */
package ixteno.bonds.renderer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;

import org.junit.Test;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Function;

import ixteno.bonds.algorithm.AngleMapper;
import ixteno.bonds.datastructure.MultichildTree;
import ixteno.bonds.model.serialization.SerializedMoleculeModel;
import ixteno.bonds.molecule_models.Bond;
import ixteno.bonds.molecule_models.ElementTree;
import ixteno.bonds.util.BMath;
import ixteno.bonds.util.PairSet;
import ixteno.bonds.util.StringUtils;
import loading.ios.IosRendererEngine;

/**
 * The rules that the engine's jobs rest on.
 */
public class EngineRulesTest {

    @Test
    public void bondTypesAndTheirDialValues() {
        // Dial positions 0, 0.5 and 1 key single, double and triple bonds.
        assertEquals(Bond.BondType.SINGLE, Bond.BondType.UNIT_MAP.get(0f));
        assertEquals(Bond.BondType.DOUBLE, Bond.BondType.UNIT_MAP.get(0.5f));
        assertEquals(Bond.BondType.TRIPLE, Bond.BondType.UNIT_MAP.get(1f));
        // Scaled bond order is 1 + 2 × dial value: 0.5 gives 2, 1 gives 3.
        assertEquals(2f, Bond.BondType.toScaledValue(0.5f), 0f);
        assertEquals(3f, Bond.BondType.toScaledValue(1f), 0f);
        assertEquals(Bond.BondType.TRIPLE, Bond.BondType.fromInteger(3));
        // Order 3 is the highest accepted; 4 throws IllegalArgumentException, and the
        // AssertionError is only reached if no exception is thrown.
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
        // A touch at 0.25, between single (0) and double (0.5), previews a bond order of 1 + 2 ×
        // 0.25 = 1.5; the recorded calls serve as the failure message.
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

        // Bond type is part of the exact hash and of model equivalence.
        assertNotEquals(AnswerChecker.getMoleculeHashExact(single), AnswerChecker.getMoleculeHashExact(dbl));
        assertFalse(SerializedMoleculeModel.createFromJson(single)
                .equivalent(SerializedMoleculeModel.createFromJson(dbl)));
        // Hashing the same JSON twice gives the same hash.
        assertEquals(AnswerChecker.getMoleculeHashExact(dbl), AnswerChecker.getMoleculeHashExact(dbl));
    }

    @Test
    public void jsonRoundTripKeepsBondIdsAndTypesButNotTheMolecule() {
        RendererEngine engine = IosRendererEngine.create();
        engine.setRenderer(new RecordingRenderer());
        engine.bondClicked(0, 1);
        engine.leftSliderLetGoScaled(1f);
        String json = engine.getSerializedMoleculeString();
        // Bond ids serialize as a first/second pair, and the type as its enum name.
        assertTrue(json, json.contains("\"bonds\":[{\"id\":{\"first\":0,\"second\":1},\"bondType\":\"TRIPLE\"}]"));

        SerializedMoleculeModel parsed = SerializedMoleculeModel.createFromJson(json);
        // Parsing must give a model equal to the engine's and print back the identical JSON.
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
        // Undoing more times than there were let-gos leaves the molecule at its starting JSON
        // rather than failing.
        engine.undo();
        engine.undo();
        assertEquals(start, engine.getSerializedMoleculeString());
    }

    @Test
    public void normalizingRenumbersNeighbourAnglesKeepsEveryElectronAndAllowsMissingParts() {
        RendererEngine engine = IosRendererEngine.create();
        engine.setRenderer(new RecordingRenderer());
        engine.elementClicked(0);
        engine.rightSliderLetGoScaled(3);
        engine.leftSliderLetGoScaled(2);
        SerializedMoleculeModel model = engine.getSerializedModel();
        SerializedMoleculeModel normalized = model.normalizeIds();
        // Sums the sizes of the inner maps, which counts every neighbour angle or electron across
        // all atoms.
        Function<Map<Integer, Map<Integer, Float>>, Integer> count = m -> m.values().stream().mapToInt(Map::size).sum();
        assertEquals(count.apply(model.elementToAbsoluteAnglesMap), count.apply(normalized.elementToAbsoluteAnglesMap));
        assertEquals(count.apply(model.elementIdToElectronAbsoluteAnglesMap), count.apply(normalized.elementIdToElectronAbsoluteAnglesMap));

        // Minimal JSON: atom 0 is the root (null parent), atom 1 its child, each sitting at an
        // angle to the other, with no bonds or electrons.
        SerializedMoleculeModel bare = SerializedMoleculeModel.createFromJson(
                "{\"childToParentMap\":{\"1\":0,\"0\":null},\"elementToAbsoluteAnglesMap\":{\"0\":{\"1\":0.0},\"1\":{\"0\":180.0}}}");
        assertEquals(bare.getAnswerHash(), bare.getAnswerHash());
        // With no bonds in the input, normalizing leaves the bonds null instead of inventing any.
        assertNull(bare.normalizeIds().bonds);
    }

    @Test
    public void treesAndElements() {
        MultichildTree<Integer> tree = new MultichildTree<>();
        tree.add(2, 1);
        // Removing 1 leaves no root and an empty traversal, so 2 goes with it.
        tree.remove(1);
        assertNull(tree.getRoot());
        assertTrue(tree.getTraversalOrder().isEmpty());

        RendererEngine engine = IosRendererEngine.create();
        engine.setRenderer(new RecordingRenderer());
        engine.elementClicked(0);
        engine.leftSliderLetGoScaled(2);
        ElementTree molecule = engine.getMolecule();
        // The copy's atom 0 is equal to the original's, since the lookup goes through a HashSet of
        // the original's atoms 0 and 1.
        assertTrue(new HashSet<>(molecule.get(Set.of(0, 1))).contains(molecule.copy().get(0)));
        assertEquals(molecule.getTotalValenceCountA(), molecule.getTotalValenceCountB());
    }

    @Test
    public void aSelectionCopyKeepsTheBondTypeDial() {
        SelectionState selection = new SelectionState();
        PairSet bond = new PairSet(0, 1);
        // The dial value is stored per entity and entity type; the copy must keep 2 for the bond.
        selection.setEntityDialSelection(bond, 2, StateDifferences.EntityType.BOND_TYPE);
        assertEquals(2, selection.copy().getEntityDialSelection(bond, StateDifferences.EntityType.BOND_TYPE));
    }

    @Test
    public void aShrinkingAtomFollowsItsRotatingParent() {
        RecordingRenderer renderer = new RecordingRenderer() {
            // Re-recorded with every argument so that positions and lengths can be matched.
            @Override public void addElement(int id, int parent, float angle, float length) { calls.add(id + " " + parent + " " + angle + " " + length); }
            @Override public void rotateElement(int id, int parent, float distance, float angle, float fraction) { calls.add(id + " turns " + angle); }
        };
        List<String> calls = renderer.calls;
        RendererEngine engine = IosRendererEngine.create();
        engine.setRenderer(renderer);
        engine.elementClicked(0);
        engine.rightSliderLetGoScaled(3);
        // Atom 0 now has neighbours 1, 2 and 3; selecting 1 and letting go at 2 gives atom 1 a new
        // neighbour, atom 4.
        engine.elementClicked(1);
        engine.rightSliderLetGoScaled(2);
        calls.clear();
        engine.rightSliderTouchedScaled(1.5f);
        // A touch at 1.5, halfway between one and two neighbours, turns atom 1 by -30 and places
        // atom 4 under it at length 0.5 and angle -15, half the parent's turn.
        assertTrue(calls.toString(), calls.contains("1 turns -30.0"));
        assertTrue(calls.toString(), calls.contains("4 1 -15.0 0.5"));
    }

    @Test
    public void angleRules() {
        BiMap<Integer, Float> mapped = AngleMapper.mapIdsToNewAngles(HashBiMap.create(Map.of(1, 0f, 2, 120f, 3, 240f, 9, 300f)),
                new TreeSet<>(List.of(100f, 220f, 340f, 300f)), null, null, 9, 300f);
        // Id 9 is held at 300; each other id takes the free target closest to it: 0 to 340, 120 to
        // 100 and 240 to 220, each 20 away.
        assertEquals(Map.of(1, 340f, 2, 100f, 3, 220f, 9, 300f), mapped);
        // Distances wrap around 360: 10 to 350 is 20, not 340.
        assertEquals(20f, BMath.getAnglesClosestToTargetAngle(10, new TreeSet<>(Set.of(350f))).closestAngleDistance, 0f);
    }

    @Test
    public void formatReplacesAPlaceholderAtTheEnd() {
        // The second argument names the placeholder to replace, so "%s" in "a %s" becomes "b".
        assertEquals("a b", StringUtils.format("a %s", "%s", "b"));
    }
}
