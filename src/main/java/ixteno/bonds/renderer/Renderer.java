/*
 * Callback interface notified on element selection, each of three action kinds, and reset.
 */
package ixteno.bonds.renderer;

public interface Renderer {
    public void onElementSelected();
    public void onBondsActionPerformed();
    public void onLonePairsActionPerformed();
    public void onBondTypeActionPerformed();
    public void onReset();

}
