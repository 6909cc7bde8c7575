// Stand-in for Google Mobile Ads internals (library residue): Tink's HmacParameters builder.
package com.google.android.gms.internal.ads;

public class nu0 {
    public int d;
    public int e;
    public va1 f;
    public wa1 g;

    public xa1 U() {
        return new xa1();
    }
}
