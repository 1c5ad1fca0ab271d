/*
 * Stores and loads serialized molecule text by name, saving a hash alongside.
 */
package ixteno.bonds.persistence;

public interface LocalMoleculeRepo {

    public boolean saveSerializedMolecule(String moleculeName, String serializedMolecule, String moleculeHash);

    public String loadSerializedMolecule(String moleculeName);
}
