// Stands for play-services-appset id callback binder (residue).
package appset;

import android.os.Binder;

import com.google.android.gms.tasks.TaskCompletionSource;

public class AppSetIdCallback extends Binder {
	public final TaskCompletionSource source;

	public AppSetIdCallback(TaskCompletionSource source) {
		this.source = source;
	}
}
