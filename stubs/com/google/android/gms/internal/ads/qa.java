// Stand-in for Google Mobile Ads internals (library residue): ExoPlayer's Extractor.
package com.google.android.gms.internal.ads;

public class qa {
}
