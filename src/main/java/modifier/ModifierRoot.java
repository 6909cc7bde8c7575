/*
 * Exposes Modifier.Companion as a static constant, the empty start of modifier chains.
 */
package modifier;

import androidx.compose.ui.Modifier;

/** The empty modifier, Modifier.Companion. */
public final class ModifierRoot {
    public static final Modifier INSTANCE = Modifier.Companion;

    private ModifierRoot() {
    }
}
