/*
 * Classifies an element by its role in the molecule and gives the allowed range of bond sites for
 * each class, with a strict name-to-constant lookup.
 */
package ixteno.bonds.molecule_models;

public enum CentralElementType {
	/**
	 * Values are (minimum, maximum) bond sites; only OUTER_ELEMENT is fixed at exactly one.
	 */
	SPECIAL_CENTRAL_ELEMENT(2, 4),
	SINGLE_CENTRAL_ELEMENT(2, 6),
	OUTER_CENTRAL_ELEMENT(2, 4),
	DOUBLE_CENTRAL_ELEMENT(2, 4),
	OUTER_ELEMENT(1, 1),
	AMBIGUOUS(2, 6),
	;

	private final int minBondSites;
	private final int maxBondSites;

	CentralElementType(int minBondSites, int maxBondSites) {
		this.minBondSites = minBondSites;
		this.maxBondSites = maxBondSites;
	}

	public int getMinBondSites() {
		return minBondSites;
	}

	public int getMaxBondSites() {
		return maxBondSites;
	}

	public boolean isCentralElement() {
		return this != OUTER_ELEMENT;
	}

	/**
	 * Accepts exactly the six constant names, case-sensitive; any other string throws
	 * IllegalArgumentException naming the input.
	 */
	public static CentralElementType valueOfCompat(String str) {
		switch (str) {
			case "SPECIAL_CENTRAL_ELEMENT":
				return SPECIAL_CENTRAL_ELEMENT;
			case "SINGLE_CENTRAL_ELEMENT":
				return SINGLE_CENTRAL_ELEMENT;
			case "OUTER_CENTRAL_ELEMENT":
				return OUTER_CENTRAL_ELEMENT;
			case "DOUBLE_CENTRAL_ELEMENT":
				return DOUBLE_CENTRAL_ELEMENT;
			case "OUTER_ELEMENT":
				return OUTER_ELEMENT;
			case "AMBIGUOUS":
				return AMBIGUOUS;
			default:
				throw new IllegalArgumentException("no value of " + CentralElementType.class.getSimpleName() + ": " + str);
		}
	}
}
