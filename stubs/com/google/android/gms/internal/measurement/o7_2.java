// Stands for play-services-measurement flag supplier (residue).
package com.google.android.gms.internal.measurement;

public class o7_2 {
	public Object zza_3() {
		return this;
	}
}
