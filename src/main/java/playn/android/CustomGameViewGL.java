package playn.android;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/** A game view that renders using OpenGL ES 2.0.
 */
public class CustomGameViewGL extends GLSurfaceView
{
    /** The platform instance that powers this view and any game running on it. */
    protected final CustomAndroidPlatform plat;
    
    /**
     * Set once, by the first surface change, so startGame() runs only once however often the
     * surface is resized.
     */
    private AtomicBoolean started = new AtomicBoolean(false);
    /**
     * Starts true so onDrawFrame skips processFrame() until main() has finished on the GL thread.
     */
    private AtomicBoolean paused = new AtomicBoolean(true);
    
    /** Creates a game view with no attributes.
     * @param context the Android context (<code>Activity</code>) to render within
     */	
    public CustomGameViewGL (Context context)
    {
	this(context, createPlatform(context));
    }
    
    /** Creates a game view with custom attributes.
     * @param context the Android context (<code>Activity</code>) to render within
     * @param attrs the custom attributes
     */
    public CustomGameViewGL (Context context, AttributeSet attrs)
    {
	this(context, attrs, createPlatform(context));
    }
    
    public CustomGameViewGL (Context context, CustomAndroidPlatform plat)
    {
	super(context);
	
	this.plat = plat;
	
	
	// key listeners require the focusable attribute to be set
	setFocusable(true);
	
	setEGLContextClientVersion(2);
	// Asks to keep the EGL context across pause so GL resources need not be rebuilt on resume.
	setPreserveEGLContextOnPause(true);
	setRenderer(new Renderer() {
	    @Override
	    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		CustomGameViewGL.this.plat.graphics().onSurfaceCreated();
	    }

	    @Override
	    public void onSurfaceChanged(GL10 gl, int width, int height) {
		CustomGameViewGL.this.plat.graphics().onSurfaceChanged(width, height);
		// The first size change starts the game; later ones go to the onSizeChanged() hook.
		if (!started.get())
		    startGame();
		else
		    CustomGameViewGL.this.onSizeChanged();
	    }
	    
	    @Override
	    public void onDrawFrame(GL10 gl) { 
		// Checked every frame; true before main() completes and while the view is paused.
		if (!paused.get())
		    CustomGameViewGL.this.plat.processFrame(); 
	    }
	});
	setRenderMode(RENDERMODE_CONTINUOUSLY);
    }
    
    public CustomGameViewGL (Context context, AttributeSet set, CustomAndroidPlatform plat)
    {
	super(context, set);
	
	this.plat = plat;
	
	setFocusable(true);
	setEGLContextClientVersion(2);
	setPreserveEGLContextOnPause(true);
	setRenderer(new Renderer() {
	    @Override
	    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		CustomGameViewGL.this.plat.graphics().onSurfaceCreated();
	    }
	    
	    @Override
	    public void onSurfaceChanged(GL10 gl, int width, int height) {
		CustomGameViewGL.this.plat.graphics().onSurfaceChanged(width, height);
		if (!started.get())
		    startGame();
		else
		    CustomGameViewGL.this.onSizeChanged();
	    }
	    
	    @Override
	    public void onDrawFrame(GL10 gl) {
		if (!paused.get())
		    CustomGameViewGL.this.plat.processFrame();
	    }
	});
	setRenderMode(RENDERMODE_CONTINUOUSLY);
    }
    
    /** Returns the platform instance that powers this game view. */
    public CustomAndroidPlatform getPlat () {
        return plat;
    }
    
    static CustomAndroidPlatform createPlatform (Context context) {
    	return new CustomAndroidPlatform(context);
    }
    
    @Override
    public void onPause () {
	// Set before anything else so no frame is processed while pausing.
	paused.set(true);
	// Queued before super.onPause() so it runs on the GL thread before that thread is paused.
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
	// The GL thread is resumed first, then frames are allowed again.
	super.onResume();
	paused.set(false);
    }
    
    @Override
    public boolean onTouchEvent (MotionEvent event) {
        return plat.input().onTouch(event);
    }
    
    void startGame () {
	// Set on the calling thread before queueing, so the next surface change sees it and does not
	// queue a second start.
	started.set(true);
	queueEvent(new Runnable() {
	    @Override
	    public void run() {
		main();
		// Cleared only after main() returns, so the first processed frame sees the game main()
		// built.
		paused.set(false);
	    }
	});
    }

    /**
     * Override this function to implement your own game.
     */
    public void main() 
    {
    }

    /**
     * Override this function to respond to size change events.
     */
    public void onSizeChanged() 
    {
    }
    
}
