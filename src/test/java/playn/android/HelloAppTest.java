/*
 * Drives the hello sample's main activity under Robolectric and checks what the molecule views
 * draw by walking their scene graphs. setUp builds a fresh activity for each test, starts the
 * first molecule view and keeps that view's renderer engine and structure group. Each test then
 * calls engine methods or taps the view and inspects the structure group. Most tests run one
 * GlThread.frame after the calls and before comparing images. The helpers pick layers out by type
 * or position, and shows matches a layer against the tile the view's assets give for an image
 * path.
 */
package playn.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ixteno.bonds.renderer.RendererEngine;

import playn.core.Image;
import playn.sample.hello.android.MainActivity;
import playn.sample.hello.android.R;
import playn.sample.hello.core.BondGroup;
import playn.sample.hello.core.ControlsRendererInterface;
import playn.sample.hello.core.CountGroup;
import playn.sample.hello.core.ElectronSprite;
import playn.sample.hello.core.ElementGroup;
import playn.scene.GroupLayer;
import playn.scene.ImageLayer;
import playn.scene.Layer;
import playn.scene.LayerUtil;

import pythagoras.f.Point;

/**
 * The hello app's screen, its molecule views and their games as they are joined (PLAN jobs 15, 16,
 * 17). Atom 0 starts at (0, 0) and atom 1 at (301, 0) in the structure.
 */
@RunWith(RobolectricTestRunner.class)
public class HelloAppTest {
    private MainActivity activity;
    private MoleculeView view;
    private RendererEngine engine;
    private GroupLayer structure;

    @Before
    public void setUp() throws Exception {
        // setup() takes the activity through its lifecycle up to visible, so its layout has
        // inflated the molecule views before they are looked up.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        view = activity.findViewById(R.id.molecule_view_1);
        // Only the first view is started here; the remaining views are started by the test that
        // needs them, and the engine and game are read after the start.
        GlThread.start(view);
        engine = view.getRendererEngine();
        structure = view.helloGame.structureGroup;
    }

    @Test
    public void theScreenOpensWithThreeViewsEachShowingTheStartingMoleculeCentredWithItsImages() throws Exception {
        // The first view comes last because setUp has already started it, and the check below
        // skips starting it a second time.
        for (int id : new int[] {R.id.molecule_view_2, R.id.molecule_view_3, R.id.molecule_view_1}) {
            MoleculeView each = activity.findViewById(id);
            if (id != R.id.molecule_view_1) {
                GlThread.start(each);
            }
            GroupLayer group = each.helloGame.structureGroup;
            assertEquals(2, parts(group, ElementGroup.class).size());
            assertEquals(1, parts(group, BondGroup.class).size());
            // The starting molecule has its atom at x 0 selected and the atom at x 301 unselected.
            assertTrue(shows(each, atom(group, 0).childAt(0), "images/selected/-1.png"));
            assertTrue(shows(each, atom(group, 301).childAt(0), "images/unselected/-1.png"));
            assertTrue(shows(each, parts(group, BondGroup.class).get(0).childAt(0), "images/unselected/bond.png"));

            Point left = LayerUtil.layerToScreen(atom(group, 0), 0, 0);
            Point right = LayerUtil.layerToScreen(atom(group, 301), 0, 0);
            float scale = each.plat.graphics().scale().factor;
            // Positions are in scaled units, so the view's pixel size is divided by the scale
            // factor; for example, a 900-pixel-wide view at scale 2 puts the atoms' midpoint at
            // 225.
            assertEquals(each.getWidth() / scale / 2, (left.x + right.x) / 2, 0.01f);
            assertEquals(each.getHeight() / scale / 2, left.y, 0.01f);
            assertTrue(left.x > 0 && right.x < each.getWidth() / scale);
        }
    }

    @Test
    public void selectionAndAPeriodicTablePickSwapTheAtomsImage() throws Exception {
        // Index 1 is the atom at x 301, so the periodic-table pick of 8 changes that atom's image
        // and leaves the atom at x 0 unselected.
        engine.elementClicked(1);
        engine.periodicTableElementClicked(8);
        GlThread.frame(view);
        assertTrue(shows(view, atom(structure, 301).childAt(0), "images/selected/8.png"));
        assertTrue(shows(view, atom(structure, 0).childAt(0), "images/unselected/-1.png"));
    }

    @Test
    public void slidersAddAtomsBondsAndLonePairsUndoAndResetTakeThemAway() throws Exception {
        engine.leftSliderLetGoScaled(2);
        engine.rightSliderLetGoScaled(3);
        GlThread.frame(view);
        assertEquals(4, parts(structure, ElementGroup.class).size());
        assertEquals(3, parts(structure, BondGroup.class).size());
        List<ElectronSprite> electrons = parts(atom(structure, 0), ElectronSprite.class);
        assertEquals(2, electrons.size());
        assertTrue(shows(view, electrons.get(0), "images/selected/electron.png"));

        // No frame runs here, so the test expects undo to update the structure group before it
        // returns, taking it back to two atoms and one bond.
        engine.undo();
        assertEquals(2, parts(structure, ElementGroup.class).size());
        assertEquals(1, parts(structure, BondGroup.class).size());
        engine.reset();
        assertEquals(0, parts(atom(structure, 0), ElectronSprite.class).size());
    }

    @Test
    public void aDoubleOrTripleBondSpreadsItsSprites() throws Exception {
        engine.bondClicked(0, 1);
        engine.leftSliderLetGoScaled(0.5f);
        GlThread.frame(view);
        BondGroup bond = parts(structure, BondGroup.class).get(0);
        assertEquals(2, bond.children());
        assertTrue(shows(view, bond.childAt(0), "images/selected/bond.png"));
        // Half the vertical gap between the first two sprites is checked; sprites at ty -26 and 26
        // would give 52 / 2 = 26.
        assertEquals(26, Math.abs(bond.childAt(0).ty() - bond.childAt(1).ty()) / 2, 0.01f);

        engine.leftSliderLetGoScaled(1f);
        // The same bond layer is reused without a frame, so the test expects it to gain its third
        // sprite in place.
        assertEquals(3, bond.children());
        assertEquals(39, Math.abs(bond.childAt(0).ty() - bond.childAt(1).ty()) / 2, 0.01f);
    }

    @Test
    public void theCountTogglesShowBadgesWithTheirImages() throws Exception {
        engine.toggleShowFormalCharge();
        GlThread.frame(view);
        assertTrue(shows(view, badge(atom(structure, 0)), "images/counts/fc-1.png"));
        engine.toggleShowValenceElectronCount();
        GlThread.frame(view);
        assertTrue(shows(view, badge(atom(structure, 0)), "images/counts/v2.png"));
        // A second toggle is expected to remove the count group from the atom altogether.
        engine.toggleShowValenceElectronCount();
        assertTrue(parts(atom(structure, 0), CountGroup.class).isEmpty());
    }

    @Test
    public void tapsOnTheViewSelectAnAtomAskForThePeriodicTableAndSelectABond() throws Exception {
        List<String> controls = new ArrayList<>();
        // The proxy records the name of each method called on the controls renderer and returns
        // null for every call.
        view.helloGame.setControlsRenderer((ControlsRendererInterface) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {ControlsRendererInterface.class},
                (proxy, method, args) -> controls.add(method.getName()) ? null : null));

        GlThread.tap(view, atom(structure, 301));
        GlThread.frame(view);
        assertTrue(shows(view, atom(structure, 301).childAt(0), "images/selected/-1.png"));
        assertFalse(controls.contains("showPeriodicTable"));
        // A tap on the atom that is already selected is what asks for the periodic table; the
        // first tap only selected it.
        GlThread.tap(view, atom(structure, 301));
        assertTrue(controls.contains("showPeriodicTable"));

        GlThread.tap(view, parts(structure, BondGroup.class).get(0));
        GlThread.frame(view);
        assertTrue(shows(view, parts(structure, BondGroup.class).get(0).childAt(0), "images/selected/bond.png"));
        assertTrue(controls.contains("showBondTypeSlider"));
    }

    /**
     * Only the group's direct children are scanned, in the group's own order, so layers nested
     * deeper are not returned.
     */
    static <T extends Layer> List<T> parts(GroupLayer group, Class<T> type) {
        List<T> parts = new ArrayList<>();
        for (Layer layer : group) {
            if (type.isInstance(layer)) {
                parts.add(type.cast(layer));
            }
        }
        return parts;
    }

    private static ElementGroup atom(GroupLayer structure, float x) {
        for (ElementGroup atom : parts(structure, ElementGroup.class)) {
            // Atoms are matched by exact float position, so the lookup fails when an atom has been
            // moved even slightly from its starting place.
            if (atom.tx() == x && atom.ty() == 0) {
                return atom;
            }
        }
        throw new AssertionError("no atom at " + x);
    }

    private static Layer badge(ElementGroup atom) {
        // Throws IndexOutOfBoundsException when the atom has no count group.
        return parts(atom, CountGroup.class).get(0).childAt(0);
    }

    /** The view's assets give one image per file, so the layer shows that file when its tile is the image's. */
    static boolean shows(MoleculeView view, Layer layer, String path) {
        Image image = view.plat.assets().getImage(path);
        // An image that has not loaded gives false, and a layer that is not an ImageLayer throws
        // ClassCastException.
        return image.isLoaded() && image.tile() == ((ImageLayer) layer).tile();
    }
}
