/*
 * Holds two display toggles, for valence electron counts and for formal charges; both stay false
 * until set.
 */
package ixteno.bonds.renderer;

public class DisplayState {
    private boolean showValenceElectronCount;
    private boolean	showFormalCharge;

    public boolean isShowValenceElectronCount() {
        return showValenceElectronCount;
    }

    public void setShowValenceElectronCount(boolean showValenceElectronCount) {
        this.showValenceElectronCount = showValenceElectronCount;
    }

    public boolean isShowFormalCharge() {
        return showFormalCharge;
    }

    public void setShowFormalCharge(boolean showFormalCharge) {
        this.showFormalCharge = showFormalCharge;
    }
}
