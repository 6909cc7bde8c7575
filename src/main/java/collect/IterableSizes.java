package collect;

import kotlin.collections.CollectionsKt;

/** The size of an iterable when it is a collection, else 10. */
public final class IterableSizes {
    private IterableSizes() {
    }

    public static int collectionSizeOrDefault(Iterable<?> iterable) {
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
