/*
 * Inserts one layer into the editor at a position derived from its order; ApplyConceptsCoroutine
 * launches one per built layer. orderList is shared among all insertions of a batch and holds
 * (order, layer id) pairs. Each run reads the list to find where its layer belongs, then appends
 * its own pair and re-sorts, so later insertions can place themselves after it. invoke copies the
 * lambda through create and runs invokeSuspend at once.
 */
package app.editor.layer;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.editor.menu.LayerItem;
import sorting.OrderComparator;

public final class InsertLayerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Layer to insert; when it is null the coroutine does nothing, not even record its order.
     */
    public final LayerItem layer;
    /**
     * Position of the layer's source in its batch; an order of 0 always inserts at index 0.
     */
    public final int targetOrder;
    public final List orderList;
    public final LayerEditorActivity activity;

    public InsertLayerCoroutine(int targetOrder, List orderList, Continuation continuation, LayerEditorActivity layerEditorActivity, LayerItem layerItem) {
        super(2, continuation);
        this.layer = layerItem;
        this.targetOrder = targetOrder;
        this.orderList = orderList;
        this.activity = layerEditorActivity;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        InsertLayerCoroutine insertLayerCoroutine = (InsertLayerCoroutine) create((CoroutineScope) obj, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        insertLayerCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LayerItem layerItem = layer;
        return new InsertLayerCoroutine(targetOrder, orderList, continuation, activity, layerItem);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if a failed result is passed in; invoke always passes Unit.
        ResultKt.throwOnFailure(obj);
        LayerItem layerItem = layer;
        if (layerItem != null) {
            int order = targetOrder;
            List list = orderList;
            LayerEditorActivity layerEditorActivity = activity;
            // Stays 0 unless a lower-ordered pair is found and its layer is located among the
            // activity's layers.
            int insertIndex = 0;
            if (order != 0) {
                // Place the layer right after the last one added with a lower order.
                ListIterator listIterator = list.listIterator(list.size());
                Object previous;
                while (true) {
                    if (!listIterator.hasPrevious()) {
                        previous = null;
                        break;
                    } else {
                        previous = listIterator.previous();
                        // For example, with list [(0, id 7), (3, id 9)] and targetOrder 2, the
                        // pair (3, 9) is skipped and (0, 7) is taken.
                        if (((Number) ((Pair) previous).getFirst()).intValue() < order) {
                            break;
                        }
                    }
                }
                Pair pair = (Pair) previous;
                if (pair != null) {
                    int previousLayerId = ((Number) pair.getSecond()).intValue();
                    int noValue = LayerEditorActivity.NO_VALUE;
                    // Finds that layer's index among the activity's current layer items. If layer
                    // 7 sits at index 2, the new layer goes to index 3. If the layer is absent,
                    // insertIndex stays 0.
                    Iterator it = layerEditorActivity.getLayerItems().iterator();
                    int index = 0;
                    while (true) {
                        if (!it.hasNext()) {
                            index = -1;
                            break;
                        }
                        if (((LayerItem) it.next()).getLayerId() == previousLayerId) {
                            break;
                        }
                        index++;
                    }
                    Integer num = new Integer(index);
                    if (num.intValue() < 0) {
                        num = null;
                    }
                    if (num != null) {
                        insertIndex = num.intValue() + 1;
                    }
                }
            } else {
                // order is 0 in this branch, so the index is 0.
                insertIndex = order;
            }
            // Recorded only after the position is computed, so the scan above never finds this
            // layer's own pair.
            list.add(new Pair(new Integer(targetOrder), new Integer(layerItem.getLayerId())));
            // A single pair needs no sorting.
            if (list.size() > 1) {
                CollectionsKt.sortWith(list, new OrderComparator(11));
            }
            Integer position = new Integer(insertIndex);
            int noValue = LayerEditorActivity.NO_VALUE;
            layerEditorActivity.addLayer(layerItem, false, false, position, false);
        }
        return Unit.INSTANCE;
    }
}
