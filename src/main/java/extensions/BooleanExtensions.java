package extensions;

/** Null-safe Boolean reads. */
public final class BooleanExtensions {
    private BooleanExtensions() {
    }

    /** Null counts as false. */
    public static boolean orFalse(Boolean value) {
        return value != null && value;
    }
}
