// Stand-in for Google Mobile Ads internals (library residue): an ExoPlayer extractor.
package com.google.android.gms.internal.ads;

public class ya_2 extends qa {
}
