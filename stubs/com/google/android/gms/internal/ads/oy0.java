// Stands in for a Google Mobile Ads internal class, library residue.
package com.google.android.gms.internal.ads;

public class oy0 {
}
