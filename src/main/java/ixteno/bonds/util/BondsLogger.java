package ixteno.bonds.util;

/**
 * The engine's log. Messages are printed only while logging is enabled.
 */
public class BondsLogger {
    private static boolean enabled;

    public static void setEnabled(boolean enabled) {
        BondsLogger.enabled = enabled;
    }

    public static void i(String msg) {
        if (enabled) {
            System.out.println(msg);
        }
    }
}
