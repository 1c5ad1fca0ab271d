/*
 * Callbacks through which the drawn molecule reports taps on atoms and bonds.
 */
package playn.sample.hello.core;

import ixteno.bonds.util.IntPairSet;

public interface MoleculeClickListener {

    public abstract void elementClicked(int elementId);

    public abstract void elementDoubleTapped(int elementId);

    public abstract void bondClicked(IntPairSet atomIds);
}
