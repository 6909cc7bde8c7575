// Stand-in for Google Mobile Ads internals (library residue): ExoPlayer's ExtractorsFactory.
package com.google.android.gms.internal.ads;

public interface v91 {
    qa[] zza();
}
