// Stands for play-services-measurement flag holder (residue).
package com.google.android.gms.internal.measurement;

public final class n7 {
	public static final n7 d = new n7();
	public final o7_2 c = new o7_2();
}
