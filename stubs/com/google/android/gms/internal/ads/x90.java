// Stand-in for a Google Mobile Ads callback interface (library residue).
package com.google.android.gms.internal.ads;

public interface x90 {
    void zza(Object value);
}
