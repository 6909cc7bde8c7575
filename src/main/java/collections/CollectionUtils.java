package collections;

import java.util.Collection;

import kotlin.collections.CollectionsKt;

/** Kotlin's collection functions under the short names the callers use. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** Adds every element of source to destination (note the argument order). */
    public static boolean addAll(Iterable source, Collection destination) {
        return CollectionsKt.addAll(destination, source);
    }

    /** The size of a collection, or 10 for any other iterable (a presize hint). */
    public static int sizeOrDefault(Iterable items) {
        return CollectionsKt.collectionSizeOrDefault(items, 10);
    }

    public static boolean contains(Iterable items, Object element) {
        return CollectionsKt.contains(items, element);
    }
}
