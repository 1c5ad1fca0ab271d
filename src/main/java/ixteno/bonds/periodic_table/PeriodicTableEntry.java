/*
 * Holds one element's number, symbol, name, column and electron count list, all filled in through
 * setters after construction.
 */
package ixteno.bonds.periodic_table;

import java.util.List;

public class PeriodicTableEntry {

    private int number;
    private String small;
    private String name;
    private int column;
    private List<Integer> electrons;

    public int getAtomicNumber() {
        return this.number;
    }

    /**
     * Takes the last entry of the electron list as the valence count, e.g. [2, 8, 1] gives 1; an
     * empty list throws IndexOutOfBoundsException and an unset list throws NullPointerException.
     */
    public int getValenceElectronCount() {
        return this.electrons.get(this.electrons.size() - 1);
    }

    public int getColumn() {
        return this.column;
    }

    public String getAtomicSymbol() {
        return this.small;
    }

    public String getName() {
        return this.name;
    }

    public void setNumber(int n) {
        number = n;
    }
    public void setSmall(String s) {
        small = s;
    }
    public void setName(String n) {
        name = n;
    }
    public void setElectrons(List<Integer> e) {
        electrons = e;
    }
    public void setColumn(int c) {
        column = c;
    }
}
