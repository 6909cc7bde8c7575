// Stands in for protobuf's Utf8 incomplete-sequence check, library residue.
package com.google.android.gms.internal.measurement;

public final class x6_2 {
    private x6_2() {
    }

    /** 0 when the bytes left from offset can end a UTF-8 sequence, -1 otherwise. */
    public static int a(int offset, byte[] buffer, int limit) {
        return offset >= limit ? 0 : -1;
    }
}
