/*
 * Picks a renderable geometry for one element according to its central-element type and stores it
 * on that element. determineAndSetRenderableGeometry dispatches to one helper per type. Each
 * helper reads the element's bonds/electrons pair from its Vector and asks the shared GeometryMaps
 * for a geometry, further keyed by an alternative flag, an integer angle or a left/right side. The
 * outer-central and double-central cases read rendering data (absolute angles and positions), so
 * that data must be filled in before this class is used.
 */
package ixteno.bonds.algorithm;

import java.util.Collection;
import java.util.Iterator;

import ixteno.bonds.geometry_maps.GeometryMaps;
import ixteno.bonds.molecule_models.CentralElementType;
import ixteno.bonds.molecule_models.Element;
import ixteno.bonds.molecule_models.ElementTree;
import ixteno.bonds.molecule_rendering.Vector;
import ixteno.bonds.molecule_rendering.geometry.DoubleCentralElementGeometry;
import ixteno.bonds.molecule_rendering.geometry.DoubleCentralElementGeometry.Side;
import ixteno.bonds.molecule_rendering.geometry.Geometry;
import ixteno.bonds.util.CPLog;

public class GeometryDeterminer {
	
	private static final CPLog LOG = new CPLog(GeometryDeterminer.class);
	
	private final GeometryMaps geometryMaps;
	
	public GeometryDeterminer(GeometryMaps geometryMaps) {
		this.geometryMaps = geometryMaps;
	}


	/**
	 * ionicParent is only read for OUTER_CENTRAL_ELEMENT, where its angle map must already hold an
	 * entry for el's id; elementTree is only read for DOUBLE_CENTRAL_ELEMENT. A null central
	 * element type makes the switch throw NullPointerException.
	 */
	public void determineAndSetRenderableGeometry(Element ionicParent, Element el, ElementTree elementTree) {
		CentralElementType centralElementType = el.getCentralElementType();

		switch (centralElementType) {
		case SPECIAL_CENTRAL_ELEMENT: 
			el.setRenderableGeometry(determineSpecialCentralElementGeometry(el));
			break;
		case SINGLE_CENTRAL_ELEMENT:
			el.setRenderableGeometry(determineSingleCentralElementGeometry(el));
			break;
		case OUTER_CENTRAL_ELEMENT:
            // The stored absolute angle is rounded to the nearest int because the outer-central
            // lookup is keyed by an int angle, e.g. 119.6 becomes 120.
            int specialCentralElementAngle = Math
                    .round(ionicParent.getRenderingData().getIdToAbsoluteAngleMap().get(el.getId()));
            el.setRenderableGeometry(determineOuterCentralElementGeometry(el, specialCentralElementAngle));
			break;
		case DOUBLE_CENTRAL_ELEMENT: 
			el.setRenderableGeometry(determineDoubleCentralElementGeometry(el, elementTree));
			break;
		case OUTER_ELEMENT:
			el.setRenderableGeometry(determineOuterElementGeometry(el));
			break;
		}
	}
	
	private Geometry determineSingleCentralElementGeometry(Element el) { 
		Vector vec = el.getVector();
		return geometryMaps.getSingleCentralElementMap().getClone(vec.getBondsElectronsPair());	
	}
	
	/**
	 * Runs the order-dependent test both ways, so the result does not depend on which element is
	 * passed first.
	 */
	public static boolean isDoubleCentralException(Element element0, Element element1) {
		return isDoubleCentralExceptionOrderDependent(element0, element1)
				|| isDoubleCentralExceptionOrderDependent(element1, element0);
	}

	private static boolean isDoubleCentralExceptionOrderDependent(Element element0, Element element1) {
		Vector vector0 = element0.getVector();
		Vector vector1 = element1.getVector();
		return vector0.equals(new Vector(3, 0), new Vector(3, 1), new Vector(4, 0))
				&& vector1.equals(new Vector(2, 1), new Vector(2, 2));
	}
	
	private Geometry determineDoubleCentralElementGeometry(Element el, ElementTree elementTree) {
		
		// Takes the first DOUBLE_CENTRAL_ELEMENT neighbour as the partner; with no such neighbour,
		// next() throws NoSuchElementException.
		Element sibling = el.getToElements(CentralElementType.DOUBLE_CENTRAL_ELEMENT).iterator().next();

		// Positions are read from the elementTree entries with the same ids, not from el and
		// sibling themselves.
		Element el0 = elementTree.get(el.getId());
		Element el1 = elementTree.get(sibling.getId());
		

		boolean el0IsToTheLeftOfEl1 = el0.getRenderingData().getPosition().isToTheLeftOf(
				el1.getRenderingData().getPosition());
		
		if (isDoubleCentralException(el, sibling)) {
			// In the exception case the element with more bonds is laid out as a special central
			// element and the other as an outer central element around it. Equal counts fall to
			// the outer-central branch. Example: 3 bonds against 2 makes el special.
			if(el.getBondsCount() > sibling.getBondsCount()) {
				return determineSpecialCentralElementGeometry(el);
			} else {
				// The angle comes from the sibling's map, because here the sibling plays the
				// special central element that el hangs off.
				int specialCentralElementAngle = Math
						.round(sibling.getRenderingData().getIdToAbsoluteAngleMap().get(el.getId()));
				return determineOuterCentralElementGeometry(el, specialCentralElementAngle);
			}
		} else {
			// Left or right selects the mirrored variant of the same double-central geometry for
			// this element.
			if (el0IsToTheLeftOfEl1) {
				LOG.i("dce " + el0 + " was to the left of " + el1);
				return determineDoubleCentralElementGeometry(el, Side.LEFT);
			} else {
				LOG.i("dce " + el0 + " was to the right of " + el1);
				return determineDoubleCentralElementGeometry(el, Side.RIGHT);
			}
		}
		
	}
	
	private Geometry determineDoubleCentralElementGeometry(Element el, Side side) {
		Vector vec = el.getVector();
		
		DoubleCentralElementGeometry shape = geometryMaps.getDoubleCentralElementMap().getClone(
				vec.getBondsElectronsPair(),
				side);
		
		LOG.i("dce: " + el + " geometry name: " + shape.getName());
		
		return shape;
	}

	private Geometry determineSpecialCentralElementGeometryOLD(Element el) {
		Vector vec = el.getVector();
        boolean alternative = false;

        if (vec.equals(new Vector(4, 0)) || vec.equals(new Vector(3, 1))) {

            for (Element childSCE : el.getToOuterCentralAndDoubleCentralElements()) {
                if (childSCE.getBondsCount() != 2) {
                    alternative = false;
                    break;
                }
                switch (childSCE.getLonePairsCount()) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                        alternative = true;
                        continue;
                    default:
                        break;
                }
                //lone pairs count outside 0..3
                alternative = false;
                break;
            }
        }

		return geometryMaps.getSpecialCentralElementMap().getClone(vec.getBondsElectronsPair(), alternative);
		
	}


    private Geometry determineSpecialCentralElementGeometry(Element el, boolean alternative) {
        Vector vec = el.getVector();
        return geometryMaps.getSpecialCentralElementMap().getClone(vec.getBondsElectronsPair(), alternative);

    }

    private Geometry determineSpecialCentralElementGeometry(Element el) {
        Vector vec = el.getVector();
        boolean alternative = false;

        if (vec.equals(new Vector(4, 0)) || vec.equals(new Vector(3, 1))) {

            // alternative ends true only if every outer-central or double-central neighbour has
            // exactly 2 bonds and 0, 1 or 2 lone pairs. The first neighbour that fails resets it
            // to false and stops the loop. With no such neighbours the loop never runs and it
            // stays false.
            for (Element childSCE : el.getToOuterCentralAndDoubleCentralElements()) {
                int lonePairsCount;
                if(childSCE.getBondsCount() != 2 || ((lonePairsCount = childSCE.getLonePairsCount()) != 0 && lonePairsCount != 1 && lonePairsCount != 2)) {
                    alternative = false;
                    break;
                } else {
                    alternative = true;
                }
            }
        }

        // For a (4,0) element, a first double-central neighbour with vector (2,2) forces the
        // alternative geometry whatever the loop above decided.
        if(vec.equals(new Vector(4, 0))) {
            Collection<Element> dceToSCE = el.getToElements(CentralElementType.DOUBLE_CENTRAL_ELEMENT);
            if(dceToSCE.size() > 0 && dceToSCE.iterator().next().getVector().equals(new Vector(2, 2))){
                alternative = true;
            }
        }

        return determineSpecialCentralElementGeometry(el, alternative);
    }

    /**
     * Extends NullPointerException so handlers that already catch NullPointerException still catch
     * it.
     */
    public static class NullGeometryException extends NullPointerException {}
	
	/**
	 * angleFromParent is the absolute angle to this element from the special central element
	 */
	private Geometry determineOuterCentralElementGeometry(Element el, int angleFromParent) {
        LOG.i("determining outer central el geom for el: " + el + " and sp cen el ang: " + angleFromParent);
		Vector vec = el.getVector();
		// Any NullPointerException raised by the lookup is rethrown as NullGeometryException,
		// without the original exception as its cause.
		try {
			return geometryMaps.getOuterCentralElementMap().getClone(vec.getBondsElectronsPair(), angleFromParent);
		} catch(NullPointerException npe) {
			throw new NullGeometryException();
		}
	}



	private Geometry determineOuterElementGeometry(Element el) {
		Vector vec = el.getVector();
		
		// An element with zero bond sites stands alone and gets the single-element geometry
		// instead of an outer-element map entry.
		if (vec.bondSitesCount == 0) {
			return geometryMaps.getSingleElementGeometry();
		} else {
			return geometryMaps.getOuterElementMap().get(vec.getBondsElectronsPair());
		}
	}

	
}
