package playn.android;

import android.opengl.GLSurfaceView;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import playn.scene.Layer;
import playn.scene.LayerUtil;

import pythagoras.f.Point;

/**
 * Does for a molecule view what Android's GL thread would: Robolectric gives the view no GL
 * surface, so nothing tells its renderer that one was created and sized.
 */
public final class GlThread {
    private GlThread() {
    }

    /**
     * On the view's own GL thread: surface created, surface changed to the view's size (which
     * queues main() there), then a frame once main() has run. Returns when that frame is drawn.
     */
    public static void start(MoleculeView view) throws Exception {
        GLSurfaceView.Renderer renderer = renderer(view);
        await(view, done -> {
            renderer.onSurfaceCreated(null, null);
            renderer.onSurfaceChanged(null, view.getWidth(), view.getHeight());
            view.queueEvent(() -> frame(renderer, done));
        });
    }

    /** The view's surface resized on its GL thread, as on a rotation. */
    public static void resize(MoleculeView view, int width, int height) throws Exception {
        GLSurfaceView.Renderer renderer = renderer(view);
        await(view, done -> {
            renderer.onSurfaceChanged(null, width, height);
            done.countDown();
        });
    }

    /** One frame on the view's GL thread: images asked for since the last one arrive in it. */
    static void frame(MoleculeView view) throws Exception {
        GLSurfaceView.Renderer renderer = renderer(view);
        await(view, done -> frame(renderer, done));
    }

    private static void frame(GLSurfaceView.Renderer renderer, CountDownLatch done) {
        renderer.onDrawFrame(null);
        done.countDown();
    }

    private static GLSurfaceView.Renderer renderer(MoleculeView view) throws Exception {
        Field field = GLSurfaceView.class.getDeclaredField("mRenderer");
        field.setAccessible(true);
        return (GLSurfaceView.Renderer) field.get(view);
    }

    private static void await(MoleculeView view, Consumer<CountDownLatch> event) throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        view.queueEvent(() -> event.accept(done));
        if (!done.await(20, TimeUnit.SECONDS)) {
            throw new AssertionError("the GL thread did not get through");
        }
    }

    /** A finger down and up on the layer's translation point, as MotionEvents on the view. */
    static void tap(MoleculeView view, Layer layer) {
        Point point = LayerUtil.layerToScreen(layer, layer.originX(), layer.originY());
        float scale = view.plat.graphics().scale().factor;
        long time = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(time, time, action, point.x * scale, point.y * scale, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }
}
