// Stand-in for PlayN's Android graphics (playn-android is not served): sizes from the GL surface, a GL that draws nothing.
package playn.android;

import android.content.Context;
import android.graphics.Bitmap;

import playn.core.Canvas;
import playn.core.Gradient;
import playn.core.Graphics;
import playn.core.Path;
import playn.core.Platform;
import playn.core.Scale;
import playn.core.TextFormat;
import playn.core.TextLayout;
import playn.core.TextWrap;

import pythagoras.f.IDimension;

public class AndroidGraphics extends Graphics {

  public AndroidGraphics(Platform plat, Context context) {
    super(plat, new AndroidGL20(), new Scale(context.getResources().getDisplayMetrics().density));
  }

  /** The stand-in GL keeps no state that a new surface would have to rebuild. */
  public void onSurfaceCreated() {
  }

  /** The surface's size in pixels; the view size is that over the display's scale. */
  public void onSurfaceChanged(int pixelWidth, int pixelHeight) {
    viewportChanged(pixelWidth, pixelHeight);
  }

  public void onSurfaceLost() {
  }

  /** The game draws on the view's GL surface, so its screen is that surface. */
  @Override public IDimension screenSize() {
    return viewSize;
  }

  @Override public Canvas createCanvas(Scale scale, int pixelWidth, int pixelHeight) {
    Bitmap bitmap = Bitmap.createBitmap(pixelWidth, pixelHeight, Bitmap.Config.ARGB_8888);
    return new AndroidCanvas(this, new AndroidImage(this, scale, bitmap), bitmap);
  }

  @Override public Path createPath() {
    throw new UnsupportedOperationException();
  }

  @Override public Gradient createGradient(Gradient.Config config) {
    throw new UnsupportedOperationException();
  }

  @Override public TextLayout layoutText(String text, TextFormat format) {
    throw new UnsupportedOperationException();
  }

  @Override public TextLayout[] layoutText(String text, TextFormat format, TextWrap wrap) {
    throw new UnsupportedOperationException();
  }
}
