// Stand-in for PlayN's Android image (playn-android is not served): an Android Bitmap, uploaded to the stand-in GL.
package playn.android;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

import playn.core.GL20;
import playn.core.Graphics;
import playn.core.Image;
import playn.core.ImageImpl;
import playn.core.Pattern;
import playn.core.Platform;
import playn.core.Scale;
import playn.core.Texture;

public class AndroidImage extends ImageImpl {
  private Bitmap bitmap;

  public AndroidImage(Platform plat, boolean async, int width, int height, String source) {
    super(plat, async, Scale.ONE, width, height, source);
  }

  /** An image drawn by a canvas. */
  public AndroidImage(Graphics gfx, Scale scale, Bitmap bitmap) {
    super(gfx, scale, bitmap.getWidth(), bitmap.getHeight(), "<canvas>", bitmap);
  }

  @Override protected void setBitmap(Object bitmap) {
    this.bitmap = (Bitmap) bitmap;
  }

  @Override protected Object createErrorBitmap(int pixelWidth, int pixelHeight) {
    return Bitmap.createBitmap(pixelWidth, pixelHeight, Bitmap.Config.ARGB_8888);
  }

  @Override protected void upload(Graphics gfx, Texture tex) {
    ByteBuffer pixels = ByteBuffer.allocateDirect(bitmap.getByteCount());
    bitmap.copyPixelsToBuffer(pixels);
    gfx.gl.glBindTexture(GL20.GL_TEXTURE_2D, tex.id);
    gfx.gl.glTexImage2D(GL20.GL_TEXTURE_2D, 0, GL20.GL_RGBA, pixelWidth, pixelHeight, 0,
        GL20.GL_RGBA, GL20.GL_UNSIGNED_BYTE, pixels.rewind());
  }

  /**
   * Throws here, unlike PlayN's Android image, which reads pixels from the Bitmap; setRgb,
   * createPattern, transform and both draw methods throw too.
   */
  @Override public void getRgb(int x, int y, int width, int height, int[] rgbArray, int offset, int scanSize) {
    throw new UnsupportedOperationException();
  }

  @Override public void setRgb(int x, int y, int width, int height, int[] rgbArray, int offset, int scanSize) {
    throw new UnsupportedOperationException();
  }

  @Override public Pattern createPattern(boolean repeatX, boolean repeatY) {
    throw new UnsupportedOperationException();
  }

  @Override public Image transform(BitmapTransformer xform) {
    throw new UnsupportedOperationException();
  }

  @Override public void draw(Object gc, float x, float y, float width, float height) {
    throw new UnsupportedOperationException();
  }

  @Override public void draw(Object gc, float dx, float dy, float dw, float dh, float sx, float sy, float sw, float sh) {
    throw new UnsupportedOperationException();
  }
}
