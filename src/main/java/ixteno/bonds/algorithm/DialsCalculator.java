/*
 * Computes, for one element of a molecule under construction, the inclusive ranges of bond counts
 * and lone-pair counts it may be offered. The result is a DialMinMaxes, which also expands each
 * range into a sorted set of integers. Two overloads apply the same ordered decision table, one
 * reading an Elements collection and one reading an ElementTree. Each looks up the element by id
 * and handles a missing element and an element with no bonds first. It then caps outer elements
 * around a saturated single central element, branches on the element's lone-pair count and finally
 * falls back to a logged default. The first matching rule wins, so the order of the checks is part
 * of the result; all state is read from the passed-in collection and nothing is kept between
 * calls.
 */
package ixteno.bonds.algorithm;

import java.util.SortedSet;
import java.util.TreeSet;

import ixteno.bonds.molecule_models.CentralElementType;
import ixteno.bonds.molecule_models.Element;
import ixteno.bonds.molecule_models.ElementTree;
import ixteno.bonds.molecule_models.Elements;
import ixteno.bonds.molecule_rendering.Vector;
import ixteno.bonds.util.CPLog;

/**
 * Methods for calculating outer elements' available positions for bonds and lone pairs at
 * construction depending on and based on their central/outer positions and the kind of central
 * element they are already bonded to.
 */
 
public class DialsCalculator {
	
	/**
	 * Logger written to only when an overload finds no matching rule, so its messages mark inputs
	 * that end on the default range.
	 */
	private static final CPLog LOG = new CPLog(DialsCalculator.class);
	
	/**
	 * Result holding an inclusive minimum and maximum for bonds and for lone pairs, plus the same
	 * ranges expanded into sorted sets built once in the constructor. For example new
	 * DialMinMaxes(1, 4, 0, 6) gives bondsDial {1, 2, 3, 4} and lonePairsDial {0, 1, 2, 3, 4, 5,
	 * 6}.
	 */
	public static class DialMinMaxes {
		/**
		 * Inclusive bounds exactly as passed to the constructor; the two sets below are expanded
		 * from them.
		 */
		public final int bondsDialMin;
		public final int bondsDialMax;
		public final int lonePairsDialMin;
		public final int lonePairsDialMax;
		/**
		 * Built from bondsDialMin to bondsDialMax in the constructor, and empty when
		 * createIntegerSetFromRange rejects that range.
		 */
		public final SortedSet<Integer> bondsDial;
		public final SortedSet<Integer> lonePairsDial;
		
		public DialMinMaxes(int bondsDialMin, int bondsDialMax, int lonePairsDialMin, int lonePairsDialMax) {
			this.bondsDialMin = bondsDialMin;
			this.bondsDialMax = bondsDialMax;
			this.lonePairsDialMin = lonePairsDialMin;
			this.lonePairsDialMax = lonePairsDialMax;
			// The sets are derived from the bounds just stored, so a caller can read either form
			// and get the same ranges.
			bondsDial = createIntegerSetFromRange(bondsDialMin, bondsDialMax);
			lonePairsDial = createIntegerSetFromRange(lonePairsDialMin, lonePairsDialMax);
		}
		
		/**
		 * Returns every integer from min to max inclusive, in ascending order. A negative min or
		 * max yields an empty set, and so does a min greater than max, because the loop never
		 * runs. A min equal to max yields one value, so (0, 0) gives {0}.
		 */
		public static SortedSet<Integer> createIntegerSetFromRange(int min, int max) {
			SortedSet<Integer> set = new TreeSet<Integer>();
			if (min >= 0 && max >= 0) {
				for (int i = min; i <= max; i++) {
					set.add(i);
				}
			}
			return set;
		}
		
	}
	
	
	/**
	 * Resolves the element by id in the Elements collection and walks the checks top to bottom,
	 * returning at the first rule that matches. Every result for a found element starts the bonds
	 * range at 1 and the lone-pair range at 0. Only the upper bounds vary, between 1 and 6 for
	 * bonds and between 0 and 6 for lone pairs.
	 */
	public static DialMinMaxes getBondsDialMinMaxes(int elementId, Elements elements) {
	
		Element element = elements.get(elementId);
		
		// An unknown id gets the all-zero result, whose two dials each hold only 0.
		if (element == null) {
			return new DialMinMaxes(0, 0, 0, 0);
		}
		
		int lonePairsCount = element.getLonePairsCount();
		
		// An element with no bonds yet is handled before anything reads its neighbours or parent.
		// It gets bonds 1 to 6 and lone pairs 0 to 3, whatever its lone-pair count.
		if (element.getBondsCount() == 0) {
			return new DialMinMaxes(1, 6, 0, 3);
		}
		
		/* If outer element and the single central element has either more than/
		 * the same bonds count than there are available positions for bonds or
		 * 4 bonds and 1 lone pair + the bonds count is more or the same as the
		 * maximum available bonds positions
		 * ---> element can only have single bond */
		if (element.isOuterElement() && (elements.getCentralElementType() == CentralElementType.SINGLE_CENTRAL_ELEMENT)) {
			// The central element is the first id in the collection's SINGLE_CENTRAL_ELEMENT
			// group. If it has five or more bonds, or exactly four bonds with one lone pair, the
			// outer element is limited to bondsDial {1}. This runs before the switch, so it
			// overrides every case below.
			Element centralElement = elements.get(elements.get(CentralElementType.SINGLE_CENTRAL_ELEMENT).first());
			if (centralElement.getBondsCount() >= 5
					|| (centralElement.getBondsCount() == 4 && centralElement.getLonePairsCount() == 1)) {
				return new DialMinMaxes(1, 1, 0, 6);
			}
		}
		
		// Only lone-pair counts 0 to 3 have cases; any other count skips the switch and goes
		// straight to the fallback checks after it. Inside a case, a rule that does not match lets
		// control drop to the next check, and a case with no match breaks out to the same
		// fallbacks.
		switch (lonePairsCount) {
			case 0:
				// Diatomic collections are decided first in each case. Their bonds maximum shrinks
				// with lone pairs: 6 for 0 or 1, 4 for 2 and 2 for 3, while lone pairs stay 0 to
				// 6.
				if (elements.isDiatomic()) {
					return new DialMinMaxes(1, 6, 0, 6);
				}
				// For an outer element three checks run in order: the central element's vector
				// patterns when there is a single central element, then whether its parent by
				// centrality is an OUTER_CENTRAL_ELEMENT, then whether the collection has a double
				// or special central element. If none matches, the element is still judged by the
				// bond-count rules further down.
				if (element.isOuterElement()) {
					if (elements.getCentralElementType() == CentralElementType.SINGLE_CENTRAL_ELEMENT) {
						// Vector of the single central element; the two pattern groups below
						// decide between allowing several bonds and only one.
						Vector centralElementVector =
								elements.get(elements.get(CentralElementType.SINGLE_CENTRAL_ELEMENT).first()).getVector();
						//TODO: Check whether to add more combinations in case
						//of adding two or more bonds to elements with no
						//lone pairs at construction stage
						if (centralElementVector.equalsByLonePair(2, 2, 0, 3) || // CO2
						    centralElementVector.equalsByLonePair(3, 3, 0, 1) || // Chlorous Acid  O=Cl-O
						    centralElementVector.equalsByLonePair(4, 4, 0, 0)) { // SO3 / H2SO4
							// With no lone pairs the outer element may take up to 4 bonds. The
							// same pattern group gives 3 with one lone pair and 2 with two or
							// three, so the cap falls as lone pairs rise.
							return new DialMinMaxes(1, 4, 0, 6);
						} else if (centralElementVector.equalsByLonePair(3, 3, 2, 2) || // NO3
						           centralElementVector.equalsByLonePair(4, 4, 1, 2) || // SO2 / nitrous acid
						           centralElementVector.equalsByLonePair(5, 5, 1, 2) || // PCl3O
						           centralElementVector.equalsByLonePair(6, 6, 1, 2)) { // SO2(OH)2
							// Second pattern group: the outer element is held to a single bond,
							// bondsDial {1}, the same limit as the saturation check above.
							return new DialMinMaxes(1, 1, 0, 6);
						}
					}
					// An outer element under an OUTER_CENTRAL_ELEMENT parent is also limited to
					// one bond; this is reached only when neither vector group above matched.
					if (element.getParentByCentrality().getCentralElementType() == CentralElementType.OUTER_CENTRAL_ELEMENT) {
						return new DialMinMaxes(1, 1, 0, 6);
					}
					// Same bonds cap as the first pattern group, applied when the collection's
					// central structure is double or special instead of single.
					if (elements.getCentralElementType() == CentralElementType.DOUBLE_CENTRAL_ELEMENT ||
					    elements.getCentralElementType() == CentralElementType.SPECIAL_CENTRAL_ELEMENT) {
						return new DialMinMaxes(1, 4, 0, 6);
					}
				}
				// This branch tests the number of linked elements from getToElements, while the
				// matching branches in the other cases test getBondsCount. SINGLE_CENTRAL_ELEMENT
				// and OUTER_CENTRAL_ELEMENT are picked out before the general isCentralElement
				// test, so that test only decides for the central types that remain.
				if (element.getToElements().size() == 2) {
					if (element.getCentralElementType() == CentralElementType.SINGLE_CENTRAL_ELEMENT) {
						return new DialMinMaxes(1, 6, 0, 6);
					}
					if (element.getCentralElementType() == CentralElementType.OUTER_CENTRAL_ELEMENT) {
						return new DialMinMaxes(1, 4, 0, 4);
					}
					if (element.getCentralElementType().isCentralElement()) {
						return new DialMinMaxes(1, 4, 0, 6);
					}
				}
				// With three bonds a single central element keeps bonds up to 6 but lone pairs
				// only up to 4, while the other central types get 4 bonds and 2 lone pairs.
				if (element.getBondsCount() == 3) {
					if (element.getCentralElementType() == CentralElementType.SINGLE_CENTRAL_ELEMENT) {
						return new DialMinMaxes(1, 6, 0, 4);
					}
					if (element.getCentralElementType().isCentralElement()) {
						return new DialMinMaxes(1, 4, 0, 2);
					}
				}
				// Four bonds on a non-single central element leave no room for lone pairs: the
				// range 0 to 0 gives lonePairsDial {0}.
				if (element.getBondsCount() == 4) {
					if (element.getCentralElementType() == CentralElementType.SINGLE_CENTRAL_ELEMENT) {
						return new DialMinMaxes(1, 6, 0, 4);
					}
					if (element.getCentralElementType().isCentralElement()) {
						return new DialMinMaxes(1, 4, 0, 0);
					}
				}
				// Five or six bonds match only on a single central element, with lone pairs capped
				// at 2; otherwise these counts reach the break.
				if (element.getBondsCount() == 5 && element.getCentralElementType() == CentralElementType.SINGLE_CENTRAL_ELEMENT) {
					return new DialMinMaxes(1, 6, 0, 2);
				}
				if (element.getBondsCount() == 6 && element.getCentralElementType() == CentralElementType.SINGLE_CENTRAL_ELEMENT) {
					return new DialMinMaxes(1, 6, 0, 2);
				}
				// Reached when no rule in this case matched; control continues with the
				// special-parent check after the switch.
				break;
			case 1:
				// Same decision order as the zero-lone-pair case, with bonds caps of 3 where that
				// case allows 4.
				if (elements.isDiatomic()) {
					return new DialMinMaxes(1, 6, 0, 6);
				}
				if (element.isOuterElement()) {
					if (elements.getCentralElementType() == CentralElementType.SINGLE_CENTRAL_ELEMENT) {
						Vector centralElementVector =
								elements.get(elements.get(CentralElementType.SINGLE_CENTRAL_ELEMENT).first()).getVector();
						if (centralElementVector.equalsByLonePair(2, 2, 0, 3) || // CO2
						    centralElementVector.equalsByLonePair(3, 3, 0, 1) || // Chlorous Acid
						    centralElementVector.equalsByLonePair(4, 4, 0, 0)) { // SO3
							// Worked example: an outer element with one lone pair, bonded to a
							// single central element whose vector matches this group, gets
							// bondsDial {1, 2, 3} and lonePairsDial {0, 1, 2, 3, 4, 5, 6}.
							return new DialMinMaxes(1, 3, 0, 6);
						} else if (centralElementVector.equalsByLonePair(3, 3, 2, 2) || // NO3
						           centralElementVector.equalsByLonePair(4, 4, 1, 2) || // SO2
						           centralElementVector.equalsByLonePair(5, 5, 1, 2) || // PCl3O
						           centralElementVector.equalsByLonePair(6, 6, 1, 2)) { // SO2(OH)2
							return new DialMinMaxes(1, 1, 0, 6);
						}
					}
					if (element.getParentByCentrality().getCentralElementType() == CentralElementType.OUTER_CENTRAL_ELEMENT) {
						return new DialMinMaxes(1, 1, 0, 6);
					}
					if (elements.getCentralElementType() == CentralElementType.DOUBLE_CENTRAL_ELEMENT ||
					    elements.getCentralElementType() == CentralElementType.SPECIAL_CENTRAL_ELEMENT) {
						return new DialMinMaxes(1, 3, 0, 6);
					}
				}
				if (element.getBondsCount() == 2) {
					if (element.getCentralElementType() == CentralElementType.SINGLE_CENTRAL_ELEMENT) {
						return new DialMinMaxes(1, 6, 0, 6);
					}
					if (element.getCentralElementType() == CentralElementType.OUTER_CENTRAL_ELEMENT) {
						return new DialMinMaxes(1, 3, 0, 4);
					}
					if (element.getCentralElementType().isCentralElement()) {
						return new DialMinMaxes(1, 3, 0, 6);
					}
				}
				if (element.getBondsCount() == 3) {
					if (element.getCentralElementType() == CentralElementType.SINGLE_CENTRAL_ELEMENT) {
						return new DialMinMaxes(1, 6, 0, 4);
					}
					if (element.getCentralElementType().isCentralElement()) {
						return new DialMinMaxes(1, 3, 0, 2);
					}
				}
				// Unlike the zero-lone-pair case, four bonds here match only a single central
				// element. Other central types with four bonds and one lone pair fall through to
				// the fallbacks.
				if (element.getBondsCount() == 4 && element.getCentralElementType() == CentralElementType.SINGLE_CENTRAL_ELEMENT) {
					return new DialMinMaxes(1, 6, 0, 4);
				}
				if (element.getBondsCount() == 5 && element.getCentralElementType() == CentralElementType.SINGLE_CENTRAL_ELEMENT) {
					return new DialMinMaxes(1, 6, 0, 2);
				}
				if (element.getBondsCount() == 6 && element.getCentralElementType() == CentralElementType.SINGLE_CENTRAL_ELEMENT) {
					return new DialMinMaxes(1, 6, 0, 2);
				}
				break;
			case 2:
				// With two lone pairs the caps drop to 2 for outer elements and for non-single
				// central types, while a single central element keeps up to 4 bonds.
				if (elements.isDiatomic()) {
					return new DialMinMaxes(1, 4, 0, 6);
				}
				if (element.isOuterElement()) {
					if (elements.getCentralElementType() == CentralElementType.SINGLE_CENTRAL_ELEMENT) {
						Vector centralElementVector =
								elements.get(elements.get(CentralElementType.SINGLE_CENTRAL_ELEMENT).first()).getVector();
						if (centralElementVector.equalsByLonePair(2, 2, 0, 3) || // CO2
						    centralElementVector.equalsByLonePair(3, 3, 0, 1) || // Chlorous Acid
						    centralElementVector.equalsByLonePair(4, 4, 0, 0)) { // SO3
							return new DialMinMaxes(1, 2, 0, 6);
						} else if (centralElementVector.equalsByLonePair(3, 3, 2, 2) || // NO3
						           centralElementVector.equalsByLonePair(4, 4, 1, 2) || // SO2
						           centralElementVector.equalsByLonePair(5, 5, 1, 2) || // PCl3O
						           centralElementVector.equalsByLonePair(6, 6, 1, 2)) { // SO2(OH)2
							return new DialMinMaxes(1, 1, 0, 6);
						}
					}
					if (element.getParentByCentrality().getCentralElementType() == CentralElementType.OUTER_CENTRAL_ELEMENT) {
						return new DialMinMaxes(1, 1, 0, 6);
					}
					if (elements.getCentralElementType() == CentralElementType.DOUBLE_CENTRAL_ELEMENT ||
					    elements.getCentralElementType() == CentralElementType.SPECIAL_CENTRAL_ELEMENT) {
						return new DialMinMaxes(1, 2, 0, 6);
					}
				}
				if (element.getBondsCount() == 2) {
					if (element.getCentralElementType() == CentralElementType.SINGLE_CENTRAL_ELEMENT) {
						return new DialMinMaxes(1, 4, 0, 6);
					}
					if (element.getCentralElementType() == CentralElementType.OUTER_CENTRAL_ELEMENT) {
						return new DialMinMaxes(1, 2, 0, 4);
					}
					if (element.getCentralElementType().isCentralElement()) {
						return new DialMinMaxes(1, 2, 0, 6);
					}
				}
				// Three or four bonds with two lone pairs match only a single central element, and
				// both give bonds 1 to 4 and lone pairs 0 to 4.
				if (element.getBondsCount() == 3 && element.getCentralElementType() == CentralElementType.SINGLE_CENTRAL_ELEMENT) {
					return new DialMinMaxes(1, 4, 0, 4);
				}
				if (element.getBondsCount() == 4 && element.getCentralElementType() == CentralElementType.SINGLE_CENTRAL_ELEMENT) {
					return new DialMinMaxes(1, 4, 0, 4);
				}
				break;
			case 3:
				// With three lone pairs there are no rules for three or more bonds, and even a
				// single central element with two bonds is held to 2 bonds.
				if (elements.isDiatomic()) {
					return new DialMinMaxes(1, 2, 0, 6);
				}
				if (element.isOuterElement()) {
					if (elements.getCentralElementType() == CentralElementType.SINGLE_CENTRAL_ELEMENT) {
						Vector centralElementVector =
								elements.get(elements.get(CentralElementType.SINGLE_CENTRAL_ELEMENT).first()).getVector();
						if (centralElementVector.equalsByLonePair(2, 2, 0, 3) || // CO2
						    centralElementVector.equalsByLonePair(3, 3, 0, 1) || // Chlorous Acid
						    centralElementVector.equalsByLonePair(4, 4, 0, 0)) { // SO3
							return new DialMinMaxes(1, 2, 0, 6);
						} else if (centralElementVector.equalsByLonePair(3, 3, 2, 2) || // NO3
						           centralElementVector.equalsByLonePair(4, 4, 1, 2) || // SO2
						           centralElementVector.equalsByLonePair(5, 5, 1, 2) || // PCl3O
						           centralElementVector.equalsByLonePair(6, 6, 1, 2)) { // SO2(OH)2
							return new DialMinMaxes(1, 1, 0, 6);
						}
					}
					if (element.getParentByCentrality().getCentralElementType() == CentralElementType.OUTER_CENTRAL_ELEMENT) {
						return new DialMinMaxes(1, 1, 0, 6);
					}
					if (elements.getCentralElementType() == CentralElementType.DOUBLE_CENTRAL_ELEMENT ||
					    elements.getCentralElementType() == CentralElementType.SPECIAL_CENTRAL_ELEMENT) {
						return new DialMinMaxes(1, 2, 0, 6);
					}
				}
				if (element.getBondsCount() == 2) {
					if (element.getCentralElementType() == CentralElementType.SINGLE_CENTRAL_ELEMENT) {
						return new DialMinMaxes(1, 2, 0, 6);
					}
					if (element.getCentralElementType() == CentralElementType.OUTER_CENTRAL_ELEMENT) {
						return new DialMinMaxes(1, 2, 0, 4);
					}
					if (element.getCentralElementType().isCentralElement()) {
						return new DialMinMaxes(1, 2, 0, 6);
					}
				}
				break;
		}
		
		// Fallback for outer elements whose parent by centrality is a special central element,
		// giving the same 1 to 4 bonds as the zero-lone-pair outer rule. It is reached after any
		// unmatched case and for lone-pair counts outside 0 to 3.
		if (element.isOuterElement() && element.getParentByCentrality().getCentralElementType() == CentralElementType.SPECIAL_CENTRAL_ELEMENT){
			return new DialMinMaxes(1, 4, 0, 6);
		}
		
		
		// Nothing matched, so the element is logged with its central type and gets the widest
		// range used anywhere in the table: bonds 1 to 6 and lone pairs 0 to 6.
		LOG.i("Could not calculate bonds dial for element: " + element + " with CET: " + element.getCentralElementType());
		return new DialMinMaxes(1, 6, 0, 6);
	}
	
	/**
	 * This is the same decision table as getBondsDialMinMaxes over Elements, but over an ElementTree. It finds
	 * the central element through getElements() and tests its vector with equals against a list of
	 * Vector.get values instead of equalsByLonePair. It also uses getParent() instead of
	 * getParentByCentrality(). The returned ranges match the other method case by case.
	 */
	public static DialMinMaxes getBondsDialMinMaxes(int elementId, ElementTree elements) {
		
		// Looked up in the ElementTree by id. A null result gives the all-zero DialMinMaxes, and
		// an element without bonds gets bonds 1 to 6 and lone pairs 0 to 3, before any neighbour
		// or parent is read.
		Element element = elements.get(elementId);
		
		if (element == null) {
			return new DialMinMaxes(0, 0, 0, 0);
		}
		
		int lonePairsCount = element.getLonePairsCount();
		
		if (element.getBondsCount() == 0) {
			return new DialMinMaxes(1, 6, 0, 3);
		}
		
		/* If outer element and the single central element has either more than/
		 * the same bonds count than there are available positions for bonds or
		 * 4 bonds and 1 lone pair + the bonds count is more or the same as the
		 * maximum available bonds positions
		 * ---> element can only have single bond */
		if (element.isOuterElement() && (elements.getCentralElementType() == CentralElementType.SINGLE_CENTRAL_ELEMENT)) {
			// As in the Elements overload, this saturation check runs before the switch and
			// overrides every lone-pair case.
			Element centralElement = elements.get(elements.getElements().get(CentralElementType.SINGLE_CENTRAL_ELEMENT).first());
			// Worked example: a single central element with four bonds and one lone pair fails the
			// first test but passes the second, so every outer element around it gets bondsDial
			// {1}.
			if (centralElement.getBondsCount() >= 5
					|| (centralElement.getBondsCount() == 4 && centralElement.getLonePairsCount() == 1)) {
				return new DialMinMaxes(1, 1, 0, 6);
			}
		}
		
		// Branches on lone pairs 0 to 3 only; other counts go straight to the special-parent
		// fallback below.
		switch (lonePairsCount) {
			case 0:
				if (elements.isDiatomic()) {
					return new DialMinMaxes(1, 6, 0, 6);
				}
				if (element.isOuterElement()) {
					if (elements.getCentralElementType() == CentralElementType.SINGLE_CENTRAL_ELEMENT) {
						// The central element is found through the tree's grouped ids, taking the
						// first id in its SINGLE_CENTRAL_ELEMENT group.
						Vector centralElementVector =
								elements.get(elements.getElements().get(CentralElementType.SINGLE_CENTRAL_ELEMENT).first()).getVector();
						//TODO: Check whether to add more combinations in case
						//of adding two or more bonds to elements with no
						//lone pairs at construction stage
						if (centralElementVector.equals(	Vector.get(2, 0),
														Vector.get(2, 1),
														Vector.get(2, 2),
														Vector.get(2, 3), // CO2
														Vector.get(3, 0),
														Vector.get(3, 1), // Chlorous Acid  O=Cl-O
														Vector.get(4, 0))) { // SO3 / H2SO4
							
							// A match with this first list of seven vectors allows the outer
							// element up to 4 bonds with no lone pairs. The same list allows 3, 2
							// and 2 in the cases for one, two and three lone pairs.
							return new DialMinMaxes(1, 4, 0, 6);
							
						} else if (centralElementVector.equals(	Vector.get(3, 2), // NO3
																Vector.get(4, 1),
																Vector.get(4, 2), // SO2 / nitrous acid
																Vector.get(5, 0),
																Vector.get(5, 1), // PCl3O
																Vector.get(6, 0),
																Vector.get(6, 1))) { // SO2(OH)2
							
							// A match with the second list of seven vectors limits the outer
							// element to one bond in every lone-pair case.
							return new DialMinMaxes(1, 1, 0, 6);
						}
					}
					// An outer element whose tree parent is an OUTER_CENTRAL_ELEMENT is held to
					// bondsDial {1}; this check runs only when neither vector list matched.
					if (element.getParent().getCentralElementType() == CentralElementType.OUTER_CENTRAL_ELEMENT) {
						return new DialMinMaxes(1, 1, 0, 6);
					}
					if (elements.getCentralElementType() == CentralElementType.DOUBLE_CENTRAL_ELEMENT ||
					    elements.getCentralElementType() == CentralElementType.SPECIAL_CENTRAL_ELEMENT) {
						return new DialMinMaxes(1, 4, 0, 6);
					}
				}
				// Counts linked elements rather than bonds. SINGLE and OUTER central types are
				// tested before the general isCentralElement check, so reordering these tests
				// would change the range an outer central element gets.
				if (element.getToElements().size() == 2) {
					if (element.getCentralElementType() == CentralElementType.SINGLE_CENTRAL_ELEMENT) {
						return new DialMinMaxes(1, 6, 0, 6);
					}
					if (element.getCentralElementType() == CentralElementType.OUTER_CENTRAL_ELEMENT) {
						return new DialMinMaxes(1, 4, 0, 4);
					}
					if (element.getCentralElementType().isCentralElement()) {
						return new DialMinMaxes(1, 4, 0, 6);
					}
				}
				if (element.getBondsCount() == 3) {
					if (element.getCentralElementType() == CentralElementType.SINGLE_CENTRAL_ELEMENT) {
						return new DialMinMaxes(1, 6, 0, 4);
					}
					if (element.getCentralElementType().isCentralElement()) {
						return new DialMinMaxes(1, 4, 0, 2);
					}
				}
				if (element.getBondsCount() == 4) {
					if (element.getCentralElementType() == CentralElementType.SINGLE_CENTRAL_ELEMENT) {
						return new DialMinMaxes(1, 6, 0, 4);
					}
					if (element.getCentralElementType().isCentralElement()) {
						// Four bonds and no lone pairs on a non-single central element allow no
						// lone pairs: lonePairsDial is {0}.
						return new DialMinMaxes(1, 4, 0, 0);
					}
				}
				if (element.getBondsCount() == 5 && element.getCentralElementType() == CentralElementType.SINGLE_CENTRAL_ELEMENT) {
					return new DialMinMaxes(1, 6, 0, 2);
				}
				if (element.getBondsCount() == 6 && element.getCentralElementType() == CentralElementType.SINGLE_CENTRAL_ELEMENT) {
					return new DialMinMaxes(1, 6, 0, 2);
				}
				// Unmatched zero-lone-pair elements leave the switch here and reach the
				// special-parent fallback.
				break;
			case 1:
				if (elements.isDiatomic()) {
					// Diatomic structures are settled before any outer or central-type rule in
					// each case.
					return new DialMinMaxes(1, 6, 0, 6);
				}
				if (element.isOuterElement()) {
					if (elements.getCentralElementType() == CentralElementType.SINGLE_CENTRAL_ELEMENT) {
						Vector centralElementVector =
								elements.get(elements.getElements().get(CentralElementType.SINGLE_CENTRAL_ELEMENT).first()).getVector();
						if (centralElementVector.equals(	Vector.get(2, 0),
														Vector.get(2, 1),
														Vector.get(2, 2),
														Vector.get(2, 3), // CO2
														Vector.get(3, 0),
														Vector.get(3, 1), // Chlorous Acid
														Vector.get(4, 0))) { // SO3
							
							return new DialMinMaxes(1, 3, 0, 6);
							
						} else if (centralElementVector.equals(	Vector.get(3, 2), // NO3
																Vector.get(4, 1),
																Vector.get(4, 2), // SO2
																Vector.get(5, 0),
																Vector.get(5, 1), // PCl3O
																Vector.get(6, 0),
																Vector.get(6, 1))) { // SO2(OH)2
							
							return new DialMinMaxes(1, 1, 0, 6);
						}
					}
					if (element.getParent().getCentralElementType() == CentralElementType.OUTER_CENTRAL_ELEMENT) {
						return new DialMinMaxes(1, 1, 0, 6);
					}
					if (elements.getCentralElementType() == CentralElementType.DOUBLE_CENTRAL_ELEMENT ||
					    elements.getCentralElementType() == CentralElementType.SPECIAL_CENTRAL_ELEMENT) {
						return new DialMinMaxes(1, 3, 0, 6);
					}
				}
				// With one lone pair and two bonds, a single central element keeps up to 6 bonds
				// and 6 lone pairs. An outer central element gets 3 and 4, and the other central
				// types get 3 and 6.
				if (element.getBondsCount() == 2) {
					if (element.getCentralElementType() == CentralElementType.SINGLE_CENTRAL_ELEMENT) {
						return new DialMinMaxes(1, 6, 0, 6);
					}
					if (element.getCentralElementType() == CentralElementType.OUTER_CENTRAL_ELEMENT) {
						return new DialMinMaxes(1, 3, 0, 4);
					}
					if (element.getCentralElementType().isCentralElement()) {
						return new DialMinMaxes(1, 3, 0, 6);
					}
				}
				if (element.getBondsCount() == 3) {
					if (element.getCentralElementType() == CentralElementType.SINGLE_CENTRAL_ELEMENT) {
						return new DialMinMaxes(1, 6, 0, 4);
					}
					if (element.getCentralElementType().isCentralElement()) {
						return new DialMinMaxes(1, 3, 0, 2);
					}
				}
				// With one lone pair, four to six bonds are matched only on a single central
				// element. Each gets bonds 1 to 6, with lone pairs capped at 4, 2 and 2
				// respectively.
				if (element.getBondsCount() == 4 && element.getCentralElementType() == CentralElementType.SINGLE_CENTRAL_ELEMENT) {
					return new DialMinMaxes(1, 6, 0, 4);
				}
				if (element.getBondsCount() == 5 && element.getCentralElementType() == CentralElementType.SINGLE_CENTRAL_ELEMENT) {
					return new DialMinMaxes(1, 6, 0, 2);
				}
				if (element.getBondsCount() == 6 && element.getCentralElementType() == CentralElementType.SINGLE_CENTRAL_ELEMENT) {
					return new DialMinMaxes(1, 6, 0, 2);
				}
				break;
			case 2:
				if (elements.isDiatomic()) {
					return new DialMinMaxes(1, 4, 0, 6);
				}
				if (element.isOuterElement()) {
					if (elements.getCentralElementType() == CentralElementType.SINGLE_CENTRAL_ELEMENT) {
						Vector centralElementVector =
								elements.get(elements.getElements().get(CentralElementType.SINGLE_CENTRAL_ELEMENT).first()).getVector();
						if (centralElementVector.equals(	Vector.get(2, 0),
														Vector.get(2, 1),
														Vector.get(2, 2),
														Vector.get(2, 3), // CO2
														Vector.get(3, 0),
														Vector.get(3, 1), // Chlorous Acid
														Vector.get(4, 0))) { // SO3
							
							// With two lone pairs, a match on the first list allows the outer
							// element at most 2 bonds.
							return new DialMinMaxes(1, 2, 0, 6);
							
						} else if (centralElementVector.equals(	Vector.get(3, 2), // NO3
																Vector.get(4, 1),
																Vector.get(4, 2), // SO2
																Vector.get(5, 0),
																Vector.get(5, 1), // PCl3O
																Vector.get(6, 0),
																Vector.get(6, 1))) { // SO2(OH)2
							
							return new DialMinMaxes(1, 1, 0, 6);
						}
					}
					if (element.getParent().getCentralElementType() == CentralElementType.OUTER_CENTRAL_ELEMENT) {
						return new DialMinMaxes(1, 1, 0, 6);
					}
					if (elements.getCentralElementType() == CentralElementType.DOUBLE_CENTRAL_ELEMENT ||
					    elements.getCentralElementType() == CentralElementType.SPECIAL_CENTRAL_ELEMENT) {
						return new DialMinMaxes(1, 2, 0, 6);
					}
				}
				if (element.getBondsCount() == 2) {
					if (element.getCentralElementType() == CentralElementType.SINGLE_CENTRAL_ELEMENT) {
						return new DialMinMaxes(1, 4, 0, 6);
					}
					if (element.getCentralElementType() == CentralElementType.OUTER_CENTRAL_ELEMENT) {
						return new DialMinMaxes(1, 2, 0, 4);
					}
					if (element.getCentralElementType().isCentralElement()) {
						return new DialMinMaxes(1, 2, 0, 6);
					}
				}
				// Three or four bonds with two lone pairs match only on a single central element
				// and give bonds 1 to 4 and lone pairs 0 to 4.
				if (element.getBondsCount() == 3 && element.getCentralElementType() == CentralElementType.SINGLE_CENTRAL_ELEMENT) {
					return new DialMinMaxes(1, 4, 0, 4);
				}
				if (element.getBondsCount() == 4 && element.getCentralElementType() == CentralElementType.SINGLE_CENTRAL_ELEMENT) {
					return new DialMinMaxes(1, 4, 0, 4);
				}
				break;
			case 3:
				if (elements.isDiatomic()) {
					return new DialMinMaxes(1, 2, 0, 6);
				}
				if (element.isOuterElement()) {
					if (elements.getCentralElementType() == CentralElementType.SINGLE_CENTRAL_ELEMENT) {
						Vector centralElementVector =
								elements.get(elements.getElements().get(CentralElementType.SINGLE_CENTRAL_ELEMENT).first()).getVector();
						if (centralElementVector.equals(	Vector.get(2, 0),
														Vector.get(2, 1),
														Vector.get(2, 2),
														Vector.get(2, 3), // CO2
						                               Vector.get(3, 0),
														Vector.get(3, 1), // Chlorous Acid
						                               Vector.get(4, 0))) { // SO3
							
							return new DialMinMaxes(1, 2, 0, 6);
							
						} else if (centralElementVector.equals(	Vector.get(3, 2), // NO3
							                                   Vector.get(4, 1),
							                                   Vector.get(4, 2), // SO2
							                                   Vector.get(5, 0),
							                                   Vector.get(5, 1), // PCl3O
							                                   Vector.get(6, 0),
							                                   Vector.get(6, 1))) { // SO2(OH)2
							
							return new DialMinMaxes(1, 1, 0, 6);
						}
					}
					if (element.getParent().getCentralElementType() == CentralElementType.OUTER_CENTRAL_ELEMENT) {
						return new DialMinMaxes(1, 1, 0, 6);
					}
					if (elements.getCentralElementType() == CentralElementType.DOUBLE_CENTRAL_ELEMENT ||
					    elements.getCentralElementType() == CentralElementType.SPECIAL_CENTRAL_ELEMENT) {
						return new DialMinMaxes(1, 2, 0, 6);
					}
				}
				// With three lone pairs only two-bond elements have rules, and each of them caps
				// bonds at 2.
				if (element.getBondsCount() == 2) {
					if (element.getCentralElementType() == CentralElementType.SINGLE_CENTRAL_ELEMENT) {
						return new DialMinMaxes(1, 2, 0, 6);
					}
					if (element.getCentralElementType() == CentralElementType.OUTER_CENTRAL_ELEMENT) {
						return new DialMinMaxes(1, 2, 0, 4);
					}
					if (element.getCentralElementType().isCentralElement()) {
						return new DialMinMaxes(1, 2, 0, 6);
					}
				}
				break;
		}
		
		//If element is outer and its parent's central element type is SPECIAL_CENTRAL_ELEMENT
		//Example: CsSO3PO3, PO3
		if (element.isOuterElement() && element.getParent().getCentralElementType() == CentralElementType.SPECIAL_CENTRAL_ELEMENT){
			// Reached after an unmatched case or for a lone-pair count outside 0 to 3; gives bonds
			// 1 to 4 and lone pairs 0 to 6.
			return new DialMinMaxes(1, 4, 0, 6);
		}
		
		// Default when no rule applies: logged at info level, then the widest range in the table,
		// bonds 1 to 6 and lone pairs 0 to 6.
		LOG.i("Could not calculate bonds dial for element: " + element + " with CET: " + element.getCentralElementType());
		return new DialMinMaxes(1, 6, 0, 6);
	}
}
