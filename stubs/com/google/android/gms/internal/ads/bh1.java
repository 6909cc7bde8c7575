// Stand-in for Google Mobile Ads internals (library residue): a protocol-buffer parse error.
package com.google.android.gms.internal.ads;

public class bh1 extends Exception {
}
