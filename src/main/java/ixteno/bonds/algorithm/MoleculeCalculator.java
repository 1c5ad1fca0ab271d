/*
 * Static helpers that classify a molecule's elements. Elements with fewer than two bonds are
 * outer; the rest are central. assignCentrality numbers the elements by level, starting from the
 * outer ones at 0 and moving inward. assignCentralElementType uses the number of central elements
 * to choose a single, double or special layout, and it reads the centrality values, so it must run
 * after assignCentrality. The two map builders group element ids by centrality or by type.
 */
package ixteno.bonds.algorithm;

import com.google.common.collect.LinkedHashMultimap;
import com.google.common.collect.Multimap;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import ixteno.bonds.molecule_models.CentralElementType;
import ixteno.bonds.molecule_models.Element;
import ixteno.bonds.util.CPLog;

public class MoleculeCalculator {

	private static final CPLog log = new CPLog(MoleculeCalculator.class);

	/**
	 * Resetting every element to -1 marks it as unvisited, and each level then picks its next
	 * element through getToElementByCentrality(-1). An element that no level reaches keeps -1.
	 */
	public static void assignCentrality(Set<Element> elements) {
		for(Element el: elements) {
			el.setCentrality(-1);
		}
		assignCentrality(getOuterElements(elements), 0);
	}

    private static void assignCentrality(Set<Element> elements, int assignedCentrality) {
        Set<Element> parentElements = new LinkedHashSet<Element>();

        for(Element el: elements) {
            el.setCentrality(assignedCentrality);
        }

        for(Element el: elements) {
            Element parent = el.getToElementByCentrality(-1);
            // The parent is kept only if its centrality is not above the current level. Because
            // parentElements is a set, a parent reached from several elements of this level is
            // visited only once at the next level.
            if(parent != null && parent.getCentrality() <= assignedCentrality) { parentElements.add(parent); }
        }

        // The recursion stops at the first level that yields no parent, so its depth equals the
        // number of centrality levels.
        if(parentElements.size() > 0) { assignCentrality(parentElements, assignedCentrality + 1); }
    }
	
	private static void assignCentralityOld(Set<Element> elements, int assignedCentrality) {
		Set<Element> parentElements = new LinkedHashSet<Element>();

		for(Element el: elements) {
			el.setCentrality(assignedCentrality);
			log.i("determined centrality " + assignedCentrality + " for element: " + el);
		}
		
		for(Element el: elements) {
			if (el.hasParent()) {
                Element parent = el.getParent();
                if(parent.getCentrality() <= assignedCentrality) {
                    parentElements.add(parent);
                }
			}
		}
		if (parentElements.size() > 0) {
			assignCentrality(parentElements, ++assignedCentrality);
		}
	}

    /**
     * Returns the overall layout type: 0 central elements gives OUTER_ELEMENT, 1 gives SINGLE, 2
     * gives DOUBLE for both, and 3 or more gives SPECIAL. In the 3-or-more case, an element with
     * at least two central-element bonds becomes special, one with centrality 1 becomes outer
     * central, and any other element keeps the type it already had.
     */
    public static CentralElementType assignCentralElementType(Set<Element> elements) {
        Set<Element> centralElements = getCentralElements(elements);
        CentralElementType overallType;
		
		if(centralElements.size() == 0) {
			overallType = CentralElementType.OUTER_ELEMENT;
		} else if (centralElements.size() == 1) {
			Element el = centralElements.iterator().next();
			el.setCentralElementType(CentralElementType.SINGLE_CENTRAL_ELEMENT);
            overallType = CentralElementType.SINGLE_CENTRAL_ELEMENT;
		} else if (centralElements.size() == 2){
			Iterator<Element> it = centralElements.iterator();
			// The set has exactly two elements here, so the two next() calls cannot run past its
			// end.
			it.next().setCentralElementType(CentralElementType.DOUBLE_CENTRAL_ELEMENT); //can be safely assumed as only 2 elements
			it.next().setCentralElementType(CentralElementType.DOUBLE_CENTRAL_ELEMENT);
			overallType = CentralElementType.DOUBLE_CENTRAL_ELEMENT;
		} else {
			for(Element el: centralElements) {
				if(el.hasAtLeastTwoCentralElementBonds()) { el.setCentralElementType(CentralElementType.SPECIAL_CENTRAL_ELEMENT); } 
				else if (el.getCentrality() == 1) { el.setCentralElementType(CentralElementType.OUTER_CENTRAL_ELEMENT); } 
			}
            overallType = CentralElementType.SPECIAL_CENTRAL_ELEMENT;
		}
		
		// Outer elements are typed last, so every element with fewer than two bonds ends as
		// OUTER_ELEMENT.
		for(Element outerElement: getOuterElements(elements)) {
			outerElement.setCentralElementType(CentralElementType.OUTER_ELEMENT);
		}

        return overallType;
	}

    public static boolean hasSpecialCentralElement(List<Element> elements) {
        for (Element el : elements) {
            if (el.getCentralElementType() == CentralElementType.SPECIAL_CENTRAL_ELEMENT) {
                return true;
            }
        }
        return false;
    }
	
	/**
	 * Uses the same hasAtLeastTwoBonds test as getOuterElements, so the two results split the
	 * input with no overlap and no gaps, each kept in input order.
	 */
	public static Set<Element> getCentralElements(Set<Element> elements) {
		Set<Element> centralElements = new LinkedHashSet<Element>();
		for(Element el: elements) {
			if (el.hasAtLeastTwoBonds()) { centralElements.add(el); }
		}
		return centralElements;
	}
	
	public static Set<Element> getOuterElements(Set<Element> elements) {
		Set<Element> outerElements = new LinkedHashSet<Element>();
		for(Element el: elements) {
			if (!el.hasAtLeastTwoBonds()) { outerElements.add(el); }
		}
		return outerElements;
	}

	/**
	 * LinkedHashMultimap keeps insertion order and drops repeated key/value pairs, so each id
	 * appears once under its centrality.
	 */
	public static Multimap<Integer, Integer> createCentralityMap(Set<Element> elements) {
        Multimap<Integer, Integer> map = LinkedHashMultimap.create();
		for(Element el: elements) {
			map.put(el.getCentrality(), el.getId());
		}
		return map;
	}

    public static Multimap<CentralElementType, Integer> createCentralElementTypeMap(Set<Element> collection) {
        Multimap<CentralElementType, Integer> map = LinkedHashMultimap.create();
        for(Element el: collection) {
            map.put(el.getCentralElementType(), el.getId());
        }
        return map;
    }

}
