// Stand-in for Google Mobile Ads internals (library residue): Tink's HmacParameters.
package com.google.android.gms.internal.ads;

public class xa1 {
}
