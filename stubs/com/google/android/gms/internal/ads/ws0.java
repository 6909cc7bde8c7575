// Stand-in for Google Mobile Ads internals (library residue): Tink's secret bytes.
package com.google.android.gms.internal.ads;

public class ws0 {
    public final Object bytes;
    public final int kind;

    public ws0(Object bytes, int kind) {
        this.bytes = bytes;
        this.kind = kind;
    }
}
