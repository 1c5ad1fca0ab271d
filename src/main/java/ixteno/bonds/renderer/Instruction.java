/*
 * Declares an empty public class in the renderer package, with no fields or methods.
 */
package ixteno.bonds.renderer;

public class Instruction {
}
