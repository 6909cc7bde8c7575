// Stands for play-services-basement ConnectionResult (residue): d is the error code.
package com.google.android.gms.common;

public class ConnectionResult {
	public int d;
}
