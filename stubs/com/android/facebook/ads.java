// Stands for an ad SDK hook the home screen calls on create; no ad SDK is present here.
package com.android.facebook;

import android.content.Context;

public final class ads {
    private ads() {
    }

    /** Records nothing and shows no ad. */
    public static void get(Context context) {
    }
}
