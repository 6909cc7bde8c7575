// Stand-in for outlined Compose helpers (library residue).
package com.bumptech.glide;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

public final class d_2 {
    private d_2() {
    }

    /** Composer.materialize: composed elements of the modifier built with this composer. */
    public static Modifier B(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /** Library residue: a composable content call with its default second parameter. */
    public static void g(Object content, Object second, Object composer, int changed, int defaults) {
    }

    /** Library residue: LaunchedEffect(key, block). */
    public static void e(int key, kotlin.jvm.functions.Function2<Object, Object, Object> block, Object composer) {
    }

    /** Library residue: DisposableEffect(key, effect). */
    public static void a(Object key, Object effect, Object composer) {
    }

    /** Library residue: materialize under the shrunk modifier and composer types. */
    public static modifier.ModifierChain B(app.flow.FlowContext context, modifier.ModifierChain modifier) {
        return modifier;
    }

    /** Tink's HashType name for an unknown code (library residue). */
    public static String U(int code) {
        return "UNKNOWN_HASH(" + code + ")";
    }
}
