// Stand-in for PlayN's Android assets (playn-android is not served): images from the app's Android assets.
package playn.android;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

import playn.core.Assets;
import playn.core.Exec;
import playn.core.Image;
import playn.core.ImageImpl;
import playn.core.Platform;
import playn.core.Scale;
import playn.core.Sound;

public class AndroidAssets extends Assets {
  private final Platform plat;
  private final Context context;
  private final Map<String, Image> images = new HashMap<>();

  public AndroidAssets(Platform plat, Exec exec, Context context) {
    super(exec);
    this.plat = plat;
    this.context = context;
  }

  /** One image per path, decoded once: every selection swap asks for its image again. */
  @Override public Image getImage(String path) {
    Image image = images.get(path);
    if (image == null) images.put(path, image = super.getImage(path));
    return image;
  }

  @Override protected ImageImpl.Data load(String path) throws Exception {
    try (InputStream in = context.getAssets().open(path)) {
      Bitmap bitmap = BitmapFactory.decodeStream(in);
      return new ImageImpl.Data(Scale.ONE, bitmap, bitmap.getWidth(), bitmap.getHeight());
    }
  }

  @Override protected ImageImpl createImage(boolean async, int width, int height, String source) {
    return new AndroidImage(plat, async, width, height, source);
  }

  /**
   * Throws here, unlike PlayN's Android assets, which load sounds, text and bytes from the app's
   * assets.
   */
  @Override public Sound getSound(String path) {
    throw new UnsupportedOperationException();
  }

  @Override public String getTextSync(String path) {
    throw new UnsupportedOperationException();
  }

  @Override public ByteBuffer getBytesSync(String path) {
    throw new UnsupportedOperationException();
  }
}
