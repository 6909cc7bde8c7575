// Stand-in for Google Mobile Ads internals (library residue): a Tink key.
package com.google.android.gms.internal.ads;

public class ou {
}
