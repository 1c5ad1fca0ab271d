package playn.sample.hello.core.math;

/**
 * A box that grows to hold every point given to it. Empty until the first point, which it then
 * holds alone.
 */
public class RectF {
  private float left;
  private float top;
  private float right;
  private float bottom;
  private boolean empty = true;

  public void grow(float x, float y) {
    if (empty) {
      left = right = x;
      top = bottom = y;
      empty = false;
    } else {
      left = Math.min(left, x);
      top = Math.min(top, y);
      right = Math.max(right, x);
      bottom = Math.max(bottom, y);
    }
  }

  /** Moves every side out by d, so the width and the height each grow by 2d. */
  public void expandBy(float d) {
    left -= d;
    top -= d;
    right += d;
    bottom += d;
  }

  public float getMidpointX() {
    return (left + right) / 2;
  }

  public float getMidpointY() {
    return (top + bottom) / 2;
  }

  public float getWidth() {
    return right - left;
  }

  public float getHeight() {
    return bottom - top;
  }
}
