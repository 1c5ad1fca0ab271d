/*
 * Converts a SerializedMoleculeModel to JSON text and back.
 */
package ixteno.bonds.model.serialization;

public interface SerializedMoleculeLoader
{
	SerializedMoleculeModel fromJson(String json);
	String toJson(SerializedMoleculeModel serializedMoleculeModel);
}
