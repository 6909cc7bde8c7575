package ai;

import kotlin.text.StringsKt;

/** Kotlin text helpers under their short names: N is isBlank. */
public final class k_2 {
    private k_2() {
    }

    public static boolean N(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
