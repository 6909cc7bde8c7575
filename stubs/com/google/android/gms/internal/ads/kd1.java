// Stand-in for Google Mobile Ads internals (library residue): Tink's HmacKey message; parsing is not supported here.
package com.google.android.gms.internal.ads;

public class kd1 {
    public static kd1 A(Object bytes, hg1 registry) throws bh1 {
        throw new bh1();
    }

    public int w() {
        return 0;
    }

    public kd1 C() {
        return this;
    }

    public hg1 B() {
        return hg1.c;
    }

    public int i() {
        return 0;
    }

    public Object e() {
        return null;
    }
}
