// Stand-in for Google measurement flags (library residue): each flag returns its default.
package com.google.android.gms.internal.measurement;

public final class g7_2 {
    public static final g7_2 q = new g7_2(0L);

    private final Object value;

    public g7_2(Object value) {
        this.value = value;
    }

    /** The flag's value. */
    public Object b() {
        return value;
    }

    /** A flag read by library residue; its default is 0. */
    public static final g7_2 m = new g7_2(0L);
}
