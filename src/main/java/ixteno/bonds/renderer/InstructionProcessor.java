/*
 * Declares a class with no fields or methods.
 */
package ixteno.bonds.renderer;

public class InstructionProcessor {
}
