/*
 * Under Robolectric, checks the PlayN drawing: where PlaynRenderer puts atom and bond layers and
 * how it rotates them, how centring scales the structure group to the view, how fractional bond
 * types become sprites, which image file a count badge shows, and the timing of double taps. setUp
 * builds a fresh platform and structure group and adds the root atom 0 each time. The double tap
 * test instead opens the real MainActivity and uses GlThread in place of Android's GL thread.
 */
package playn.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ixteno.bonds.util.IntPairSet;

import loading.android.AndroidPlatformInitializer;

import playn.sample.hello.android.MainActivity;
import playn.sample.hello.android.R;
import playn.sample.hello.core.BondGroup;
import playn.sample.hello.core.ControlsRendererInterface;
import playn.sample.hello.core.CountGroup;
import playn.sample.hello.core.ElementGroup;
import playn.sample.hello.core.PlaynRenderer;
import playn.scene.GroupLayer;
import playn.scene.ImageLayer;
import playn.scene.Layer;

/** The rules the drawing rests on: placement, centring, bond types, count images, double taps. */
@RunWith(RobolectricTestRunner.class)
public class DrawingRulesTest {
    private CustomAndroidPlatform plat;
    private GroupLayer structure;
    private PlaynRenderer renderer;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        AndroidPlatformInitializer.initializePlatform(context);
        plat = new CustomAndroidPlatform(context);
        structure = new GroupLayer();
        renderer = new PlaynRenderer(plat, structure, null);
        // Root atom: id 0, parent -1, angle 0, length 1.
        renderer.addElement(0, -1, 0, 1);
    }

    @Test
    public void anAtomGoesTheBondDistanceAlongItsAngleUpTheScreenWithItsBondMidway() {
        // Worked example: the bond distance is 301, so length 0.5 at 90° puts the atom 150.5 up
        // (negative y), the bond midway at -75.25, rotated -π/2 and scaled 0.5.
        renderer.addElement(1, 0, 90, 0.5f);
        Layer atom = atom(1);
        Layer bond = structure.childAt(0);
        assertEquals(0, atom.tx(), 0.01f);
        assertEquals(-150.5f, atom.ty(), 0.01f);
        assertEquals(0.5f, atom.scaleX(), 0);
        assertEquals(-75.25f, bond.ty(), 0.01f);
        assertEquals(-Math.PI / 2, bond.rotation(), 0.001);
        assertEquals(0.5f, bond.scaleX(), 0);

        // After the rotation the atom sits at 45°, a full 301 away: 301 × cos 45° ≈ 212.84 on each
        // axis, with scale back to 1.
        renderer.rotateElement(1, 0, 0, 90, 0.5f);
        assertEquals(212.84f, atom.tx(), 0.01f);
        assertEquals(-212.84f, atom.ty(), 0.01f);
        assertEquals(1, atom.scaleX(), 0);
        assertEquals(-Math.PI / 4, bond.rotation(), 0.001);
    }

    @Test
    public void centringShrinksAStructureThatOverflowsTheViewAndNeverEnlargesOne() {
        renderer.addElement(1, 0, 0, 1);
        // A 1000-wide view fits the structure, so the zoom stays at 0.965 and is never raised; the
        // x shift centres the two atoms' midpoint, 150.5.
        plat.graphics().onSurfaceChanged(1000, 600);
        renderer.centerStructure();
        assertEquals(0.965f, structure.scaleX(), 0.0001f);
        assertEquals(-150.5f * 0.965f, structure.tx(), 0.01f);

        plat.graphics().onSurfaceChanged(320, 200);
        renderer.centerStructure();
        // In 320 px the span plus 128 on each side is 301 + 256 = 557, so the zoom shrinks to
        // 0.965 / (557 / 320) ≈ 0.554.
        float zoom = 0.965f / ((301 + 2 * 128) / 320f);
        assertEquals(zoom, structure.scaleX(), 0.0001f);
        assertEquals(-150.5f * zoom, structure.tx(), 0.01f);
    }

    @Test
    public void bondTypesBetweenWholeOrdersSpreadTheSpritesInProportion() {
        renderer.addElement(1, 0, 0, 1);
        BondGroup bond = (BondGroup) structure.childAt(0);
        // A fractional order rounds the sprite count up: 1.5 gives two sprites, 2.5 gives three,
        // with half-gaps of 13 and 32.5.
        renderer.setBondType(new IntPairSet(0, 1), 1.5f);
        assertEquals(2, bond.children());
        assertEquals(13, (bond.childAt(0).ty() - bond.childAt(1).ty()) / 2, 0.01f);
        renderer.setBondType(new IntPairSet(0, 1), 2.5f);
        assertEquals(3, bond.children());
        assertEquals(32.5f, (bond.childAt(0).ty() - bond.childAt(1).ty()) / 2, 0.01f);
    }

    @Test
    public void countImagesAreNamedByTypeAndSignedCharge() {
        CountGroup count = new CountGroup(plat);
        // Formal charge files are "fc" plus the charge with its sign, positive ones written with
        // "+", zero with none.
        String[][] cases = {{"2", "images/counts/fc+2.png"}, {"-1", "images/counts/fc-1.png"}, {"0", "images/counts/fc0.png"}};
        for (String[] each : cases) {
            count.setCount(Integer.parseInt(each[0]), CountGroup.CountType.FORMAL_CHARGE);
            assertShows(count, each[1]);
        }
        count.setCount(2, CountGroup.CountType.VALENCE);
        assertShows(count, "images/counts/v2.png");
    }

    @Test
    public void aSecondTapWithin500msIsADoubleTapALaterOneIsNot() throws Exception {
        MoleculeView view = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.molecule_view_1);
        GlThread.start(view);
        List<String> controls = new ArrayList<>();
        view.helloGame.setControlsRenderer((ControlsRendererInterface) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {ControlsRendererInterface.class},
                (proxy, method, args) -> controls.add(method.getName()) ? null : null));
        Layer atom = HelloAppTest.parts(view.helloGame.structureGroup, ElementGroup.class).get(0);

        GlThread.tap(view, atom);
        GlThread.tap(view, atom);
        // 600 ms is past the 500 ms window, so the third tap does not pair with the second and
        // only one periodic table request is made.
        Thread.sleep(600);
        GlThread.tap(view, atom);
        assertEquals(1, controls.stream().filter("showPeriodicTable"::equals).count());
    }

    private Layer atom(int index) {
        return HelloAppTest.parts(structure, ElementGroup.class).get(index);
    }

    /** A frame completes the image loads; the assets give one image per file. */
    private void assertShows(CountGroup count, String path) {
        plat.processFrame();
        // Compared by identity, since the assets hand out one image per file.
        assertSame(plat.assets().getImage(path).tile(), ((ImageLayer) count.childAt(0)).tile());
    }
}
