/*
 * Integer-keyed tree that hands out the next free id. After every add or remove, nextId is
 * recomputed as one more than the largest id reachable from the root, so add(parent) attaches a
 * new node under parent.
 */
package ixteno.bonds.datastructure;

public class AutoIncrementMultichildTree extends MultichildTree<Integer>{

    private int nextId = 0;

    public AutoIncrementMultichildTree() {
    }

    public AutoIncrementMultichildTree(AutoIncrementMultichildTree autoIncrementMultichildTree) {
        super(autoIncrementMultichildTree);
        this.nextId = autoIncrementMultichildTree.nextId;
    }

    public void add(Integer parent){
        add(nextId, parent);
    }

    @Override
    public void add(Integer self, Integer parent) {
        super.add(self, parent);
        recomputeNextId();
    }

    @Override
    public void remove(Integer atomId) {
        super.remove(atomId);
        recomputeNextId();
    }

    public AutoIncrementMultichildTree copy() {
        return new AutoIncrementMultichildTree(this);
    }

    /**
     * Only nodes in the traversal order are scanned. An empty tree gives 1, and ids {0, 4, 2} give
     * 4 + 1 = 5.
     */
    private void recomputeNextId() {
        int nextId = 0;
        for (int i : this.getTraversalOrder()) {
            if (i > nextId) {
                nextId = i;
            }
        }
        nextId++;
        this.nextId = nextId;
    }
}
