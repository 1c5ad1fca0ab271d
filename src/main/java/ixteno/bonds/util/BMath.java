package ixteno.bonds.util;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import com.google.common.collect.Sets;
import com.google.common.primitives.Ints;

import java.util.Collection;
import java.util.Iterator;
import java.util.NavigableSet;
import java.util.Set;
import java.util.TreeSet;

import ixteno.bonds.molecule_rendering.Coordinate;

public class BMath {

    /**
     * Ties go to angle2 because the test is strict: with target 0, angles 350 and 10 are both 10
     * away and 10 is returned.
     */
    public static float getAngleClosestToTargetAngle(final float targetAngle, final float angle1, final float angle2) {
        float distance1 = getShortestAngleDistance(targetAngle, angle1);
        float distance2 = getShortestAngleDistance(targetAngle, angle2);
        return (distance1 < distance2) ? angle1 : angle2;
    }

    /**
     * Returns the shortest distance between two angles; the minimum degrees between two angles.
     */
    public static float getShortestAngleDistance(final float angle1, final float angle2) {
        // Folding at 180 is only right while the two angles are at most 360 apart. For example,
        // 350 and 10 give 340, folded to 20.
        float distance = Math.abs(angle1 - angle2);
        if (distance > 180) {
            distance = 360 - distance;
        }
        return distance;
    }

    /**
     * Inverts the supplied angle.  An angle of 30 degrees will output 210 degrees, for example.
     *
     * @param angle the angle, in degrees to invert.
     * @return the inverted value of the input angle.
     */
    public static float invertAngle(final float angle) {
        // For example, 300 becomes 480, which normalizes to 120.
        float invertedAngle = angle + 180f;
        return normalizeAngle(invertedAngle);
    }

    /**
     * A whole number gives equal bounds (2.0 gives [2, 2]). Negatives round outward, so -1.5 gives
     * [-2, -1].
     */
    public static IntPairSet convertToPairSet(float value) {
        int lowerBound = (int) Math.floor(value);
        int upperBound = (int) Math.ceil(value);
        return new IntPairSet(lowerBound, upperBound);
    }

    /**
     * Will return the closest value in a collection to the supplied targetValue, or targetValue if the collection is empty.
     */
    public static int getClosestValueInCollection(final int targetValue, final Collection<Integer> integerCollection) {
        if (integerCollection == null) {
            throw new IllegalArgumentException("Collection cannot be null");
        }
        if (integerCollection.isEmpty()) {
            return targetValue;
        }

        // Seeding with MAX_VALUE makes the first element win the first pass. On ties the element
        // met earlier in iteration order is kept.
        int result = integerCollection.iterator().next();
        int minDistance = Integer.MAX_VALUE;

        for (int integer : integerCollection) {
            int distance = Math.abs(targetValue - integer);
            if (distance < minDistance) {
                minDistance = distance;
                result = integer;
            }
        }
        return result;
    }

    /**
     * Retrieves the closest angle that is larger than the specified angle; for example, if the supplied angleSet is 90,180,270,45,130 and the supplied angle is 120 then 130 will be returned.
     */
    private static float getClosestLargerAngle(final float angle, final NavigableSet<Float> angleSet) {
        // The set iterates in ascending order, so the first angle not below the target is the
        // nearest one at or above it. An equal angle counts.
        for (float loopAngle : angleSet) {
            if (loopAngle >= angle) {
                return loopAngle;
            }
        }
        // -1 means no match. Callers test for it with < 0, which works only while the set holds no
        // negative angles.
        return -1;
    }

    /**
     * Retrieves the closest angle that is smaller than the specified angle;  Same as getClosestLargerAngle but for smaller angles.
     */
    private static float getClosestSmallerAngle(final float angle, final NavigableSet<Float> angleSet) {
        // Walks from the largest angle down, so the first one not above the target is the nearest
        // at or below it.
        Iterator<Float> descendingIterator = angleSet.descendingIterator();
        while (descendingIterator.hasNext()) {
            float loopAngle = descendingIterator.next();
            if (loopAngle <= angle) {
                return loopAngle;
            }
        }
        return -1;
    }

    /**
     * Returns the two angles closest to the supplied targetAngle; this will use the closestAngleDistance values so it appropriately distinguishes large/small differences.
     *
     * @param targetAngle the target angle
     * @param angleSet    a NavigableSet containing angles
     */
    public static BPair getAnglesClosestToTargetAngle(final float targetAngle, final NavigableSet<Float> angleSet) {
        // With one angle, both sides are that angle, at the shortest distance around the circle, so
        // target 10 and angle 350 give 20. An empty set reaches angleSet.first() below, which
        // throws NoSuchElementException.
        if (angleSet.size() == 1) {
            float loneAngle = angleSet.first();
            float distance = BMath.getShortestAngleDistance(targetAngle, loneAngle);
            return new BPair(targetAngle, loneAngle, distance, loneAngle, distance);
        } else {
            // Left wraps past 360. With {45, 90, 180, 270} and target 300, left falls back to 45
            // (105 away) and right is 270 (30 away).
            float angleImmediatelyToLeft = getClosestLargerAngle(targetAngle, angleSet);
            if (angleImmediatelyToLeft < 0) {
                angleImmediatelyToLeft = angleSet.first();   // this is the angle closest to 0 if no angles in the angleSet are larger than the target
            }
            float angleImmediatelyToLeftDistance = BMath.getShortestAngleDistance(targetAngle, angleImmediatelyToLeft);

            float angleImmediatelyToRight = getClosestSmallerAngle(targetAngle, angleSet);
            if (angleImmediatelyToRight < 0) {
                angleImmediatelyToRight = angleSet.last();   // this is the largest angle if no angles in the angleSet are smaller than the target
            }
            float angleImmediatelyToRightDistance = BMath.getShortestAngleDistance(targetAngle, angleImmediatelyToRight);
            // Both fallbacks take real elements, so this can trip only when the set itself holds
            // negative angles.
            if ((angleImmediatelyToLeft < 0) || (angleImmediatelyToRight < 0)) {
                throw new IllegalStateException("target angle: " + targetAngle + " angleSet: " + angleSet);
            }
            return new BPair(targetAngle, angleImmediatelyToLeft, angleImmediatelyToLeftDistance, angleImmediatelyToRight, angleImmediatelyToRightDistance);
        }
    }

    /**
     * Rotates every value by -offset into [0, 360). BiMap.put throws IllegalArgumentException if
     * two keys end up with the same angle, e.g. 0 and 360 with offset 0.
     */
    public static BiMap<Integer, Float> createNormalizedMap(final BiMap<Integer, Float> idToAngleMap, final float offset) {
        BiMap<Integer, Float> out = HashBiMap.create();
        for (final Integer id : idToAngleMap.keySet()) {
            final float angle = normalizeAngle(idToAngleMap.get(id) - offset);
            out.put(id, angle);
        }
        return out;
    }

    /**
     * Undoes createNormalizedMap for the same offset. With offset 90, 30 becomes 300 and then 390,
     * which normalizes back to 30.
     */
    public static BiMap<Integer, Float> createDenormalizedMap(final BiMap<Integer, Float> idToAngleMap, final float offset) {
        BiMap<Integer, Float> out = HashBiMap.create();
        for (final Integer id : idToAngleMap.keySet()) {
            final float angle = normalizeAngle(idToAngleMap.get(id) + offset);
            out.put(id, angle);
        }
        return out;
    }

    /**
     * The TreeSet drops angles that become equal after normalizing, such as 0 and 360, so the
     * result can be smaller than the input.
     */
    public static NavigableSet<Float> createNormalizedSet(final NavigableSet<Float> angles, final float offset) {
        NavigableSet<Float> normalizedAngles = new TreeSet<Float>();
        for (final Float angle : angles) {
            normalizedAngles.add(normalizeAngle(angle - offset));
        }
        return normalizedAngles;
    }

    /**
     * 0 degrees points along +x and 90 along +y. From (0, 0) at 90 degrees with r 10, the result
     * is about (0, 10), give or take float rounding.
     */
    public static Coordinate translate(final float x, final float y, final float degreeDirection, final float r) {
        float xo = (float) ((r * Math.cos(Math.toRadians(degreeDirection))) + x);
        float yo = (float) ((r * Math.sin(Math.toRadians(degreeDirection))) + y);
        return new Coordinate(xo, yo);
    }

    public static Coordinate translate(final Point p, final float degreeDirection, final int r) {
        return translate(p.x, p.y, degreeDirection, r);
    }

    /**
     * Retrieves the elements in updatedSet that were not in originalSet
     */
    public static <T> Set<T> getAddedElements(final Set<T> updatedSet, final Set<T> originalSet) {
        // Sets.difference returns an unmodifiable live view, so later changes to either input show
        // through.
        return Sets.difference(updatedSet, originalSet);
    }

    /**
     * Retrieves the elements in originalSet that are not in updateSet
     */
    public static <T> Set<T> getRemovedElements(final Set<T> updatedSet, final Set<T> originalSet) {
        return Sets.difference(originalSet, updatedSet);
    }

    public static <T> Set<T> getDifference(final Set<T> set1, final Set<T> set2) {
        // This is the symmetric difference, built from two disjoint live views.
        return Sets.union(Sets.difference(set1, set2), Sets.difference(set2, set1));
    }

    /**
     * @return a set with all elements that are in both set1 and set2
     */
    public static <T> Set<T> getIntersection(final Set<T> set1, final Set<T> set2) {
        return Sets.intersection(set1, set2);
    }

    public static <T> Set<T> getUnion(final Set<T> set1, final Set<T> set2) {
        return Sets.union(set1, set2);
    }

    public static String[] convertToStringArray(final Set<Integer> values) {
        // Order follows the set's iteration order. A null element makes Ints.toArray throw
        // NullPointerException.
        int[] intValues = Ints.toArray(values);
        String[] stringArray = new String[intValues.length];
        for (int i = 0; i < stringArray.length; i++) {
            stringArray[i] = String.valueOf(intValues[i]);
        }
        return stringArray;
    }

    /**
     * Normalizes the supplied angle so it is a value between [0, 360)
     *
     * @param angle the angle to normalize
     * @return the normalized angle
     */
    public static float normalizeAngle(final float angle) {
        // Values already in range return unchanged, which skips the float remainder.
        if (angle >= 0 && angle < 360) {
            return angle;
        } else {
            // Java's % keeps the dividend's sign, so -30 gives -30, then 330 after adding 360. The
            // second % brings 400 (remainder 40, plus 360) back to 40. NaN or infinite input
            // yields NaN.
            final float value = angle % 360;
            return (value + 360) % 360;
        }
    }

    /**
     * Contains the angle primarily needing an arrow and that angle's closest and farthest angle from the angle needing an arrow
     * <p>
     * Example:
     * targetAngle = arrowAngle = 0
     * angleImmediatelyToLeft = neutralAngle1 = 90
     * angleImmediatelyToLeftDistance = angleToNeutralAngle1Distance
     * angleImmediatelyToRight = neutralAngle2 = 208
     * angleImmediatelyToRightDistance = angleToNeutralAngle2Distance
     * result.closestAngle = neutralAngle1
     * result.closestAngleDistance = angleToNeutralAngle1Distance
     * result.farthestAngle = neutralAngle2
     * result.farthestAngleDistance = angleToNeutralAngle2Distance
     * <p>
     * Some calculations will yield the same angle for angleImmediately**Left and angleImmediately**Right, some will yield different angles but they will be of the same distance from the target angle
     * and others will be of different distances
     */
    public static class BPair {
        public final float targetAngle;
        public final float angleImmediatelyToLeft;
        public final float angleImmediatelyToLeftDistance;
        public final float angleImmediatelyToRight;
        public final float angleImmediatelyToRightDistance;
        public final float closestAngle;
        public final float closestAngleDistance;
        public final float farthestAngle;
        public final float farthestAngleDistance;

        public BPair(float targetAngle, float angleImmediatelyToLeft, float angleImmediatelyToLeftDistance, float angleImmediatelyToRight, float angleImmediatelyToRightDistance) {
            this.targetAngle = targetAngle;
            this.angleImmediatelyToLeft = angleImmediatelyToLeft;
            this.angleImmediatelyToLeftDistance = angleImmediatelyToLeftDistance;
            this.angleImmediatelyToRight = angleImmediatelyToRight;
            this.angleImmediatelyToRightDistance = angleImmediatelyToRightDistance;
            // When the distances are equal, the left angle becomes the closest.
            if (this.angleImmediatelyToLeftDistance > this.angleImmediatelyToRightDistance) {
                closestAngle = this.angleImmediatelyToRight;
                closestAngleDistance = this.angleImmediatelyToRightDistance;
                farthestAngle = this.angleImmediatelyToLeft;
                farthestAngleDistance = this.angleImmediatelyToLeftDistance;
            } else {
                closestAngle = this.angleImmediatelyToLeft;
                closestAngleDistance = this.angleImmediatelyToLeftDistance;
                farthestAngle = this.angleImmediatelyToRight;
                farthestAngleDistance = this.angleImmediatelyToRightDistance;
            }
        }
    }
}
