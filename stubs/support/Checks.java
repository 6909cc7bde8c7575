// Stand-in for Kotlin's Intrinsics and CoroutineContext.plus, library residue.
package support;

import coroutines.ExecutionContext;

public final class Checks {
    private Checks() {
    }

    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    /** Adding a context to an element gives the added context. */
    public static ExecutionContext combineContext(ExecutionContext element, ExecutionContext context) {
        return context;
    }

    /** Spacer(modifier) in the caller's composition. */
    public static void sizedBox(androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.foundation.layout.SpacerKt.Spacer(modifier, composer, changed);
    }
}
