/*
 * Marker type with no methods for items held in ElectronDomains.
 */
package ixteno.bonds.molecule_models;

public interface ElectronDomain {
}
