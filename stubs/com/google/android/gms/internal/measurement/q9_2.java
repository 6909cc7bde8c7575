// Stands for a play-services-measurement flag read (residue): off.
package com.google.android.gms.internal.measurement;

public final class q9_2 {
	public static boolean b() {
		return false;
	}
}
