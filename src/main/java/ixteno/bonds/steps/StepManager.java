/*
 * Declares an empty public class with no fields or methods.
 */
package ixteno.bonds.steps;

public class StepManager {
}
