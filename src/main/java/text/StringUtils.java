package text;

import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

// Kotlin's string functions under the short names the callers use.
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean equals(String first, String second, boolean ignoreCase) {
        return StringsKt.equals(first, second, ignoreCase);
    }

    public static boolean endsWith(String value, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(value, suffix, ignoreCase);
    }

    public static String substring(CharSequence value, IntRange range) {
        return StringsKt.substring(value, range).toString();
    }

    public static boolean isBlank(CharSequence value) {
        return StringsKt.isBlank(value);
    }
}
