// Stand-in for Firebase Analytics' set-user-property task: writes the property to the local log.
package com.google.android.gms.internal.measurement;

import android.util.Log;

/**
 * Only logs the property; Firebase Analytics would hand it to measurement.
 */
public final class v0_2 implements Runnable {
    public final e1_2 client;
    public final String origin;
    public final String name;
    public final Object value;
    public final boolean userInitiated;

    public v0_2(e1_2 client, String origin, String name, Object value, boolean userInitiated) {
        this.client = client;
        this.origin = origin;
        this.name = name;
        this.value = value;
        this.userInitiated = userInitiated;
    }

    @Override
    public void run() {
        Log.i("Analytics", "user property " + name + "=" + value);
    }
}
