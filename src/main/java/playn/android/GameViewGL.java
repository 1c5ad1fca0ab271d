/*
 * Drives an AndroidPlatform from an OpenGL ES 2.0 surface view. The renderer thread forwards
 * surface creation and size changes to the platform's graphics, starts the game on the first size
 * change, and runs one platform frame per draw call unless paused. The paused flag is atomic
 * because the UI thread writes it in onPause and onResume while the render thread reads it each
 * frame. Surface loss and game start are queued so they run on the render thread.
 */
package playn.android;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/** A game view that renders using OpenGL ES 2.0.
 */
public class GameViewGL extends GLSurfaceView
{
    private final AndroidPlatform plat;
    
    private AtomicBoolean started = new AtomicBoolean(false);
    /**
     * Starts true so no frame is processed until the task queued by startGame has run main.
     */
    private AtomicBoolean paused = new AtomicBoolean(true);
    
    /** Creates a game view with no attributes.
     * @param context the Android context (<code>Activity</code>) to render within
     */	
    public GameViewGL (Context context, AndroidPlatform plat)
    {
	super(context);
	
	this.plat = plat;
	
	
	// key listeners require the focusable attribute to be set
	setFocusable(true);
	
	setEGLContextClientVersion(2);
	setPreserveEGLContextOnPause(true);
	setRenderer(new Renderer() {
	    @Override
	    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		GameViewGL.this.plat.graphics().onSurfaceCreated();
	    }

	    @Override
	    public void onSurfaceChanged(GL10 gl, int width, int height) {
		GameViewGL.this.plat.graphics().onSurfaceChanged(width, height);
		// Only the first size change starts the game; later ones only resize the graphics.
		if (!started.get())
		    startGame();
	    }
	    
	    @Override
	    public void onDrawFrame(GL10 gl) { 
		if (!paused.get())
		    GameViewGL.this.plat.processFrame(); 
	    }
	});
	setRenderMode(RENDERMODE_CONTINUOUSLY);
    }
    
    @Override
    public void onPause () {
	paused.set(true);
	// Queued so the platform graphics hear of the lost surface on the render thread.
	queueEvent(new Runnable() {
	    @Override
	    public void run() {
		plat.graphics().onSurfaceLost();
	    }
	});
	super.onPause();
    }
    
    @Override
    public void onResume () {
	super.onResume();
	paused.set(false);
    }
    
    @Override
    public boolean onTouchEvent (MotionEvent event) {
        return plat.input().onTouch(event);
    }
    
    void startGame () {
	started.set(true);
	queueEvent(new Runnable() {
	    @Override
	    public void run() {
		// Runs on the render thread, so main can use GL, and paused is cleared only after main
		// returns.
		plat.activity.main();
		paused.set(false);
	    }
	});
    }

}
