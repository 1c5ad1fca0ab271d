/*
 * Contract for an entity with an id of type T that reports current and new counts for each
 * StateDifferences entity type.
 */
package ixteno.bonds.molecule_models;

import ixteno.bonds.renderer.StateDifferences;

public interface Entity<T> {
    T getId();

    Integer getEntityCount(StateDifferences.EntityType entityType);

    int getNewEntityCount(StateDifferences.EntityType entityType, float value);
}
