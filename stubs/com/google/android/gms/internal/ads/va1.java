// Stand-in for Google Mobile Ads internals (library residue): Tink's HMAC hash types.
package com.google.android.gms.internal.ads;

public final class va1 {
    public static final va1 b = new va1();
    public static final va1 c = new va1();
    public static final va1 d = new va1();
    public static final va1 e = new va1();
    public static final va1 f = new va1();
}
