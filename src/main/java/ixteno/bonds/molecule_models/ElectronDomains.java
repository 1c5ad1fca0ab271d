/*
 * List of electron domains; the constructor ignores its element and starts empty.
 */
package ixteno.bonds.molecule_models;

import java.util.ArrayList;

public class ElectronDomains extends ArrayList<ElectronDomain> {
	private static final long serialVersionUID = 1L;

	public ElectronDomains(Element element) {
	}
}
