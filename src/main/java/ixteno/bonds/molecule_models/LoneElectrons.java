/*
 * Holds a count of lone electrons together with a type that says whether they count as single
 * electrons or as pairs; the count starts at zero and the type defaults to single electrons.
 */
package ixteno.bonds.molecule_models;

public class LoneElectrons implements ElectronDomain {

    public static final LoneElectronsType DEFAULT_LONE_ELECTRONS_TYPE = LoneElectronsType.SINGLE_ELECTRON;

    private int loneElectronsCount;

    private LoneElectronsType loneElectronsType;

    public LoneElectrons(LoneElectronsType loneElectronsType) {
        this.loneElectronsCount = 0;
        this.loneElectronsType = loneElectronsType;
    }

    public LoneElectrons() {
        this(DEFAULT_LONE_ELECTRONS_TYPE);
    }

    /**
     * Toggles between the two types and leaves the count unchanged.
     */
    public void switchLoneElectronsType() {
        if (loneElectronsType == LoneElectronsType.LONE_PAIR) {
            loneElectronsType = LoneElectronsType.SINGLE_ELECTRON;
        } else {
            loneElectronsType = LoneElectronsType.LONE_PAIR;
        }
    }

    public LoneElectronsType getLoneElectronsType() {
        return loneElectronsType;
    }

    public void addLoneElectrons(int count) {
        // The value is added as given, so a negative count lowers the total, and no bounds are
        // checked.
        loneElectronsCount += count;
    }

    public int getLoneElectronsCount() {
        return loneElectronsCount;
    }

    public enum LoneElectronsType {
        LONE_PAIR(2),
        SINGLE_ELECTRON(1);

        /**
         * The number of electrons in one unit of this type: 2 for a pair and 1 for a single
         * electron.
         */
        public final int numberOfLoneElectrons;

        LoneElectronsType(int numberOfLoneElectrons) {
            this.numberOfLoneElectrons = numberOfLoneElectrons;
        }
    }
}
