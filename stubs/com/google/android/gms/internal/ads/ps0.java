// Stands for a play-services-ads internal row of floats (residue).
package com.google.android.gms.internal.ads;

public class ps0 {
	public Object e;

	public ps0(int size, int kind) {
		this.e = new Float[size];
	}
}
