// Guava UnmodifiableListIterator (residue).
package com.google.common.collect;

import java.util.ListIterator;

/**
 * Not a ListIterator like Guava's, so no previous or remove.
 */
public class a_2 {
	private final ListIterator iterator;

	public a_2(ListIterator iterator) {
		this.iterator = iterator;
	}

	public boolean hasNext() {
		return iterator.hasNext();
	}

	public Object next() {
		return iterator.next();
	}
}
