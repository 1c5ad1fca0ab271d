/*
 * Declares a final class with no members, so nothing can extend it.
 */
package ixteno.bonds.util;

public final class Ansi {
}
