// Stand-in for PlayN's Android canvas (playn-android is not served): an Android Canvas on the image's Bitmap; only fills are drawn.
package playn.android;

import android.graphics.Bitmap;
import android.graphics.Paint;

import playn.core.Canvas;
import playn.core.Gradient;
import playn.core.Graphics;
import playn.core.Image;
import playn.core.Path;
import playn.core.Pattern;
import playn.core.TextLayout;

public class AndroidCanvas extends Canvas {
  private final android.graphics.Canvas canvas;
  private final Paint fill = new Paint();

  public AndroidCanvas(Graphics gfx, Image image, Bitmap bitmap) {
    super(gfx, image);
    canvas = new android.graphics.Canvas(bitmap);
  }

  /**
   * Every operation except fillRect and setFillColor throws here, unlike PlayN's Android canvas,
   * which carries out all of them on the Bitmap.
   */
  @Override public Image snapshot() { throw new UnsupportedOperationException(); }
  @Override public Canvas clear() { throw new UnsupportedOperationException(); }
  @Override public Canvas clearRect(float a, float b, float c, float d) { throw new UnsupportedOperationException(); }
  @Override public Canvas clip(Path a) { throw new UnsupportedOperationException(); }
  @Override public Canvas clipRect(float a, float b, float c, float d) { throw new UnsupportedOperationException(); }
  @Override public Canvas drawLine(float a, float b, float c, float d) { throw new UnsupportedOperationException(); }
  @Override public Canvas drawPoint(float a, float b) { throw new UnsupportedOperationException(); }
  @Override public Canvas drawArc(float a, float b, float c, float d, float e) { throw new UnsupportedOperationException(); }
  @Override public Canvas drawText(String a, float b, float c) { throw new UnsupportedOperationException(); }
  @Override public Canvas fillCircle(float a, float b, float c) { throw new UnsupportedOperationException(); }
  @Override public Canvas fillPath(Path a) { throw new UnsupportedOperationException(); }
  /**
   * PlayN passes x, y, width, height while Android wants left, top, right, bottom: fillRect(10,
   * 20, 30, 40) draws from (10, 20) to (40, 60).
   */
  @Override public Canvas fillRect(float a, float b, float c, float d) { canvas.drawRect(a, b, a + c, b + d, fill); isDirty = true; return this; }
  @Override public Canvas fillRoundRect(float a, float b, float c, float d, float e) { throw new UnsupportedOperationException(); }
  @Override public Canvas fillText(TextLayout a, float b, float c) { throw new UnsupportedOperationException(); }
  @Override public Canvas restore() { throw new UnsupportedOperationException(); }
  @Override public Canvas rotate(float a) { throw new UnsupportedOperationException(); }
  @Override public Canvas save() { throw new UnsupportedOperationException(); }
  @Override public Canvas scale(float a, float b) { throw new UnsupportedOperationException(); }
  @Override public Canvas setAlpha(float a) { throw new UnsupportedOperationException(); }
  @Override public Canvas setCompositeOperation(Canvas.Composite a) { throw new UnsupportedOperationException(); }
  @Override public Canvas setFillColor(int a) { fill.setColor(a); return this; }
  @Override public Canvas setFillGradient(Gradient a) { throw new UnsupportedOperationException(); }
  @Override public Canvas setFillPattern(Pattern a) { throw new UnsupportedOperationException(); }
  @Override public Canvas setLineCap(Canvas.LineCap a) { throw new UnsupportedOperationException(); }
  @Override public Canvas setLineJoin(Canvas.LineJoin a) { throw new UnsupportedOperationException(); }
  @Override public Canvas setMiterLimit(float a) { throw new UnsupportedOperationException(); }
  @Override public Canvas setStrokeColor(int a) { throw new UnsupportedOperationException(); }
  @Override public Canvas setStrokeWidth(float a) { throw new UnsupportedOperationException(); }
  @Override public Canvas strokeCircle(float a, float b, float c) { throw new UnsupportedOperationException(); }
  @Override public Canvas strokePath(Path a) { throw new UnsupportedOperationException(); }
  @Override public Canvas strokeRect(float a, float b, float c, float d) { throw new UnsupportedOperationException(); }
  @Override public Canvas strokeRoundRect(float a, float b, float c, float d, float e) { throw new UnsupportedOperationException(); }
  @Override public Canvas strokeText(TextLayout a, float b, float c) { throw new UnsupportedOperationException(); }
  @Override public Canvas transform(float a, float b, float c, float d, float e, float f) { throw new UnsupportedOperationException(); }
  @Override public Canvas translate(float a, float b) { throw new UnsupportedOperationException(); }
  /**
   * Hands out the Android Canvas on the image's Bitmap, so the image that wraps that Bitmap sees
   * every fill made here.
   */
  @Override protected Object gc() { return canvas; }
}
