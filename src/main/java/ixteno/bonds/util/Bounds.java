/*
 * Tracks the bounding box of a series of points. Each edge carries a flag saying whether it has
 * been set. The first update therefore takes its point as all four edges, and later points only
 * push edges outward. A new instance starts with every edge at 0 and unset. The centering offset
 * it computes can be fed back into translate.
 */
package ixteno.bonds.util;

public class Bounds {
    public static final float DEFAULT_VALUE = -1;

    private float left;
    private float right;
    private float top;
    private float bottom;
    private boolean leftSet;
    private boolean rightSet;
    private boolean topSet;
    private boolean bottomSet;

    /**
     * Resets every edge to DEFAULT_VALUE and clears every flag, so the next update takes its point
     * as the whole box.
     */
    public void clear() {
        left = DEFAULT_VALUE;
        right = DEFAULT_VALUE;
        top = DEFAULT_VALUE;
        bottom = DEFAULT_VALUE;
        leftSet = false;
        rightSet = false;
        topSet = false;
        bottomSet = false;
    }

    public float getLeft() {
        return left;
    }

    public void setLeft(float left) {
        this.left = left;
        this.leftSet = true;
    }

    public float getRight() {
        return right;
    }

    public void setRight(float right) {
        this.right = right;
        this.rightSet = true;
    }

    public float getTop() {
        return top;
    }

    public void setTop(float top) {
        this.top = top;
        this.topSet = true;
    }

    public float getBottom() {
        return bottom;
    }

    public void setBottom(float bottom) {
        this.bottom = bottom;
        this.bottomSet = true;
    }

    public boolean isLeftSet() {
        return leftSet;
    }

    public boolean isRightSet() {
        return rightSet;
    }

    public boolean isTopSet() {
        return topSet;
    }

    public boolean isBottomSet() {
        return bottomSet;
    }

    /**
     * Returns the negated midpoint. For left 0, right 10, top 8 and bottom 2, the center is (5, 5)
     * and the result is (-5, -5), which moves the box's center onto the origin.
     */
    public Point getTranslationToCenter() {
        float centerX = (right + left) / 2f;
        float centerY = (top + bottom) / 2f;
        return new Point(-centerX, -centerY);
    }

    /**
     * An unset edge takes the point outright; a set edge moves only outward. Top keeps the largest
     * y and bottom the smallest y.
     */
    public void update(Point p) {
        if (!isLeftSet() || p.x < getLeft()) {
            setLeft(p.x);
        }
        if (!isRightSet() || p.x > getRight()) {
            setRight(p.x);
        }
        if (!isTopSet() || p.y > getTop()) {
            setTop(p.y);
        }
        if (!isBottomSet() || p.y < getBottom()) {
            setBottom(p.y);
        }
    }

    /**
     * Shifts all four edges by p and leaves the set flags as they are.
     */
    public void translate(Point p) {
        top += p.y;
        bottom += p.y;
        left += p.x;
        right += p.x;
    }

}
