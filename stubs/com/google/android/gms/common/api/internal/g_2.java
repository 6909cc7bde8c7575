// Stands for play-services-base connection callbacks host (residue): connected, suspended.
package com.google.android.gms.common.api.internal;

public class g_2 {
	public void Q0() {
	}

	public void p(int cause) {
	}
}
