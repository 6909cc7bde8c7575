// Stands in for outlined Compose material composables (Button, Snackbar), library residue.
package x7;

public final class f_2 {
    private f_2() {
    }

    /** Button */
    public static void a(Object onClick, Object modifier, boolean enabled, Object interactionSource, Object elevation,
            Object shape, Object border, Object colors, Object content, Object composer, int changed, int defaults) {
    }

    /** Snackbar(data) */
    public static void c(Object data, Object modifier, Object shape, Object composer, int changed, int defaults) {
    }
}
