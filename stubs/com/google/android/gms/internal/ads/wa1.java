// Stand-in for Google Mobile Ads internals (library residue): Tink's HMAC output prefix types.
package com.google.android.gms.internal.ads;

public final class wa1 {
    public static final wa1 b = new wa1();
    public static final wa1 c = new wa1();
    public static final wa1 d = new wa1();
    public static final wa1 e = new wa1();
}
