/*
 * Keeps instructions in insertion order and drops duplicates by equals.
 */
package ixteno.bonds.renderer;

import java.util.LinkedHashSet;

public class InstructionSet extends LinkedHashSet<Instruction> {

    public InstructionSet() { }

    public InstructionSet(Instruction instruction) {
        this();
        add(instruction);
    }

}
