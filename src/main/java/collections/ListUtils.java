package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's list functions under the short names the callers use. */
public final class ListUtils {
    private ListUtils() {
    }

    public static List plus(Iterable first, Iterable second) {
        return CollectionsKt.plus(first, second);
    }

    public static List toList(Iterable items) {
        return CollectionsKt.toList(items);
    }

    public static <T> List<T> listOf(T[] items) {
        return CollectionsKt.listOf(items);
    }
}
