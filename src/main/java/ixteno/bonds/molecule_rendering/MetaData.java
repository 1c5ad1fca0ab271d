/*
 * Mutable holder for a single flag, which stays false until setIsLeftDCE is called.
 */
package ixteno.bonds.molecule_rendering;

public class MetaData {

	private boolean isLeftDCE;

	public void setIsLeftDCE(boolean isLeftDCE) {
		this.isLeftDCE = isLeftDCE;
	}

	public boolean isLeftDCE() {
		return isLeftDCE;
	}
}
