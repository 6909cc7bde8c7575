// Stands in for a Google Mobile Ads internal class, library residue.
package com.google.android.gms.internal.ads;

public class yw0 {
    public final int kind;

    public yw0(int kind) {
        this.kind = kind;
    }
}
