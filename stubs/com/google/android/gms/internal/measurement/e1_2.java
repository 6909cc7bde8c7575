// Stand-in for Firebase Analytics' internal event sink: events are written to the local log.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.util.Log;

public final class e1_2 {
    /** Logs the event with its parameters. */
    public void b(String origin, String name, Bundle params, boolean userInitiated) {
        Log.i("Analytics", name + " " + params);
    }

    /** Runs a measurement task, such as setting a user property, at once. */
    public void c(Runnable task) {
        task.run();
    }
}
