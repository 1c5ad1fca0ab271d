/*
 * Keeps an undo history as a doubly linked list of records, each pairing a molecule tree with a
 * selection state. push stores a record only after the first transform has completed, and only
 * when it differs from the newest record, so repeated identical states are stored once. pop
 * removes and returns the newest record, and peek reads it. canUndo needs at least two records, so
 * one record remains after a pop.
 */
package ixteno.bonds.renderer;

import ixteno.bonds.molecule_models.ElementTree;

public class HistoryStack {
	private Record first;
	private Record last;
	private int size;
	
	public boolean canUndo() {
		return size() > 1;
	}
	
	/**
	 * Stores selectionState.copy() rather than the caller's object; the tree reference is stored
	 * as passed.
	 */
	public void push(ElementTree tree, SelectionState selectionState, boolean hasCompletedFirstTransform) {
		if (hasCompletedFirstTransform) {
			Record record = new Record(tree, selectionState.copy());
			// The check uses Record.equals, which compares molecule and selection but not the
			// links. When the stack is empty, last is null, so the first push always goes through.
			if (!record.equals(last)) {
				pushRecord(record);
			}
		}
	}
	
	/**
	 * Appends at the tail, linking the record both ways; an empty stack makes the record both
	 * first and last.
	 */
	private void pushRecord(Record inputRecord) {
		if (last == null) {
			this.first = inputRecord;
			this.last = inputRecord;
		} else {
			last.next = inputRecord;
			inputRecord.previous = this.last;
			this.last = inputRecord;
		}
		
		size++;
	}
	
	/**
	 * Steps last back to the predecessor and cuts its forward link to the removed record.
	 */
	public Record pop() {
		Record record = last;
		this.last = last.getPrevious();
		this.last.next = null;
		size--;
		return record;
	}
	
	public Record peek() {
		return last;
	}
	
	/**
	 * Number of records in the stack
	 */
	public int size() {
		return size;
	}
	
	/**
	 * Only the head, tail and count are reset; the records are not unlinked from each other.
	 */
	public void clear() {
		first = null;
		last = null;
		size = 0;
	}
	
	public static class Record {
		private Record next;
		private Record previous;
		private final ElementTree molecule;
 		private final SelectionState selectionState;
		
		public Record(ElementTree molecule, SelectionState selectionState) {
			this.molecule = molecule;
			this.selectionState = selectionState;
		}
		
		public ElementTree getMolecule() {
			return molecule;
		}
		
		public SelectionState getSelectionState() {
			return selectionState;
		}
		
		public Record getPrevious() {
			return previous;
		}
		
		public Record getNext() {
			return next;
		}
		
		/**
		 * Equality depends only on molecule and selection state, so two records at different
		 * positions can be equal.
		 */
		@Override
		public boolean equals(Object o) {
			if (this == o) return true;
			if (o == null || getClass() != o.getClass()) return false;

			Record record = (Record) o;

			if (molecule != null ? !molecule.equals(record.molecule) : record.molecule != null) return false;
			return selectionState != null ? selectionState.equals(record.selectionState) : record.selectionState == null;
		}

		@Override
		public int hashCode() {
			int result = molecule != null ? molecule.hashCode() : 0;
			result = 31 * result + (selectionState != null ? selectionState.hashCode() : 0);
			return result;
		}
	}
}
