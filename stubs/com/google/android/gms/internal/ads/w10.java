// Stand-in for Google Mobile Ads internals (library residue): Tink's HmacKey builder.
package com.google.android.gms.internal.ads;

public class w10 {
    public xa1 d;
    public ws0 e;
    public Object f;

    public ou e() {
        return new ou();
    }
}
