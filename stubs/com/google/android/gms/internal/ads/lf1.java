// Stand-in for Google Mobile Ads internals (library residue): Tink's byte-array copy.
package com.google.android.gms.internal.ads;

public final class lf1 {
    public static Object a(Object bytes) {
        return bytes;
    }
}
