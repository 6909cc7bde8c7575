// Guava ImmutableCollection.Builder.expandedCapacity (residue).
package com.google.android.gms.internal.measurement;

public final class a4_2 {
	public static int a(int oldCapacity, int minCapacity) {
		// Unlike Guava, overflow is not clamped.
		int capacity = oldCapacity + (oldCapacity >> 1) + 1;
		return Math.max(capacity, minCapacity);
	}
}
