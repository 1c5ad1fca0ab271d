package ixteno.bonds.util;

/**
 * A position in the molecule's plane.
 */
public class Point {
    public float x;
    public float y;

    public Point() {
    }

    public Point(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
