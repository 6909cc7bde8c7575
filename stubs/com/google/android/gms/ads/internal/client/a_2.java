// Stand-in for an outlined string concatenation of Google Mobile Ads (library residue).
package com.google.android.gms.ads.internal.client;

public final class a_2 {
    private a_2() {
    }

    public static String o(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    /** Tink's OutputPrefixType name for an unknown code (library residue). */
    public static String a(int code) {
        return "UNKNOWN_PREFIX(" + code + ")";
    }
}
