// Stand-in for Google Mobile Ads internals (library residue): Tink's key-parser holder.
package com.google.android.gms.internal.ads;

public class ga1 {
}
