// Stands in for a Google Mobile Ads internal class, library residue.
package com.google.android.gms.internal.ads;

public class sg0 {
    public final int kind;

    public sg0(int kind) {
        this.kind = kind;
    }
}
