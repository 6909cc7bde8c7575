// Stand-in for a Google measurement flag holder (library residue).
package com.google.android.gms.internal.measurement;

public final class e7_2 {
    public static final e7_2 d = new e7_2();

    /** The flag set this holder supplies. */
    public Object zza_3() {
        return g7_2.q;
    }
}
