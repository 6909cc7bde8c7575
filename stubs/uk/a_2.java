// Stands in for the app's heavy primary colour as a packed Compose colour (see app.theme.AppColors), residue.
package uk;

public final class a_2 {
    public static final long c = 0xFFFF6D00L << 32;

    private a_2() {
    }
}
