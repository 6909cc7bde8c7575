// Guava ImmutableList (residue).
package com.google.common.collect;

import java.util.Arrays;
import java.util.List;

public class i_2 extends f_2 {
	public static final i_2 d = new i_2(new Object[0]);
	private final List items;

	private i_2(Object[] items) {
		this.items = Arrays.asList(items);
	}

	/** The first count items as a list. */
	public static i_2 o(int count, Object[] items) {
		return new i_2(Arrays.copyOf(items, count));
	}

	public a_2 listIterator(int index) {
		return new a_2(items.listIterator(index));
	}
}
