// Stands for play-services-tasks CancellationTokenSource (residue).
package com.google.android.gms.tasks;

public class CancellationTokenSource {
	private boolean cancelled;

	public void cancel() {
		cancelled = true;
	}
}
