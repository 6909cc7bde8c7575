package w9;

import kotlin.jvm.internal.Intrinsics;

/** Null and equality checks; each hands on to kotlin.jvm.internal.Intrinsics. */
public final class f1_2 {
    public static void o(Object value, String name) { Intrinsics.checkNotNullParameter(value, name); }

    public static void n(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }

    public static boolean h(Object a, Object b) { return Intrinsics.areEqual(a, b); }

    public static void X(String name) { Intrinsics.throwUninitializedPropertyAccessException(name); }

    /** Library residue (Compose's Spacer under this shrunk name): nothing to lay out here. */
    public static void c(q0.l_2 modifier, Object composer, int changed) { }
}
