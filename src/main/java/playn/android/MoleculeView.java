/*
 * Shows a HelloGame in a CustomGameViewGL. When the surface first gets a size, main builds the
 * game on the render thread with the view's platform and an Android geometry loader, then resizes
 * it. The view ties the platform's lifecycle to window attachment, ties audio to window focus, and
 * hands key events to the platform's input before the default view handling. Each constructor runs
 * AndroidPlatformInitializer only after the superclass has created the platform and set the
 * renderer.
 */
package playn.android;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;

import loading.android.AndroidGeometryAssetLoader;
import loading.android.AndroidPlatformInitializer;

import ixteno.bonds.renderer.RendererEngine;

import playn.sample.hello.core.HelloGame;

/** A game view that shows a molecule rendered by {@link HelloGame}.
 */
public class MoleculeView extends CustomGameViewGL
{
    /**
     * Null until main has run on the render thread.
     */
    protected HelloGame helloGame;

    public MoleculeView(Context context) {
        super(context);
        AndroidPlatformInitializer.initializePlatform(context);
    }
    
    public MoleculeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        AndroidPlatformInitializer.initializePlatform(context);
    }

    /**
     * defStyleAttr is ignored, so this builds the view as if only attrs were given.
     */
    public MoleculeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        AndroidPlatformInitializer.initializePlatform(context);
    }

    /**
     * defStyleAttr and defStyleRes are both ignored.
     */
    public MoleculeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs);
        AndroidPlatformInitializer.initializePlatform(context);
    }

    @Override
    public void main()  {
        Log.i("MoleculeView", "Calling main with hardware acceleration: " + isHardwareAccelerated());
        helloGame = new HelloGame(plat, new AndroidGeometryAssetLoader());
        // Called once so the new game takes the current surface size.
        helloGame.onResize();
    }

    public RendererEngine getRendererEngine() {
        // Returns null if the engine is asked for before main has run.
        return helloGame != null ? helloGame.getEngine() : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /** Creates a new platform instance for the given context. */
    static CustomAndroidPlatform createPlatform (Context context) {
        return new CustomAndroidPlatform(context);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        CustomAndroidPlatform.debugLog("onDetachedFromWindow");
        // The GL view pauses first, which stops frames and queues the surface-loss notice, and
        // then the platform pauses.
        onPause();
        plat.onPause();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        CustomAndroidPlatform.debugLog("onAttachedToWindow");
        // Reverses the detach order: the platform resumes before the view clears its paused flag.
        plat.onResume();
        onResume();
    }
    
    public void onDestroy () {
        plat.audio().onDestroy();
        plat.onExit();
    }
    
    @Override
    public void onWindowFocusChanged (boolean hasFocus) {
        CustomAndroidPlatform.debugLog("onWindowFocusChanged(" + hasFocus + ")");
            if (hasFocus) {
                plat.audio().onResume();
            } else {
                plat.audio().onPause();
            }
    }
    
    @Override
    public boolean onKeyDown (int keyCode, KeyEvent event) {
        plat.input().onKeyDown(keyCode, event);
        // The platform sees the key first; the value returned comes from the default view
        // handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp (int keyCode, KeyEvent event) {
        plat.input().onKeyUp(keyCode, event);
        return super.onKeyUp(keyCode, event);
    }

}
