// Stands in for Compose UI's Color (packed as long), library residue.
package v0;

public final class q_2 {
    /** Black */
    public static final long c = 0xFF000000L << 32;
    /** Red */
    public static final long d = 0xFFFF0000L << 32;

    private q_2() {
    }

    /** copy(alpha) */
    public static long b(long color, float alpha) {
        return color;
    }
}
