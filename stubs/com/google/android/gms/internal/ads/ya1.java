// Stand-in for Google Mobile Ads internals (library residue): Tink's HMAC key-parser registry.
package com.google.android.gms.internal.ads;

public final class ya1 {
    public static final ga1 a = new ga1();
}
