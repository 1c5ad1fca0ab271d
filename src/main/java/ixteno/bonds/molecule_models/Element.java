/*
 * Represents one atom in a molecule tree. The element holds its own id, electrons, rendering data,
 * central-element role and centrality rank, and asks its owning ElementTree for its atomic number,
 * bond lines, parent and children. Values such as formal charge and valence are recomputed on
 * every call from the electron set and the tree's bond-line count. getNewEntityCount moves a count
 * toward a requested value in whole steps, clamped to the ends of a sorted dial set. Neighbour
 * queries start from the tree's children, add the parent, and then filter by central-element type
 * or centrality.
 */
package ixteno.bonds.molecule_models;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.NavigableSet;
import java.util.SortedSet;
import java.util.TreeSet;

import ixteno.bonds.molecule_rendering.RenderingData;
import ixteno.bonds.molecule_rendering.Vector;
import ixteno.bonds.molecule_rendering.geometry.Geometry;
import ixteno.bonds.renderer.SelectionState;
import ixteno.bonds.renderer.StateDifferences;

public class Element implements Comparable<Element>, Entity<Integer>
{
    // DATA
    private VSEPRGeometry                  vseprGeometry;
    private Geometry                       renderableGeometry;
    /**
     * The tree that owns this element; parent, children, bonds and atomic number are all looked up
     * through it, so most queries only make sense while the element belongs to that tree.
     */
    private final ElementTree              molecule;
    private int                            id;
    /**
     * Sorted allowed values for ELECTRON_COUNT. The first constructor leaves it null, and
     * getNewEntityCount reads first() and last(), so it must be set and non-empty before a count
     * changes.
     */
    private SortedSet<Integer>             lonePairsDial;
    /**
     * Sorted allowed values for BOND, with the same null and non-empty requirements as
     * lonePairsDial.
     */
    private SortedSet<Integer>             bondsDial;
    @Deprecated
    private final ElectronDomains          electronDomains;
    private Electrons                      electrons;
    private final RenderingData            renderingData;
    /**
     * Starts as OUTER_ELEMENT, so getMinBondSites and getMaxBondSites report that type's limits
     * until another type is set.
     */
    private CentralElementType             centralElementType = CentralElementType.OUTER_ELEMENT;
    /**
     * Stays -1 until a rank is assigned. hasAtLeastTwoCentralElementBonds counts only values above
     * zero, and getParentByCentrality compares neighbours against this value.
     */
    private int                            centrality         = -1;

    // CONST
    public Element(final int id, final ElementTree molecule)
    {
        this.molecule = molecule;
        this.id = id;
        this.electronDomains = new ElectronDomains(this);
        this.renderingData = new RenderingData(id);
        this.electrons = new Electrons();
    }

    public Element(final Element element, final ElementTree outputMolecule)
    {
        // The chained constructor builds a fresh ElectronDomains, RenderingData and Electrons
        // bound to the output tree; the lines below then overwrite them with the source's state.
        this(element.getId(), outputMolecule);

        this.setCentralElementType(element.getCentralElementType());
        this.setId(element.getId());
        this.setRenderableGeometry(element.getRenderableGeometry());
        this.centrality = element.getCentrality();

        // Copies into this element's own RenderingData instead of taking the source's object.
        this.renderingData.copy(element.getRenderingData());
        // Replaces the empty Electrons from the chained constructor with the result of the
        // source's copy().
        this.electrons = element.getElectrons().copy();
        // New TreeSets keep the two elements from sharing one dial set; the TreeSet constructor
        // throws NullPointerException if the source dial was never set.
        this.setLonePairsDial(new TreeSet<Integer>(element.getLonePairsDial()));
        this.setBondsDial(new TreeSet<Integer>(element.getBondsDial()));
    }

    // V Dial
    public CentralElementType getCentralElementType()
    {
        return this.centralElementType;
    }

    public void setCentralElementType(final CentralElementType centralElementType)
    {
        this.centralElementType = centralElementType;
    }

    public int getMinBondSites()
    {
        return this.centralElementType.getMinBondSites();
    }

    public int getMaxBondSites()
    {
        return this.centralElementType.getMaxBondSites();
    }

    // V Electron Domains
    public ElectronDomains getElectronDomains()
    {
        return this.electronDomains;
    }

    public int getValenceCountOnElementSymbol()
    {
        // The atomic number comes from the owning tree, then the periodic table gives the valence
        // electron count for that element type.
        final int atomicNumber = this.molecule.getAtomicNumber(this.getId());
        return ElementTree.PERIODIC_TABLE_REPO.get(atomicNumber).getValenceElectronCount();
    }

    public int getValenceCountOnElement()
    {
        // Lone electrons plus two per bond line, e.g. 4 electrons and 2 bond lines give 4 + 2*2 =
        // 8.
        return calculateValenceCountOnElement(this.getElectronCount(),
                this.getBondLinesCount());
    }

    public int getFormalCharge()
    {
        // Takes the symbol's valence count, then subtracts bond lines and lone electrons, e.g. 6 -
        // 2 - 4 = 0.
        return calculateFormalCharge(this.getValenceCountOnElementSymbol(),
                this.getBondLinesCount(),
                this.getElectronCount());
    }

    public int getBondsCount()
    {
        final NavigableSet<Integer> children = this.getChildrenIds();
        // Counts neighbours in the tree: the children plus one when a parent exists. This is not
        // the bond-line count.
        return children.size() + (this.hasParent() ? 1 : 0);
    }

    public int getBondLinesCount()
    {
        return this.molecule.getBonds().getBondLinesCount(this.getId());
    }

    @Override
    public Integer getEntityCount(final StateDifferences.EntityType type)
    {
        // Routes each entity type to its counter; any type not listed throws
        // IllegalArgumentException.
        switch (type)
        {
            case BOND:
                return this.getBondsCount();
            case VALENCE_COUNT_ON_ELEMENT_SYMBOL:
                return this.getValenceCountOnElementSymbol();
            case ELECTRON_COUNT:
                return this.getElectronCount();
            case VALENCE_COUNT_ON_ELEMENT:
                return this.getValenceCountOnElement();
            case FORMAL_CHARGE:
                return this.getFormalCharge();
            case BOND_LINE_COUNT:
                return this.getBondLinesCount();
            default:
                throw new IllegalArgumentException("invalid entityType: " + type);
        }

    }

    public static int calculateFormalCharge(final int valenceCountOnElementSymbol, final int bondLinesCount,
            final int electronCount)
    {
        return valenceCountOnElementSymbol - bondLinesCount - electronCount;
    }

    private static int calculateValenceCountOnElement(final int loneElectronsCount,
            final int bondLinesCount)
    {
        return loneElectronsCount + (2 * bondLinesCount);
    }

    @Override
    public int getNewEntityCount(final StateDifferences.EntityType type, final float newCount)
    {
        // Trace: if oldCount is 3 and newCount is 1.2, the distance is ceil(1.8) = 2, so the
        // result is max(1, dial.first()). If newCount is 3.4, the distance is ceil(0.4) = 1,
        // giving min(4, dial.last()). Only ELECTRON_COUNT and BOND have dials, so other types
        // throw unless newCount equals oldCount.
        final int oldCount = this.getEntityCount(type);
        final int distance = getEntityCountDistance(newCount, oldCount);
        if (newCount < oldCount)
        {
            return Math.max(oldCount - distance, this.getEntityDial(type).first());
        }
        else if (newCount > oldCount)
        {
            return Math.min(oldCount + distance, this.getEntityDial(type).last());
        }
        else
        {
            return oldCount;
        }
    }

    private static int getEntityCountDistance(final float newCount, final int oldCount)
    {
        // Rounding up means any fractional gap moves the count by at least one.
        return (int) Math.ceil(Math.abs(newCount - oldCount));
    }

    // V Element Data
    public void setId(final int id)
    {
        this.id = id;
    }

    @Override
    public Integer getId()
    {
        return this.id;
    }

    public void setRenderableGeometry(final Geometry renderableGeometry)
    {
        this.renderableGeometry = renderableGeometry;
    }

    public Geometry getRenderableGeometry()
    {
        return this.renderableGeometry;
    }

    public RenderingData getRenderingData()
    {
        return this.renderingData;
    }

    @Override
    public String toString()
    {
        return "[id: " + this.id + " abs angle: "
                + this.getRenderingData().getAngleRelativeToAbsolute() + " bonds: "
                + this.getBondsCount() + " centrality: " + this.centrality + " electrons: "
                + this.getElectronCount() + "]";
    }

    @Override
    public boolean equals(final Object obj)
    {
        if (!(obj instanceof Element))
        {
            return false;
        }
        final Element element = (Element) obj;
        // Two elements are equal only when both id and electron count match, so the same id with a
        // different electron set is unequal.
        return (element.getId().intValue() == this.getId().intValue())
                && (element.getElectronCount() == this.getElectronCount());
    }

    /**
     * Equal elements share an id, so the id alone is a consistent hash.
     */
    @Override
    public int hashCode()
    {
        return this.id;
    }

    @Override
    public int compareTo(final Element element)
    {
        // Orders by id alone; electron count is ignored here.
        return Integer.compare(this.id, element.getId());
    }

    public void setCentrality(final int centrality)
    {
        this.centrality = centrality;
    }

    public int getCentrality()
    {
        return this.centrality;
    }

    // V Electrons
    public Electrons getElectrons()
    {
        return this.electrons;
    }

    public int getLonePairsCount()
    {
        // Rounds up, so 5 electrons give (5 + 1) / 2 = 3.
        return (this.electrons.size() + 1) / 2;
    }

    public int getElectronCount()
    {
        return this.electrons.size();
    }

    // V DIALS
    public SortedSet<Integer> getEntityDial(final StateDifferences.EntityType entityType)
    {
        // Only these two types have a dial; any other type throws IllegalArgumentException.
        switch (entityType)
        {
            case ELECTRON_COUNT:
                return this.getLonePairsDial();
            case BOND:
                return this.getBondsDial();
            default:
                throw new IllegalArgumentException();
        }
    }

    // Lone pairs
    public SortedSet<Integer> getLonePairsDial()
    {
        return this.lonePairsDial;
    }

    protected void setLonePairsDial(final SortedSet<Integer> lonePairsDial)
    {
        this.lonePairsDial = lonePairsDial;
    }

    // Bonds
    public SortedSet<Integer> getBondsDial()
    {
        return this.bondsDial;
    }

    protected void setBondsDial(final SortedSet<Integer> bondsDial)
    {
        this.bondsDial = bondsDial;
    }

    /**
     * MOLECULE DATA
     */
    public ElementTree getMolecule()
    {
        return this.molecule;
    }

    public boolean isAnchor()
    {
        // An element is the anchor when its id matches the id of the tree's assigned root.
        return this.getId().intValue() == this.molecule.getAssignedRoot().getId().intValue();
    }

    public boolean isSelected(final SelectionState stateType)
    {
        // Membership goes through equals, so the stored element must match on both id and electron
        // count.
        return this.molecule.getSelectedElements(stateType).contains(this);
    }

    public int getParentId()
    {
        return this.molecule.getParentId(this);
    }

    /**
     * returns parent, null if root
     */
    public Element getParent()
    {
        return this.molecule.getParent(this);
    }

    public boolean hasParent()
    {
        return this.getParent() != null;
    }

    public NavigableSet<Integer> getChildrenIds()
    {
        return this.molecule.getChildrenIds(this);
    }

    public Collection<Element> getChildren()
    {
        return this.molecule.getChildren(this);
    }

    public NavigableSet<Integer> getToElementIds()
    {
        final NavigableSet<Integer> toElementIds = this.getChildrenIds();
        if (this.hasParent())
        {
            // Adds the parent id into the set returned by the tree instead of building a new set.
            toElementIds.add(this.getParentId());
        }
        return toElementIds;
    }

    public Collection<Element> getToElements(final Element from)
    {
        final Collection<Element> toElements = this.getToElements();
        // Removal uses equals, so from must match a neighbour on id and electron count to be
        // dropped.
        toElements.remove(from);
        return toElements;
    }

    public Collection<Element> getToElements()
    {
        // Starts from the tree's child collection and appends the parent, so the root yields only
        // its children.
        final Collection<Element> toElements = this.getChildren();
        if (this.hasParent())
        {
            toElements.add(this.getParent());
        }
        return toElements;
    }

    public Collection<Element> getToElements(final CentralElementType centralElementType)
    {
        final Collection<Element> toElements = this.getToElements();
        final Iterator<Element> toElementsIter = toElements.iterator();
        // Filters in place through the iterator, keeping only neighbours whose type is exactly the
        // one given.
        while (toElementsIter.hasNext())
        {
            final Element toElement = toElementsIter.next();
            if (toElement.getCentralElementType() != centralElementType)
            {
                toElementsIter.remove();
            }
        }
        return toElements;
    }

    public Collection<Element> getToOuterCentralAndDoubleCentralElements()
    {
        final Collection<Element> toOuter = this.getToElements(CentralElementType.OUTER_CENTRAL_ELEMENT);
        final Collection<Element> toDouble = this.getToElements(CentralElementType.DOUBLE_CENTRAL_ELEMENT);
        // Each list comes from its own getToElements call, so appending the second one changes
        // only the first list.
        toOuter.addAll(toDouble);
        return toOuter;
    }

    public boolean hasAtLeastTwoBonds()
    {
        final NavigableSet<Integer> toElementIds = this.getToElementIds();
        // The set holds children plus the parent id, so this counts distinct neighbours.
        return toElementIds.size() >= 2;
    }

    public boolean hasAtLeastTwoCentralElementBonds()
    {
        int centralElementCount = 0;
        for (final Element toElement : this.getToElements())
        {
            // Neighbours with the default -1 or with 0 are not counted as central.
            if (toElement.getCentrality() > 0)
            {
                centralElementCount++;
            }
            // Returns as soon as a second central neighbour is found, without scanning the rest.
            if (centralElementCount >= 2)
            {
                return true;
            }
        }
        return false;
    }

    public boolean isOuterElement()
    {
        return this.getBondsCount() == 1;
    }

    public Element getParentByCentrality()
    {
        final boolean currentElementIsCentral = this.getMolecule()
                .getCentralityRoot()
                .equals(this);
        // The centrality root has no parent in this ordering.
        if (currentElementIsCentral)
        {
            return null;
        }
        final int currentCentrality = this.centrality;

        Element parent = null;
        for (final Element toElement : this.getToElements())
        {
            // The parent == null guard keeps the first neighbour, in iteration order, whose rank
            // is at least this element's. For example, with own rank 1 and neighbours ranked 0
            // then 2 then 3, the one ranked 2 is chosen.
            if ((toElement.getCentrality() >= currentCentrality) && (parent == null))
            {
                parent = toElement;
            }
        }
        return parent;
    }

    public static class ChronologicalComparator implements Comparator<Element>
    {
        @Override
        public int compare(final Element e1, final Element e2)
        {
            // Orders elements by id through subtraction.
            return e1.getId() - e2.getId();
        }
    }

    public Element getToElementByCentrality(final int destinationCentrality)
    {
        for (final Element toElement : this.getToElements())
        {
            final int toElementCentrality = toElement.getCentrality();
            // Returns the first neighbour with exactly this rank, or null if none has it.
            if (toElementCentrality == destinationCentrality)
            {
                return toElement;
            }
        }
        return null;
    }

    public Vector getVector()
    {
        // Pairs the neighbour count with the lone-electron count.
        return new Vector(this.getBondsCount(), this.getElectronCount());
    }

    public boolean isBondedTo(final int elementId)
    {
        // Bonding is judged from the keys of the rendering angle map, not from the tree structure.
        if (this.renderingData.getIdToAbsoluteAngleMap().containsKey(elementId))
        {
            return true;
        }
        return false;
    }

    public float getAbsoluteAngleFromAnchor()
    {
        if (this.hasParent())
        {
            // Reads the angle that the parent recorded for this element's id. If the parent's map
            // has no entry for that id, unboxing the missing value throws NullPointerException.
            return this.getMolecule()
                    .get(this.getParent())
                    .getRenderingData()
                    .getIdToAbsoluteAngleMap()
                    .get(this.getId());
        }
        // The root has no parent, so its angle from the anchor is 0.
        return 0;
    }

    public void setToAnchorAtomId(final int anchorAtomId)
    {
        // Passes the current angle map back in along with the new anchor id.
        this.renderingData.setIdToAbsoluteAngleMap(this.renderingData.getIdToAbsoluteAngleMap(), anchorAtomId);
    }

    public int getAtomicNumber()
    {
        return this.molecule.getAtomicNumber(this.id);
    }

    public String getAtomicSymbol()
    {
        return ElementTree.PERIODIC_TABLE_REPO.get(this.getAtomicNumber()).getAtomicSymbol();
    }

    public String getName()
    {
        return ElementTree.PERIODIC_TABLE_REPO.get(this.getAtomicNumber()).getName();
    }
}
