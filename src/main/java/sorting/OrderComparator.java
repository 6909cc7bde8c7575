package sorting;

import java.util.Comparator;

import kotlin.Pair;

/** Orders (order, layer id) pairs by their order; kind is the caller's comparator number (11). */
public final class OrderComparator implements Comparator<Object> {
    public final int kind;

    public OrderComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        return Integer.compare(((Number) ((Pair) a).getFirst()).intValue(), ((Number) ((Pair) b).getFirst()).intValue());
    }
}
