// Stand-in for Google Mobile Ads internals (library residue): ExoPlayer's extractor flags.
package com.google.android.gms.internal.ads;

public final class kz {
    public static int y;
}
