// Stands in for Facebook's AppEventQueue (flush), library residue: app events are only logged locally.
package com.facebook.appevents;

public final class h_2 {
    private h_2() {
    }

    public static void c(o_2 reason) {
    }
}
