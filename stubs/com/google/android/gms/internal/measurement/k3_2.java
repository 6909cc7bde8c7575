// Stands in for androidx.cardview's CardViewDelegate under a GMS name, library residue.
package com.google.android.gms.internal.measurement;

public class k3_2 {
    /** The card background drawable. */
    public Object d;
    /** The card view. */
    public Object e;

    /** setShadowPadding */
    public void x(int left, int top, int right, int bottom) {
    }
}
