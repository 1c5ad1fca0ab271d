/*
 * Badge layer that shows a valence or formal-charge count by loading a pre-rendered PNG into a
 * centred child ImageLayer. setCount builds the path from the type's folder prefix plus a count
 * suffix, and skips the load when neither type nor count changed. Two private helpers can also
 * draw a number or a ring as a canvas texture using platform graphics.
 */
package playn.sample.hello.core;

import playn.core.Canvas;
import playn.core.Font;
import playn.core.Image;
import playn.core.Platform;
import playn.core.TextBlock;
import playn.core.TextFormat;
import playn.core.TextLayout;
import playn.core.TextWrap;
import playn.core.Texture;
import playn.core.Tile;
import playn.scene.ImageLayer;
import playn.scene.Layer;

import react.RFuture;

public class CountGroup extends BaseGroupLayer {
  public enum CountType {
    /**
     * Each constant pairs an ARGB colour with a path prefix; setCount appends the count suffix and
     * .png to the prefix.
     */
    VALENCE(0xFF0000FF, "images/counts/v"), FORMAL_CHARGE(0xFF808080, "images/counts/fc");

    public final int color;
    public final String imageLocation;

    CountType(int color, String imageLocation) {
      this.color = color;
      this.imageLocation = imageLocation;
    }
  }

  private static final float STROKE_WIDTH = 3;
  /**
   * ARGB with alpha 0xAA, so the ring's white fill is partly see-through.
   */
  private static final int CIRCLE_FILL_COLOR = 0xAAFFFFFF;
  private final Platform platform;
  private final ImageLayer imageLayer;
  private CountType currentCountType;
  private int currentCount;

  public CountGroup(Platform platform) {
    this.platform = platform;
    setOrigin(Layer.Origin.CENTER);
    setWidth(VisualProperties.COUNT_LENGTH);
    setHeight(VisualProperties.COUNT_LENGTH);

    imageLayer = new ImageLayer();
    imageLayer.setOrigin(Layer.Origin.CENTER);
    add(imageLayer);
  }

  public CountType getCountType() {
    return currentCountType;
  }

  public void setCount(int count, CountType countType) {
    // A first call with a non-null type proceeds, since currentCountType starts null.
    if (currentCountType == countType && currentCount == count) {
      return;
    }

    String imageLocation = countType.imageLocation + getImageLocationSuffix(count, countType);
    Image countImage = platform.assets().getImage(imageLocation);
    // The tile loads asynchronously; the layer shows it once the future completes.
    RFuture<Tile> tile = countImage.tileAsync();
    imageLayer.setTile(tile);

    currentCountType = countType;
    currentCount = count;
  }

  private static String getImageLocationSuffix(int count, CountType countType) {
    // For FORMAL_CHARGE, 0 gives 0.png, 2 gives +2.png and -1 gives -1.png; VALENCE uses the plain
    // number, so 3 gives 3.png, and the full path becomes images/counts/v3.png.
    return (countType == CountType.FORMAL_CHARGE ? (count == 0 ? "0"
        : (count > 0 ? ("+" + String.valueOf(count)) : String.valueOf(count))) : String
        .valueOf(count)) + ".png";
  }

  /**
   * Lays the number out in 32 point Helvetica wrapped to the badge width, sizes a canvas to the
   * text bounds, and fills the text centred in the given colour.
   */
  private Texture renderCountTexture(int count, int color) {
    final String text = String.valueOf(count);
    final Font font = new Font("Helvetica", Font.Style.PLAIN, 32);
    TextFormat format = new TextFormat(font);
    TextWrap wrap = new TextWrap(width());
    TextLayout[] layouts = platform.graphics().layoutText(text, format, wrap);
    TextBlock block = new TextBlock(layouts);
    Canvas canvas = platform.graphics().createCanvas(block.bounds.width(), block.bounds.height());
    canvas.setFillColor(color);
    block.fill(canvas, TextBlock.Align.CENTER, 0, 0);

    return canvas.toTexture();
  }

  private Texture renderCircleTexture(int bondColor) {
    Canvas canvas = platform.graphics().createCanvas(width(), height());

    canvas.setFillColor(CIRCLE_FILL_COLOR);
    canvas.setStrokeColor(bondColor);
    canvas.setStrokeWidth(STROKE_WIDTH);
    // The 3-pixel stroke is centred on its path, so for width 40 the ring radius is 18.5 and its
    // outer edge reaches 20, the canvas edge; the fill radius is 17, the stroke's inner edge.
    canvas.strokeCircle(width() / 2, height() / 2, (width() - STROKE_WIDTH) / 2);
    canvas.fillCircle(width() / 2, height() / 2, (width() - 2 * STROKE_WIDTH) / 2);

    return canvas.toTexture();
  }
}
