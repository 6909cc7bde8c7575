package collect;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

/** A mutable copy of a collection. */
public final class ListConversions {
    private ListConversions() {
    }

    public static <T> List<T> toMutableList(Collection<? extends T> collection) {
        return CollectionsKt.toMutableList(collection);
    }
}
