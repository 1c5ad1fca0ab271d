// Stand-in for PlayN's Android platform (playn-android is not served; playn-core and playn-scene are used for real).
package playn.android;

import android.content.Context;

import playn.core.Exec;
import playn.core.Json;
import playn.core.Log;
import playn.core.Net;
import playn.core.Platform;
import playn.core.Storage;

/** The platform a game runs on inside a GL view: frames come from the view's GL thread. */
public class AndroidPlatform extends Platform {
  private static final String TAG = "playn";

  public final GameActivity activity;

  private final long start = System.nanoTime();
  /** The thread that runs the frames: Android's GL thread. */
  private volatile Thread frameThread;
  /** Asset loads run at once on the calling thread; the game sees them done at its next frame. */
  private final Exec exec = new Exec.Default(this) {
    @Override public boolean isMainThread() {
      return Thread.currentThread() == frameThread;
    }

    @Override public boolean isAsyncSupported() {
      return true;
    }

    @Override public void invokeAsync(Runnable action) {
      action.run();
    }
  };
  private final Log log = new Log() {
    @Override protected void logImpl(Level level, String msg, Throwable e) {
      android.util.Log.println(android.util.Log.DEBUG + level.ordinal(), TAG,
          e == null ? msg : msg + "\n" + android.util.Log.getStackTraceString(e));
    }
  };
  private final AndroidGraphics graphics;
  private final AndroidAssets assets;
  private final AndroidInput input;
  private final AndroidAudio audio = new AndroidAudio();

  protected AndroidPlatform(GameActivity activity, Context context) {
    this.activity = activity;
    graphics = new AndroidGraphics(this, context);
    assets = new AndroidAssets(this, exec, context);
    input = new AndroidInput(this, graphics.scale());
  }

  public static void debugLog(String message) {
    android.util.Log.d(TAG, message);
  }

  /** One frame of the game, run on the GL thread. */
  public void processFrame() {
    frameThread = Thread.currentThread();
    emitFrame();
  }

  public void onPause() {
    dispatchEvent(lifecycle, Lifecycle.PAUSE);
  }

  public void onResume() {
    dispatchEvent(lifecycle, Lifecycle.RESUME);
  }

  public void onExit() {
    dispatchEvent(lifecycle, Lifecycle.EXIT);
  }

  @Override public Type type() {
    return Type.ANDROID;
  }

  @Override public double time() {
    return (System.nanoTime() - start) / 1e6;
  }

  @Override public int tick() {
    return (int) time();
  }

  @Override public void openURL(String url) {
    throw new UnsupportedOperationException();
  }

  @Override public AndroidAssets assets() {
    return assets;
  }

  @Override public AndroidAudio audio() {
    return audio;
  }

  @Override public Exec exec() {
    return exec;
  }

  @Override public AndroidGraphics graphics() {
    return graphics;
  }

  @Override public AndroidInput input() {
    return input;
  }

  @Override public Json json() {
    throw new UnsupportedOperationException();
  }

  @Override public Log log() {
    return log;
  }

  @Override public Net net() {
    throw new UnsupportedOperationException();
  }

  @Override public Storage storage() {
    throw new UnsupportedOperationException();
  }
}
