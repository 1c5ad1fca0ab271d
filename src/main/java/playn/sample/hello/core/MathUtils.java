package playn.sample.hello.core;

public class MathUtils {
    public static final float DEGREES_TO_RADIANS = (float) (Math.PI / 180);

    public static final float PI = 3.14159265f;

    //Invert an angle on the 360 degrees circle
    public static float invertAngle(float degrees){
        // Adds a half turn, so 270 becomes 90.
        degrees += 180;
        return MathUtils.normalizeAngle(degrees);
    }

    /**
     * Convert degrees to radians
     *
     * @param degrees angle in degrees
     * @return same angle in radians
     */
    public static float degreesToRadians(float degrees){
        return degrees * DEGREES_TO_RADIANS;
    }

    //Normalize angle to a range of 0 - 360 degrees
    public static float normalizeAngle(float degrees){
        if(degrees >= 0 && degrees < 360)
            return degrees;

        // Java's % keeps the sign of the dividend: -30 % 360 is -30, and adding 360 before the
        // second % gives 330.
        return (degrees % 360 + 360) % 360;
    }

    /**
     * Flip a coordinate or angle across the x axis, for a screen where positive y points down.
     * @param y value to reflect
     * @return the negated value
     */
    public static float reflectY(float y)
    {
    	// Also applied to angles in radians before layout.
    	return -y;
    }

}
