/*
 * Carries one submitted answer's molecule text, correctness flag, error label and hash as mutable
 * fields with plain getters and setters, and is exported to JavaScript through the JsType
 * annotation.
 */
package ixteno.bonds.renderer;

import java.io.Serializable;

import jsinterop.annotations.JsType;

/**
 * Answer.java
 *
 * A representation of someone attempting to answer a particular problem. Represents whether
 * the attempted answer is correct and if not, what type of error was generated.
 *
 */
@JsType
public class Answer implements Serializable {

    /**
     * Kept fixed so Java serialization accepts stored instances across recompiles while the fields
     * stay compatible.
     */
    private static final long serialVersionUID = 1L;

    String molecule;
    boolean isCorrect;
    String errorType;
    String moleculeHash;

    public Answer(
            String molecule, boolean isCorrect, String errorType, String moleculeHash) {
        this.molecule = molecule;
        this.isCorrect = isCorrect;
        this.errorType = errorType;
        this.moleculeHash = moleculeHash;
    }

    /**
     * Builds the answer for an empty submission: no molecule or hash, marked incorrect with a
     * fixed error label.
     */
    public static Answer noSubmittedMolecule() {
        return new Answer(null, false, "No Molecule Submitted", null);
    }

    /**
     * Leaves out moleculeHash, so two answers differing only by hash print the same.
     */
    public String toString() {
        return "Answer{" +
                "molecule='" + molecule + '\'' +
                ", isCorrect=" + isCorrect +
                ", errorType='" + errorType + '\'' +
                '}';
    }

    public String getMolecule() {
        return molecule;
    }

    public void setMolecule(String molecule) {
        this.molecule = molecule;
    }

    public boolean isCorrect() {
        return isCorrect;
    }

    public void setCorrect(boolean correct) {
        isCorrect = correct;
    }

    public String getErrorType() {
        return errorType;
    }

    public void setErrorType(String errorType) {
        this.errorType = errorType;
    }

    public String getMoleculeHash() {
        return moleculeHash;
    }

    public void setMoleculeHash(String moleculeHash) {
        this.moleculeHash = moleculeHash;
    }
}
