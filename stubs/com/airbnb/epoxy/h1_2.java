// Epoxy: the children of a view group as a sequence (residue).
package com.airbnb.epoxy;

import android.view.ViewGroup;

import androidx.core.view.ViewGroupKt;

import java.util.Iterator;

import sequences.Sequence;

public class h1_2 implements Sequence {
	private final ViewGroup group;

	public h1_2(i1_2 listener, ViewGroup group) {
		this.group = group;
	}

	@Override
	public Iterator iterator() {
		return ViewGroupKt.getChildren(group).iterator();
	}
}
