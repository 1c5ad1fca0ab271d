/*
 * Holds atoms by id and bonds by element-id pair, and tracks one selected atom id. Iteration,
 * getFirstAtom and updateSelectedAtoms all walk traversalOrder, so it must be set before use; an
 * id listed there but absent from the atom map comes back as null. Positions are built as offsets
 * from the anchor atom, then shifted by a caller's reference point to produce bounds. The class is
 * marked deprecated.
 */
package ixteno.bonds.renderer;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;

import ixteno.bonds.molecule_models.ElementTree;
import ixteno.bonds.molecule_rendering.Coordinate;
import ixteno.bonds.util.BMath;
import ixteno.bonds.util.Bounds;
import ixteno.bonds.util.PairSet;
import ixteno.bonds.util.Point;
import ixteno.bonds.util.VisualProperties;

@Deprecated
public class Molecule implements Iterable<Atom> {
    private final Map<Integer, Atom> idToAtomMap = new HashMap<>();
    private final Map<PairSet, AtomBond> idToBondMap = new HashMap<>();

    private LinkedHashSet<Integer> traversalOrder;
    private int selectedElementId = 0;

    private final Map<Integer, Point> idToPositionRelativeToAnchorMap = new HashMap<>();

    public void update(ElementTree elementTree) {
    }

    /**
     * Marks exactly the atoms whose id equals selectedElementId as selected and clears the flag on
     * every other atom in the traversal.
     */
    public void updateSelectedAtoms() {
        for (Atom atom : this) {
            if (atom.getId() == selectedElementId) {
                atom.setSelected(true);
            } else {
                atom.setSelected(false);
            }
        }
    }

    /**
     * Looks up by the given atom's id, so it returns this molecule's instance, which may not be
     * the argument itself.
     */
    public Atom get(Atom atom) {
        return get(atom.getId());
    }

    public boolean hasAtom(int id) {
        return get(id) != null;
    }

    public Atom get(int id) {
        return idToAtomMap.get(id);
    }

    public Collection<AtomBond> getAtomBonds() {
        return idToBondMap.values();
    }

    /**
     * Uses the first id in traversal order; an empty order makes next() throw
     * NoSuchElementException.
     */
    public Atom getFirstAtom() {
        return idToAtomMap.get(traversalOrder.iterator().next());
    }

    @Override
    public Iterator<Atom> iterator() {
        return new Iterator<Atom>() {
            Iterator<Integer> traversalIterator = traversalOrder.iterator();

            @Override
            public boolean hasNext() {
                return traversalIterator.hasNext();
            }

            @Override
            public Atom next() {
                return idToAtomMap.get(traversalIterator.next());
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException("Cannot remove from Molecule iterator (fix later)");
            }

        };
    }

    /**
     * A negative selectedElementId means no selection and yields null. The default of 0 returns
     * atom 0 if one exists.
     */
    public Atom getSelectedAtom() {
        if (selectedElementId >= 0) {
            return get(selectedElementId);
        }

        return null;
    }

    public int size() {
        return idToAtomMap.size();
    }

    public LinkedHashSet<Integer> getTraversalOrder() {
        return this.traversalOrder;
    }

    /**
     * Finds which end of the bond has the other end as its anchor and returns that atom's angle
     * from the anchor. For example, for pair {3,5} where atom 5 is anchored to 3, atom 5's angle
     * is returned. If neither end anchors the other, the pair is rejected with
     * IllegalArgumentException.
     */
    public float getAbsoluteAngle(PairSet bondId) {
        int id1 = bondId.first();
        int id2 = bondId.second();

        if (get(id1).hasToAnchorAtom() && get(id1).getToAnchorAtom().getId() == id2) {
            return get(id1).getAbsoluteAngleFromAnchor();
        } else if (get(id2).hasToAnchorAtom() && get(id2).getToAnchorAtom().getId() == id1) {
            return get(id2).getAbsoluteAngleFromAnchor();
        } else {
            throw new IllegalArgumentException("could not determine angle: " + bondId);
        }
    }

    /**
     * Walks atoms in traversal order. The anchor atom sits at the origin, and each other atom is
     * placed BOND_DISTANCE from its anchor's stored point, at the angle the anchor records for it.
     * Each anchor must therefore come earlier in the order than the atoms attached to it, or its
     * point is missing from the map.
     */
    private void calculatePositions() {
        for (Atom atom : this) {
            if (atom.isAnchorAtom()) {
                Point point = new Point();
                idToPositionRelativeToAnchorMap.put(atom.getId(), point);
            } else {
                int toAnchorAtomId = atom.getToAnchorAtom().getId();
                Point anchorPoint = idToPositionRelativeToAnchorMap.get(toAnchorAtomId);
                Atom anchor = atom.getToAnchorAtom();
                float absoluteAngleFromAnchor = anchor.getIdToAbsAngleBiMap().get(atom.getId());
                Coordinate coordinate = BMath.translate(anchorPoint, absoluteAngleFromAnchor, VisualProperties.BOND_DISTANCE);
                Point position = new Point(coordinate.x, coordinate.y);
                idToPositionRelativeToAnchorMap.put(atom.getId(), position);
            }
        }
    }

    /**
     * Grows a box over every stored anchor-relative position, then moves the box by referencePoint
     * into the caller's space; with no stored positions, no point is added.
     */
    public Bounds getBounds(Point referencePoint) {
        Bounds bounds = new Bounds();
        for (Point point : idToPositionRelativeToAnchorMap.values()) {
            bounds.update(point);
        }
        bounds.translate(referencePoint);
        return bounds;
    }
}
