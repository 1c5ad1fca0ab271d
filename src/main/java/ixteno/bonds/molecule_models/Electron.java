package ixteno.bonds.molecule_models;

/**
 * Whenever an element has available open outer orbits (no bond has yet formed), then an electron occurs there.
 */
public class Electron {

    /**
     * The id alone gives an electron its identity; the angle can change.
     */
    private final int id;
    private float absoluteAngle;

    public Electron(int id) {
        this.id = id;
    }

    public Electron copy() {
        Electron newElectron = new Electron(id);
        newElectron.setAbsoluteAngle(this.absoluteAngle);
        return newElectron;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Electron electron = (Electron) o;

        return id == electron.id;

    }

    public int getId() {
        return id;
    }

    public float getAbsoluteAngle() {
        return absoluteAngle;
    }

    public void setAbsoluteAngle(float absoluteAngle) {
        this.absoluteAngle = absoluteAngle;
    }
}
