package ixteno.bonds.datastructure;

import com.google.common.collect.TreeMultimap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.NavigableSet;
import java.util.Queue;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * The tree is stored twice, as child-to-parent and as sorted parent-to-children. traversalOrder
 * caches the breadth-first order from the root and is rebuilt after every change.
 */
public class MultichildTree<T extends Comparable<T>> {

    private Set<MultichildTreeObserver<T>> observers;
    private final Set<T> traversalOrder;
    private final Map<T, T> childToParentMap;
    private final TreeMultimap<T, T> parentToChildMultiMap;
    private T root;

    /**
     * Copies the collections, not the elements. Observers are not copied, so the copy starts with
     * none.
     */
    public MultichildTree(MultichildTree<T> toBeCopied) {
        this(new LinkedHashSet<>(toBeCopied.traversalOrder),
                new TreeMap<>(toBeCopied.childToParentMap),
                TreeMultimap.create(toBeCopied.parentToChildMultiMap));

        this.root = toBeCopied.root;
    }

    private MultichildTree(Set<T> traversalOrder, Map<T, T> childToParentMap,
            TreeMultimap<T,T> parentToChildMultiMap) {
        this.observers = new LinkedHashSet<>();
        this.traversalOrder = traversalOrder;
        this.childToParentMap = childToParentMap;
        this.parentToChildMultiMap = parentToChildMultiMap;
    }

    public MultichildTree() {
        this(new LinkedHashSet<>(), new TreeMap<>(), TreeMultimap.create());
    }

    /**
     * This is the internal set itself, rebuilt in place on every change.
     */
    public Set<T> getTraversalOrder() {
        return traversalOrder;
    }

    private void assignTraversalOrder(){
        traversalOrder.clear();
        traversalOrder.addAll(this.calculateTraversalOrder());
    }

    /**
     * creates a list of the NodeIds in BFS (a.k.a. Level Order), starting at
     * the root.
     * @return the list of the NodeIds in BFS Order
     */
    private  List<T> calculateTraversalOrder() {
        // Every node but the root has one parent entry, so size + 1 holds all nodes.
        List<T> order = new ArrayList<>(childToParentMap.size() + 1);

        T root = this.getRoot();

        if (root == null) {
            return order;
        }

        Queue<T> nodesToAdd = new LinkedList<>();
        nodesToAdd.add(root);

        while (!nodesToAdd.isEmpty()) {
            T currentNode = nodesToAdd.remove();
            order.add(currentNode);
            // getChildren is sorted, so siblings come out in ascending order.
            for(T child: this.getChildren(currentNode)){
                nodesToAdd.add(child);
            }
        }
        return order;
    }


    /**
     * A null self or a self equal to parent throws. With a non-empty tree and a null parent, no
     * link is stored, so self stays out of the traversal order.
     */
    public void add(T self, T parent){

        if(self == null){
            throw new NullPointerException("child was null! parent was: " + parent);
        }

        if(self.equals(parent)){
            throw new IllegalArgumentException("can't add child to itself: " + self);
        }

        //an empty tree takes the parent as its root, or the child if there is no parent
        if(this.root == null && parent != null){
            // The parent becomes root first, so observers see it added with a null parent before
            // the child.
            root = parent;
            this.assignTraversalOrder();
            this.notifyAdded(parent, null);
        }else if(this.root == null){
            this.root = self;
        }

        if(parent != null) {
            this.childToParentMap.put(self,parent);
            this.parentToChildMultiMap.put(parent,self);
        }
        this.assignTraversalOrder();
        this.notifyAdded(self, parent);
    }

    /**
     * Setting a new Root
     *
     * previous:
     *
     *       1
     *    ┌──┴──┐
     *    2     3
     *
     * after {@code newRoot(3); }:
     *
     *     3
     *     │
     *     1
     *  ┌──┴──┐
     *  2     x
     *
     * @param newRoot the new root, which must be a element of this MultichildTree
     */
    public void newRoot(T newRoot){

        if(!traversalOrder.contains(newRoot)){
            throw new IllegalArgumentException(
                    "Attempted to set a new Root " + newRoot +
                            " which is not in this MultichildTree");
        }

        if(newRoot.equals(this.getRoot()))/*already the root*/{
            return;
        }

        /*
         * collect the path from the newRoot up to the current root; every
         * link on that path gets reversed
         */
        List<T> path = new LinkedList<>();
        // Example: for 1 with children 2 and 3, newRoot(3) gives the path [3, 1].
        path.add(newRoot);
        T current = newRoot;
        while( childToParentMap.containsKey(current)){
            current = childToParentMap.get(current);
            path.add(current);
        }

        //remove the newRoots entry from the ChildToParent side
        childToParentMap.remove(path.get(0));

        // For [3, 1], 1 gets parent 3, and the entry (1, 3) becomes (3, 1). Siblings off the path,
        // such as 2, keep their parent.
        for(int i = 0; i < path.size()-1; i++){
            T newParent = path.get(i);
            T newChild = path.get(i+1);
            //the former parent becomes the child of its former child
            childToParentMap.put(newChild, newParent);

            //remove the entry on the Parent to Child side and re-add it flipped
            parentToChildMultiMap.remove(newChild,newParent);
            parentToChildMultiMap.put(newParent,newChild);
        }

        this.root = newRoot;

        //finally update the traversalOrder
        this.assignTraversalOrder();
    }

    public T getRoot(){
        return root;
    }


    /**
     * The node is unlinked and reported before its children. Descendants are then removed
     * recursively, so observers always see a parent removed before its descendants.
     */
    public void remove(T src) {
        T parent = childToParentMap.remove(src);
        parentToChildMultiMap.remove(parent, src);
        if (src.equals(root)) {
            root = null;
        }
        assignTraversalOrder();
        notifyRemoved(src,parent);

        if(parentToChildMultiMap.containsKey(src)){

            // The children are copied first because each recursive remove alters the multimap
            // being read.
            final NavigableSet<T> children = new TreeSet<>();
            for(final T child: parentToChildMultiMap.get(src)){
                children.add(child);
            }
            for(final T child: children){
                this.remove(child);
            }
        }
    }

    private void notifyAdded(T self, T parent) {
        for(MultichildTreeObserver<T> observer: observers){
            observer.onElementAdded(self, parent);
        }
    }

    private void notifyRemoved(T src, T parent) {
        for(MultichildTreeObserver<T> observer: observers){
            observer.onElementRemoved(src, parent);
        }
    }


    public void addObserver(MultichildTreeObserver<T> observer) {
        observers.add(observer);
    }

    public boolean removeObserver(MultichildTreeObserver<T> observer) {
        return observers.remove(observer);
    }

    public void clearObservers() {
        observers.clear();
    }


    public T getParent(T self) {
        return this.childToParentMap.get(self);
    }

    public NavigableSet<T> getChildren(T parent){
        return new TreeSet<>(parentToChildMultiMap.get(parent));
    }

    public Map<T, T> getChildToParentMap() {
        // The root is added with a null parent; the other entries keep the map's ascending key
        // order, and the result is read-only.
        Map<T, T> toBeReturned = new LinkedHashMap<>(childToParentMap);
        toBeReturned.put(root, null);
        return Collections.unmodifiableMap(toBeReturned);
    }


    /**
     * Do something for each element in the MultichildTree, in traversal order
     *
     * @param actions the {@link Action}s to execute.
     */
    public void traverseMolecule(Action<T>... actions) {
        // The first element is always the root. Every later element comes after its parent, so an
        // action sees the parent first. An empty tree makes next() throw NoSuchElementException.
        Iterator<T> traverser = this.traversalOrder.iterator();

        T root = traverser.next();

        for(var action: actions)
            action.performFirstAction(root);
        while(traverser.hasNext()){
            T current = traverser.next();
            for(var action: actions)
                action.performAction(this.childToParentMap.get(current),current);
        }

    }

    public interface Action<T>{
        void performFirstAction(T root);
        void performAction(T parent, T child);
    }

    public interface MultichildTreeObserver<T>{
        public void onElementAdded(T self, T parent);
        public void onElementRemoved(T src, T parent);
    }

    /**
     * The root is the single parent value that is never itself a key. Example: {2→1, 3→1} gives 1.
     * {2→1, 4→3} gives two candidates and so null. An entry mapped to null counts as a key, so
     * {1→null, 2→1} gives null.
     */
    public static <T> T determineRoot(Map<T,T> atomParentMap){

        Collection<T> potentialRoots = new LinkedHashSet<>();

        for(Map.Entry<T, T> entry: atomParentMap.entrySet()){
            //check if the parent is null
            if(entry.getValue() != null){
                //check if the parent is already an atom
                if(!atomParentMap.containsKey(entry.getValue())){
                    //this is a potential root, but we still need to check if that's unique
                    potentialRoots.add(entry.getValue());
                }
            }
        }

        if(potentialRoots.size() == 1){
            //we found a candidate
            return potentialRoots.iterator().next();
        }

        //no candidate
        return null;
    }

}
