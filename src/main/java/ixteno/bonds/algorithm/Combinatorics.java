package ixteno.bonds.algorithm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import ixteno.bonds.util.CPLog;

public class Combinatorics {

    private static final CPLog LOG = new CPLog(Combinatorics.class);

    public static <E> Set<List<E>> getCombinations(Iterable<E> iterable) {
        return getCombinations(iterable.iterator());
    }
    /* get unique combinations without duplicates
     */
    public static <E> Set<List<E>> getCombinations(Iterator<E> iterator) {
        // Despite the name, this returns the distinct permutations of a multiset, each element
        // used as often as it occurs: [a,a,b] gives [a,a,b], [a,b,a] and [b,a,a].
        Bag<E> bag = new Bag<E>(iterator);
        return bag.combinations();
    }
    
    /**
     * Returns list of combinations such that each element stays in relative
     * order/position to others with elements reduced to supplied size.
     * 
     * @param toMaintainOrder
     * @param setSize
     * @return
     */
    public static <T> List<List<T>> getCombinationsPreservingRelativeOrder(List<T> toMaintainOrder, int setSize) {

        // Returns every subsequence of length setSize in index order: [a,b,c] with 2 gives [a,b],
        // [a,c] and [b,c]. setSize must not exceed the list size. Zero yields one empty list.
        List<List<T>> returnList = new LinkedList<List<T>>();
        List<T> tempList = new ArrayList<T>(setSize);
        
        // init ArrayList to size
        for (int i = 0; i < setSize; ++i) {
            // These values only give tempList its length; the recursion overwrites every slot.
            tempList.add(toMaintainOrder.get(i));
        }

        combinationsPreservingRelativeOrder(toMaintainOrder, setSize, 0, tempList, returnList);
        return returnList;
    }

    /**
     * size is the number of slots still to fill. The loop bound leaves enough later items to fill
     * the remaining slots.
     */
    private static <T> void combinationsPreservingRelativeOrder(List<T> toMaintainOrder, int size, int offset, List<T> tempList, List<List<T>> returnList) {
        if (size == 0) {
            // tempList is reused across branches, so each result is stored as a copy.
            returnList.add(new ArrayList<T>(tempList));
            return;
        }
        for (int i = offset; i <= toMaintainOrder.size()-size; ++i) {
            
            tempList.set(tempList.size() - size, toMaintainOrder.get(i));
            combinationsPreservingRelativeOrder(toMaintainOrder, size -1, i+1, tempList, returnList);
        }
    }
    
    /**
     * element.get(0) marks the old-id slots, so added ids must differ from it. Old ids keep their
     * relative order, and the added ids take every distinct slot pattern. [a,b] with {n} gives
     * [a,b,n], [a,n,b] and [n,a,b].
     */
    public static <T> List<List<T>> createCircularPermutationsForAddedElementsOnly(List<T> element, Set<T> addedIds) {
        T nullElement = null;
        List<T> prefilledList;
        
        if (element.size() > 0) {
            nullElement = element.get(0);
            prefilledList = createPreFilledList(nullElement, element.size());
        }
        else {
            prefilledList = new ArrayList<T>();
        }
        
        //combine list with null ids and positions of added ids
        prefilledList.addAll(addedIds);
        
        //get set of unique permutations of list above
        Set<List<T>> uniquePermutations = getCombinations(prefilledList.iterator());
        
        List<List<T>> combinationsOfLists = new LinkedList<List<T>>();
        
        //for each unique list combination describing the positions of added ids, 
        //fill in null ids with original positions
        for (List<T> uniquePermutation : uniquePermutations) {
            List<T> combinedResult = new ArrayList<T>(uniquePermutation);
            fillList(combinedResult, nullElement, element);
            combinationsOfLists.add(combinedResult);
        }
        
        return combinationsOfLists;
    }
    
    /**
     * Like the method above, but each slot pattern is filled with every rotation of element. The
     * result has (distinct patterns × element.size()) lists.
     */
    public static <T> List<List<T>> createCircularPermutations(List<T> element, Set<T> addedIds) {
        T nullElement = null;
        List<T> prefilledList;
        
        if (element.size() > 0) {
            nullElement = element.get(0);
            prefilledList = createPreFilledList(nullElement, element.size());
        }
        else {
            prefilledList = new ArrayList<T>();
        }
        
        //combine list with null ids and positions of added ids
        prefilledList.addAll(addedIds);
        
        //get set of unique permutations of list above
        Set<List<T>> uniquePermutations = getCombinations(prefilledList.iterator());

        //generate circular permutations of original list
        List<List<T>> circularPermutations = createCircularPermutations(element);
        List<List<T>> combinationsOfLists = new LinkedList<List<T>>();
        
        //for each unique list combination describing the positions of added ids, 
        //fill in null ids with original positions followed by circular permutations
        //of original list.
        for (List<T> uniquePermutation : uniquePermutations) {
            for (List<T> currentCircularPermutation : circularPermutations) {
                List<T> combinedResult = new ArrayList<T>(uniquePermutation);
                fillList(combinedResult, nullElement, currentCircularPermutation);
                combinationsOfLists.add(combinedResult);
            }
        }
        
        return combinationsOfLists;
    }
    
    /**
     * Every order-preserving subset of size element.size() − numberOfRemovedElements, each with
     * all of its rotations. [a,b,c] with 1 removed gives 3 subsets × 2 rotations = 6 lists.
     */
    public static <T> List<List<T>> createCircularPermutations(List<T> element, int numberOfRemovedElements) {
        //get sub-list combinations of original element with a given size
        List<List<T>> subsetCombinations = getCombinationsPreservingRelativeOrder(element, element.size() - numberOfRemovedElements);

        //add circular permutations of sub-lists to one list
        List<List<T>> combinationsOfLists = new LinkedList<List<T>>();

        for (List<T> subset : subsetCombinations) {
            combinationsOfLists.addAll(createCircularPermutations(subset));
        }
        
        return combinationsOfLists;
    }
    
    private static <T> List<T> getNewLeftShiftedList(List<T> element) {
        LinkedList<T> toRotate = new LinkedList<T>(element);
        T front = toRotate.pop();
        toRotate.add(front);
        return toRotate;
    }
    
    public static <T> List<T> createPreFilledList(T nullElement, int size) {
        List<T> prefilledList = new ArrayList<T>();
        
        for (int i = 0; i < size; ++i) {
            prefilledList.add(nullElement);
        }
        
        return prefilledList;
    }
    
    private static <T> void fillList(List<T> resultsList, T nullElement, List<T> element) {
        int j = 0;
        //fill in null ids with elements (positions) 
        for (int i = 0; i < resultsList.size(); ++i) {
            // Marker slots are recognised with equals, so entries must be non-null. There are
            // exactly element.size() markers, so j stays within bounds.
            boolean isNull = resultsList.get(i).equals(nullElement);
            if (isNull) {
                resultsList.set(i, element.get(j++));   //assign position to empty id
            }
        }
    }
    
    @Deprecated
    private static <T> List<List<T>> createCircularPermutationsAddingElements(List<T> element, int setSize) {
        List<List<T>> subsetCombinations = getCombinationsPreservingRelativeOrder(element, setSize);

        //add circular permutations to one list
        List<List<T>> setOfLists = new LinkedList<List<T>>();

        for (List<T> subset : subsetCombinations) {
            setOfLists.addAll(createCircularPermutations(subset));
        }

        return setOfLists;
    }
    
    /**
     * The first entry is the caller's list itself, not a copy. Each later entry is a new list
     * shifted left by one more step. An empty or single-element list yields just [element].
     */
    public static <T> LinkedList<List<T>> createCircularPermutations(List<T> element) {

        LinkedList<List<T>> permutations = new LinkedList<List<T>>();

        permutations.add(element);

        for (int i = 1; i < element.size(); ++i) {
            List<T> lastRotation = permutations.get(i - 1);
            List<T> newRotation = getNewLeftShiftedList(lastRotation);
            permutations.add(newRotation);
        }

        return permutations;
    }
    
    /**
     * replace all occurrences of given element with contents 
     * of another array
     * 
     * @param <T>
     * @param arr
     * @param element
     * @param freeze
     */
    private static <T> void fillArray(T[] arr, T element, T[] freeze) {
        int j = 0;
        for (int i = 0; i < arr.length; i++) {
            if (arr[i].equals(element)) {
                arr[i] = freeze[j++];
            }
        }
    }

    /**
     * natural number Greatest Common Divisor, 
     * using the reminder version of the Euclidean algorithm
     *  
     * @param a 
     * @param b
     * @return
     */
    private static int gcd(int a, int b) {
        while (b != 0) {
            int r = a % b;
            a = b;
            b = r;
        }
        return a;
    }

    /**
     * 
     * @param <T>
     * @param arr
     * @param offset
     */
    private static <T> void shift_array(List<T> arr, int offset) {
        
        int n = arr.size();
        int rcl = offset % n; // right circular left offset

        // pre condition
        if (rcl < 0)
            rcl = n + rcl;

        // with offset and array length calculate the levels
        int levels = gcd(n, rcl);

        // shift elements
        for (int i = 0; i < levels; i++) {

            T tmp = arr.get(i);
            int j = i - rcl + n;
            while (j != i) {
                arr.set((j + rcl) % n , arr.get(j));
                j = (j - rcl + n) % n; // and again...
            }
            arr.set(i + rcl, tmp);
        }

    }

    /**
     * 
     * @param <T>
     * @param arr
     * @param offset
     */
    private static <T> void shift_array(T [] arr, int offset) {
        int n = arr.length;
        
        int rcl = offset % n; // right circular left offset

        // pre condition
        if (rcl < 0)
            rcl = n + rcl;

        // with offset and array length calculate the levels
        int levels = gcd(n, rcl);

        // shift elements
        for (int i = 0; i < levels; i++) {

            T tmp = arr[i];
            int j = i - rcl + n;
            while (j != i) {
                arr[(j + rcl) % n] = arr[j];
                j = (j - rcl + n) % n; // and again...
            }
            arr[i + rcl] = tmp;
        }

    }

    
    /**
     * Bag
     *
     * @param <E> type of element in the bag
     */
    protected static class Bag<E> {
        /**
         * Insertion order fixes the output order when elements are not Comparable. Each count is
         * kept at one or more.
         */
        final Map<E, AtomicInteger> countMap = new LinkedHashMap<E, AtomicInteger>();

        /**
         * Given an iterator, put its contents into the bag.
         *
         * @param iterator Iterator to pull initial data from
         */
        public Bag(Iterator<E> iterator) {
            while (iterator.hasNext()) {
                increment(iterator.next());
            }
        }

        /**
         * Decrease the count for element 'e' in the bag
         *
         * @param e element to decrement count of
         */
        private void decrement(E e) {
            // A key is removed when its count reaches zero, so an empty map means every element
            // has been placed.
            if (countMap.get(e).decrementAndGet() < 1) {
                countMap.remove(e);
            }
        }

        /**
         * Increment the count for element 'e' in the bag
         *
         * @param e element to increment the count of
         */
        private void increment(E e) {
            AtomicInteger ai = countMap.get(e);
            if (ai == null) {
                countMap.put(e, new AtomicInteger(1));
            } else {
                ai.incrementAndGet();
            }
        }

        /**
         * Main driver for getting the permutations
         *
         * @return Set of unique permutations
         */
        public Set<List<E>> combinations() {
            Set<List<E>> ret = new LinkedHashSet<List<E>>();
            combinations0(ret, new ArrayList<E>());
            return ret;
        }

        /**
         * Recursive helper function for finding unique permutations
         *
         * @param accum  a 'set' into which all unique permutations are added
         * @param sample list containing a unique permutation
         */
        private void combinations0(Set<List<E>> accum, List<E> sample) {
            if (countMap.isEmpty()) {
                accum.add(new ArrayList<E>(sample));
                return;
            }

            int n = sample.size();
            sample.add(null);   // add placeholder for the new value
            // The keys are copied because decrement and increment remove and re-add keys during
            // the loop.
            List<E> elements = new ArrayList<E>(countMap.keySet()); // poor man's clone
            // Only the first key is checked, so all keys must be mutually comparable. Sorting
            // makes the output lexicographic, which in turn decides cost ties in AngleMapper.
            if (elements.get(0) instanceof Comparable) {
                Collections.sort((List<Comparable>) elements);
            }
            for (E e : elements) {
                sample.set(n, e);
                decrement(e); // reduce usage
                combinations0(accum, sample); // recur
                // Restoring the count lets sibling branches see the same bag.
                increment(e); // restore usage
            }
            // n is a primitive int, so this removes by index even when E is Integer.
            sample.remove(n);
        }
    }

}
