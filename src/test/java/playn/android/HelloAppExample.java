/*
 * A printout rather than a check: opens MainActivity under Robolectric, starts each of its
 * molecule views through GlThread, then runs a fixed script of engine jobs and taps on the first
 * view. After each step it prints the structure group's position and scale and every child layer
 * with its parts and art files. show draws a frame before printing so that newly requested images
 * are loaded before their files are looked up, and a proxy controls renderer reports only requests
 * for the periodic table.
 */
package playn.android;

import java.lang.reflect.Proxy;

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

/**
 * The hello sample app under Robolectric, run on request:
 * {@code mvn -q test -Dtest=HelloAppExample}. Opens MainActivity, plays Android's GL thread for
 * each of its three molecule views, prints what each view shows, then drives engine jobs and taps
 * on the first view and prints what it shows after each. Not a test: it checks nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class HelloAppExample {
    @Test
    public void run() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] ids = {R.id.molecule_view_1, R.id.molecule_view_2, R.id.molecule_view_3};
        for (int i = 0; i < ids.length; i++) {
            MoleculeView view = activity.findViewById(ids[i]);
            // Each view must be started (surface created and sized, first frame drawn) before its
            // layers can be printed.
            GlThread.start(view);
            System.out.println("molecule_view_" + (i + 1) + ", " + view.getWidth() + "x" + view.getHeight() + " px:");
            show(view);
        }

        MoleculeView view = activity.findViewById(R.id.molecule_view_1);
        RendererEngine engine = view.getRendererEngine();
        view.helloGame.setControlsRenderer((ControlsRendererInterface) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {ControlsRendererInterface.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("showPeriodicTable")) {
                        System.out.println("  (the view asks for the periodic table)");
                    }
                    return null;
                }));
        GroupLayer structure = view.helloGame.structureGroup;
        // Both atom layers are found once, before any job changes the structure.
        Layer first = atom(structure, 0);
        Layer second = atom(structure, 1);
        System.out.println("\nmolecule_view_1 from here on.");
        job(view, "a tap (MotionEvents) on the atom at (301, 0)", () -> GlThread.tap(view, first));
        // Coming right after the first tap, this one is a double tap and prints the periodic table
        // request.
        job(view, "a second quick tap on it", () -> GlThread.tap(view, first));
        job(view, "periodic table pick: oxygen (8)", () -> engine.periodicTableElementClicked(8));
        job(view, "left slider let go at 2 (lone pairs)", () -> engine.leftSliderLetGoScaled(2));
        job(view, "a tap on the atom at (0, 0), then the periodic table pick carbon (6)", () -> {
            GlThread.tap(view, second);
            engine.periodicTableElementClicked(6);
        });
        job(view, "right slider let go at 3 (bonds)", () -> engine.rightSliderLetGoScaled(3));
        // The toggle runs while the title is built, so its result is in the title and the job
        // itself does nothing.
        job(view, "formal charges toggled on: " + engine.toggleShowFormalCharge(), () -> { });
        job(view, "valence electron counts toggled on: " + engine.toggleShowValenceElectronCount(), () -> { });
        job(view, "a tap on the first bond, then left slider let go at 0.5 (bond type: double)", () -> {
            GlThread.tap(view, bond(structure));
            engine.leftSliderLetGoScaled(0.5f);
        });
        job(view, "undo", engine::undo);
        job(view, "reset", engine::reset);
    }

    private static void job(MoleculeView view, String title, Runnable job) throws Exception {
        System.out.println("\n" + title + ":");
        job.run();
        show(view);
    }

    private static Layer atom(GroupLayer structure, int index) {
        for (Layer layer : structure) {
            // index-- counts down only on atom layers: for index 1 the first atom compares 1 with
            // 0 and fails (index becomes 0), and the second matches. Returns null if there are too
            // few atoms.
            if (layer instanceof ElementGroup && index-- == 0) {
                return layer;
            }
        }
        return null;
    }

    private static Layer bond(GroupLayer structure) {
        // The first bond layer in child order, or null if there is none.
        for (Layer layer : structure) {
            if (layer instanceof BondGroup) {
                return layer;
            }
        }
        return null;
    }

    /** Prints the view's layers once a frame has brought in the images asked for. */
    private static void show(MoleculeView view) throws Exception {
        GlThread.frame(view);
        GroupLayer structure = view.helloGame.structureGroup;
        System.out.printf("  structure at (%.1f, %.1f), scale %.3f%n", structure.tx(), structure.ty(), structure.scaleX());
        for (Layer layer : structure) {
            // Any child that is not a bond is labelled an atom; rotation is turned from radians
            // into degrees.
            System.out.printf("  %s at (%.1f, %.1f), scale %.2f, rotation %.0f°:%n", layer instanceof BondGroup ? "bond" : "atom",
                    layer.tx(), layer.ty(), layer.scaleX(), Math.toDegrees(layer.rotation()));
            for (Layer part : (GroupLayer) layer) {
                // A badge shows its image through its first child; every other part is cast to
                // ImageLayer as it is.
                Layer image = part instanceof CountGroup ? ((GroupLayer) part).childAt(0) : part;
                System.out.printf("    %s at (%.1f, %.1f): %s%n", part instanceof ElectronSprite ? "lone pair electron"
                        : part instanceof CountGroup ? "badge" : part.getClass().getSimpleName(),
                        part.tx(), part.ty(), imageName(view, (ImageLayer) image));
            }
        }
    }

    /** The art file whose image the layer shows (the view's assets give one image per file). */
    private static String imageName(MoleculeView view, ImageLayer layer) throws Exception {
        for (String dir : new String[] {"images/unselected", "images/selected", "images/counts"}) {
            for (String file : view.getContext().getAssets().list(dir)) {
                Image image = view.plat.assets().getImage(dir + "/" + file);
                // A match needs a loaded image whose tile is the very tile the layer shows.
                if (image.isLoaded() && image.tile() == layer.tile()) {
                    return dir + "/" + file;
                }
            }
        }
        // "no image yet" when the layer has no tile, "?" when its tile matches no file in the
        // three folders.
        return layer.tile() == null ? "no image yet" : "?";
    }
}
