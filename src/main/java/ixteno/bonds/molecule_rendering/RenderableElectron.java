/*
 * Immutable pair of an electron id and that electron's angle, both held as ints.
 */
package ixteno.bonds.molecule_rendering;

public class RenderableElectron {

	public final int electronId, electronAngle;

	public RenderableElectron(int electronId, int electronAngle) {
		this.electronId = electronId;
		this.electronAngle = electronAngle;
	}
}
