// Stand-in for Google Mobile Ads internals (library residue): Tink's ProtoKeySerialization.
package com.google.android.gms.internal.ads;

public class ka1 {
    public String a = "";
    public Object c;
    public int e;
    public Object f;
}
