/*
 * Turns a list of concepts into editor layers. invoke copies this lambda through create, which
 * records the coroutine scope, and then runs invokeSuspend at once. invokeSuspend asks the
 * activity to build a layer for each concept. It launches one InsertLayerCoroutine per built layer
 * on the main dispatcher. All of them share the same layers list, so each insertion can see the
 * orders recorded before it. create must set the scope before invokeSuspend runs, because the
 * launches use it.
 */
package app.editor.layer;

import java.util.List;

import ixvelio.app.valvotec.data.template.Concept;
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity;

import kotlin.ResultKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.editor.menu.LayerItem;
import kotlin.collections.CollectionsKt;

public final class ApplyConceptsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List concepts;
    public final LayerEditorActivity activity;
    public final List layers;
    /**
     * Coroutine scope handed to create and cast back in invokeSuspend; it stays null on an
     * instance that was never passed through create.
     */
    public Object scope;

    public ApplyConceptsCoroutine(List concepts, LayerEditorActivity layerEditorActivity, List layers, Continuation continuation) {
        super(2, continuation);
        this.concepts = concepts;
        this.activity = layerEditorActivity;
        this.layers = layers;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        ApplyConceptsCoroutine applyConceptsCoroutine = (ApplyConceptsCoroutine) create((CoroutineScope) obj, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        applyConceptsCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LayerEditorActivity layerEditorActivity = activity;
        List list = layers;
        ApplyConceptsCoroutine applyConceptsCoroutine = new ApplyConceptsCoroutine(concepts, layerEditorActivity, list, continuation);
        applyConceptsCoroutine.scope = obj;
        return applyConceptsCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        // Position of the concept in the input list, counted for every concept, even ones whose
        // layer build returns null. For example, if the second of three concepts yields no layer,
        // the other two still get orders 0 and 2.
        int index = 0;
        // Build a layer for each concept and place it in its own coroutine, keeping the concept's order.
        for (Object element : (Iterable) concepts) {
            int nextIndex = index + 1;
            // A negative index means the counter wrapped past Integer.MAX_VALUE, so the loop stops
            // with an exception instead of passing on a negative order.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            Concept concept = (Concept) element;
            int noValue = LayerEditorActivity.NO_VALUE;
            // The layer is built here on the calling thread; only its insertion is handed to a
            // separate coroutine.
            LayerItem createLayerItem = activity.createLayerFromConcept(concept);
            if (createLayerItem != null) {
                // launch returns without waiting, so this method can finish before any of the
                // insertions have run.
                BuildersKt.launch(coroutineScope, Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new InsertLayerCoroutine(index, layers, null, activity, createLayerItem));
            }
            index = nextIndex;
        }
        return Unit.INSTANCE;
    }
}
