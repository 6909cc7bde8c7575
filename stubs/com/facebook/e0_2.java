// Stands in for Facebook's UserSettingsManager, library residue: automatic app events are off.
package com.facebook;

public final class e0_2 {
    private e0_2() {
    }

    public static boolean b() {
        return false;
    }
}
