package ixteno.bonds.algorithm;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import ixteno.bonds.util.BMath;
import ixteno.bonds.util.CPLog;

/**
 * A collection of methods used to map a set of diatomic molecules to a set of new angles
 * (revolved around a central element) in a way that minimizes the total amount of movement required. 
 */
public class AngleMapper  {

    private static final CPLog LOG = new CPLog(AngleMapper.class);
    
    /**
     * Rejects added ids that already exist among the old ids, and rejects adding and removing in
     * the same call. A null or empty set counts as no change.
     */
    private static void validateArguments(Map<Integer, Float> oldPositions,
            Set<Float> newPositions,
            Set<Integer> addedPositions, Set<Integer> removedPositions) {
        // The key set is copied so the caller's map is not changed by addAll.
        Set<Integer> uniqueOldAndAddedPositions = new HashSet<Integer>(oldPositions.keySet());
        int addedIdsSize = 0;
        
        if (addedPositions != null) {
            addedIdsSize = addedPositions.size();
            uniqueOldAndAddedPositions.addAll(addedPositions);
        }
        
        //check that the new ids are not the same as the old ones
        if (uniqueOldAndAddedPositions.size() != oldPositions.keySet().size() + addedIdsSize) {
            // The union is smaller than the sum only when ids overlap: old {1,2} and added {2,5}
            // give a union of 3 against 2 + 2 = 4, so this throws.
            throw new IllegalArgumentException();
        }
        
        if (addedPositions != null && addedPositions.size() > 0 && removedPositions != null && removedPositions.size() > 0) {
            throw new IllegalArgumentException("Can't add and remove elements at the same time");
        }
    }
    
    /**
     * One of the mappings below this deprecated method is used instead.
     *  
     * Maps elements/ids to a new list of angles such that there is a minimum amount of movement required i.e. the total
     * angle movement for each element is minimized.
     * 
     * @param oldPositions
     * @param newPositions
     * @param addedPositions
     * @param removePositionId
     * @param removePositionValue
     * @return new mapping from element/id to a new angle
     */
    @Deprecated
    public static BiMap<Integer, Float> mapIdsToNewAnglesOLD(BiMap<Integer, Float> oldPositions,
                                                                 SortedSet<Float> newPositions,
                                                                 Set<Integer> addedPositions,
                                                                 int removePositionId,
                                                                 Float removePositionValue) {
        
        //sanity arguments check
        validateArguments(oldPositions, newPositions, addedPositions, null);
        
        //get rid of one additional angle that is not to be considered (it is going away)
        oldPositions.remove(removePositionId);
        // Both removals change the caller's collections. The map entry is put back below, but the
        // angle stays removed from newPositions.
        newPositions.remove(removePositionValue);
        
        List<List<Integer>> preFinalPermutations;
        int oldPositionsSize = oldPositions.size();
        int sizeDiff = newPositions.size() - oldPositionsSize;
        
        //get sorted order of current ids
        List<Integer> sortedIds = getOrder(oldPositions);
        
        if (sizeDiff <= 0) {
            /* Remove or No change case */
            int setSize = sortedIds.size() - Math.abs(sizeDiff);
            // Keeps every subset of the sorted ids that preserves their order. With 4 old ids and
            // 3 new angles, setSize is 3, giving 4 candidates.
            preFinalPermutations = Combinatorics.getCombinationsPreservingRelativeOrder(sortedIds, setSize);
        }
        else {  //add case
            //include added elements in all possible positions
            preFinalPermutations = Combinatorics.createCircularPermutationsForAddedElementsOnly(sortedIds, addedPositions);
        }
        
        //find the equivalent list of positions of ids with least major angular movement
        BiMap<Integer, Float> newIdsToAnglesMap = getLowestCostMap(preFinalPermutations, newPositions, oldPositions);

        //bring back old values for map and then assign new values to returning map
        oldPositions.put(removePositionId, removePositionValue);
        // The removed id returns with its previous angle, outside the cost search.
        newIdsToAnglesMap.put(removePositionId, removePositionValue);
        
        return newIdsToAnglesMap;
    }

    /**
     * Maps elements/ids to a new list of angles such that there is a minimum amount of movement required i.e. the total
     * angle movement for each element is minimized. The supplied id keeps the supplied angle and is not part of
     * the search; the old map is not modified, but the angle is removed from the new angles.
     * 
     * @param oldIdsToAnglesMap - Old mapping of ids to angles 
     * @param newAngles - New angles that will be used to map ids to
     * @param addedIds - Ids of added diatomic molecules
     * @param removedIds - Ids to remove (optional)
     * @param fixedId - Id that is mapped directly to fixedAngle
     * @param fixedAngle - Angle for fixedId
     * @return new mapping from element/id to a new angle
     */
    public static BiMap<Integer, Float> mapIdsToNewAngles(BiMap<Integer, Float> oldIdsToAnglesMap,
                                                             SortedSet<Float> newAngles,
                                                             Set<Integer> addedIds,
                                                             Set<Integer> removedIds,
                                                             int fixedId,
                                                             Float fixedAngle) {

        //sanity arguments check
        validateArguments(oldIdsToAnglesMap, newAngles, addedIds, removedIds);

        //work on a copy without the fixed id/angle
        BiMap<Integer, Float> oldIdsToAnglesCopy = HashBiMap.create(oldIdsToAnglesMap);
        // Only the copy loses fixedId, but newAngles is the caller's set and keeps fixedAngle
        // removed afterwards.
        oldIdsToAnglesCopy.remove(fixedId);
        newAngles.remove(fixedAngle);

        List<List<Integer>> preFinalPermutations;
        int oldPositionsSize = oldIdsToAnglesCopy.size();
        int sizeDiff = newAngles.size() - oldPositionsSize;

        // Removed ids are dropped from the ordering so they never receive a new angle.
        List<Integer> order = getOrder(oldIdsToAnglesCopy, removedIds);
        if (sizeDiff <= 0) {
            // Every order-preserving subset of the ids, as many as there are angles, in each of its
            // rotations, so the cost search also decides which extra ids are dropped.
            preFinalPermutations = Combinatorics.createCircularPermutations(order, order.size() - newAngles.size());
        }
        else {
            // Case: add ids in all possible positions
            preFinalPermutations = Combinatorics.createCircularPermutationsForAddedElementsOnly(order, addedIds);
        }

        //find the equivalent list of positions of ids with least major angular movement
        BiMap<Integer, Float> newIdsToAnglesMap = getLowestCostMap(preFinalPermutations, newAngles, oldIdsToAnglesCopy);
        // This cannot clash with another id in the bimap, because fixedAngle was taken out of
        // newAngles before the search.
        newIdsToAnglesMap.put(fixedId, fixedAngle);

        return newIdsToAnglesMap;
    }
    
    
    /**
     * Maps elements/ids to a new list of angles such that there is a minimum amount of movement required i.e. the total
     * angle movement for each element is minimized.
     * 
     * All element/positions can be added or removed.  Can't do both, if adding id's and removing ids at the same time
     * exception will be thrown. If at least one id is being removed along with different number of added ids the id that is being
     * removed can not be part of the new ids.
     *  
     * @param oldIdsToAnglesMap - Old mapping of ids to angles 
     * @param newAngles - New angles that will be used to map ids to
     * @param addedIds - Ids of added diatomic molecules
     * @param removedIds - Ids to remove (optional)
     * @return new mapping from element/id to a new angle
     */
    public static BiMap<Integer, Float> mapIdsToNewAngles(BiMap<Integer, Float> oldIdsToAnglesMap,
                                                             SortedSet<Float> newAngles,
                                                             Set<Integer> addedIds,
                                                             Set<Integer> removedIds) {

        //sanity arguments check
        validateArguments(oldIdsToAnglesMap, newAngles, addedIds, removedIds);

        List<List<Integer>> preFinalPermutations;
        int oldPositionsSize = oldIdsToAnglesMap.size();
        int newPositionsSize = newAngles.size();
        int sizeDiff = newPositionsSize - oldPositionsSize;

        List<Integer> sortedIds = getOrder(oldIdsToAnglesMap);
        if (sizeDiff < 0) {
            // Case: recycle current id's (some ids are new but replace removed ones)
            List<Integer> order = getOrder(oldIdsToAnglesMap, removedIds);
            // With no removed ids, order holds every id. createMap then gives angles only to the
            // first newAngles.size() ids of each rotation, and the rest are left out of the
            // result.
            preFinalPermutations = Combinatorics.createCircularPermutations(order);
        }
        else if (sizeDiff == 0) {
            // Case: same size but no recycled ids 
            preFinalPermutations = Combinatorics.createCircularPermutations(sortedIds, Math.abs(sizeDiff));
        }
        else {
            // Case: add ids in all possible positions
            preFinalPermutations = Combinatorics.createCircularPermutations(sortedIds, addedIds);

        }

        //find the equivalent list of positions of ids with least major angular movement
        return getLowestCostMap(preFinalPermutations, newAngles, oldIdsToAnglesMap);
    }
    
    /**
     * Maps elements/ids to a new list of angles such that there is a minimum amount of movement required i.e. the total
     * angle movement for each element is minimized.
     * 
     * @param oldIdsToAnglesMap - Old mapping of ids to angles 
     * @param newAngles - New angles that will be used to map ids to
     * @return new mapping from element/id to a new angle
     */
    public static BiMap<Integer, Float> mapIdsToNewAngles(BiMap<Integer, Float> oldIdsToAnglesMap,
                                                          SortedSet<Float> newAngles) {
        
        return mapIdsToNewAngles(oldIdsToAnglesMap, newAngles, null, null);
    }
    
    /**
     * Lists ids by ascending angle. Bimap values are unique, so each angle maps back to exactly
     * one id.
     */
    private static List<Integer> getOrder(BiMap<Integer, Float> oldMap) {
        SortedSet<Float> sortedValues = new TreeSet<Float>(oldMap.values());
        
        List<Integer> sortedIds = new ArrayList<Integer>(oldMap.size());
        
        for (float value : sortedValues) {
            sortedIds.add(oldMap.inverse().get(value));
        }
        
        return sortedIds;
    }
    
    private static List<Integer> getOrder(BiMap<Integer, Float> oldMap, Set<Integer> toRemove) {
        SortedSet<Float> sortedValues = new TreeSet<Float>(oldMap.values());
        
        List<Integer> sortedIds = new ArrayList<Integer>(oldMap.size());
        
        for (float value : sortedValues) {
            int id = oldMap.inverse().get(value);
            if (!isNotNullAndContains(toRemove, id)) {
                sortedIds.add(id);
            }
        }
        return sortedIds;
    }

    /**
     * A null set is treated as empty.
     */
    private static <T> boolean isNotNullAndContains(Set<Integer> set, T idToMatch) {
        return (set != null) && set.contains(idToMatch);
    }
    
    /**
     * Compare possible map permutation outcomes according to cost function computed by shortest angle distance
     * of each element/id between previous mapping and these permutations of the mapping. 
     * 
     *  A map with lowest total cost of the permutations is sought after.
     * 
     * @param possibleIdsMappings
     * @param newAngles
     * @param oldElementIdToAngle
     * @return
     */
    private static BiMap<Integer, Float> getLowestCostMap(List<List<Integer>> possibleIdsMappings, SortedSet<Float> newAngles, Map<Integer, Float> oldElementIdToAngle) {

        // The strict comparison keeps the first candidate on a tie, so the order in which
        // candidates are generated decides ties. The result is null only when no candidates are
        // given.
        float leastCostSoFar = Float.MAX_VALUE;
        BiMap<Integer, Float> bestMapSoFar = null;
        
        for (List<Integer> ordering : possibleIdsMappings) {
            //new angle (to be mapped to new ids)  key = id  value = angle
            BiMap <Integer, Float>candidateMap = createMap(ordering, newAngles);  
            float cost = computeCost(oldElementIdToAngle, candidateMap);
            if (cost < leastCostSoFar) {
                leastCostSoFar = cost;
                bestMapSoFar = candidateMap;
            }
        }
        
        return bestMapSoFar;
    }

    /**
     * Create mapping between supplied element ids (keys) to positions (values).
     * 
     * @param idsToMap
     * @param newAngles
     * @return
     */
    private static BiMap<Integer, Float> createMap(List<Integer> idsToMap, SortedSet<Float> newAngles) {
        BiMap<Integer, Float> elementIdToAngle = HashBiMap.create();
        
        int i = 0;
        // Angles are taken in ascending order and assigned to ids by list position. The list needs
        // at least as many ids as there are angles, and extra ids are ignored. Ids [3,1,2] with
        // angles {0,120,240} give 3→0, 1→120 and 2→240.
        for (float newAngle : newAngles) {
            int elementId = idsToMap.get(i++); 
            elementIdToAngle.put(elementId, newAngle);
        }
        return elementIdToAngle;
    }

    /**
     * Compute/retrieve the angle difference between new and old angles and sum them together to
     * get total cost associated with supplied angle mapping.
     * 
     * Based on min difference of angles on a circle.
     * 
     * @param oldElementIdToAngle
     * @param newElementIdToAngle
     * @return
     */
    private static float computeCost(Map<Integer, Float> oldElementIdToAngle, Map<Integer, Float> newElementIdToAngle) {
        float cost = 0;
        // Ids with no old angle (added ids) add no cost, so where added ids are placed matters
        // only through how it shifts the old ids.
        for (int id : newElementIdToAngle.keySet()) {
            
            //angle specified with this new id
            Float newAngle = newElementIdToAngle.get(id);
            //angle specified with this old id that is being persisted into new ids/angles map
            Float oldAngle = oldElementIdToAngle.get(id);

            //Compute angle distance and add to total cost for this id/angle mapping
            //if id is matched with a position that is not currently available (ie. like a "removed" id)
            // nothing is added to total cost.
            if (oldAngle != null) {
                cost += BMath.getShortestAngleDistance(newAngle, oldAngle);
            }
        }
        
        return cost;
    }
}
