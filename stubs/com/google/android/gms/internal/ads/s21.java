// Stands in for a Google Mobile Ads internal interface, library residue.
package com.google.android.gms.internal.ads;

public interface s21 {
}
