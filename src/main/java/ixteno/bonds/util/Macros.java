/*
 * Holds a single compile-time boolean flag, set to true.
 */
package ixteno.bonds.util;

public class Macros {
    public static final boolean IS_SHOW_LOG = true;
}
