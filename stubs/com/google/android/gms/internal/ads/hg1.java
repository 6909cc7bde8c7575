// Stand-in for Google Mobile Ads internals (library residue): Tink's extension registry and an HMAC parameter message.
package com.google.android.gms.internal.ads;

public class hg1 {
    public static final hg1 c = new hg1();

    public int w() {
        return 0;
    }

    public int B() {
        return 0;
    }
}
