/*
 * Coroutine body that matches a list position to its category. It reads the graphic item at that
 * position, finds the first category whose id equals the item's category, and selects and scrolls
 * to that category only when it is not already selected. ScrollSelectionListener launches one each
 * time the tracked visible position changes.
 */
package ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.graphic;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import ixvelio.app.valvotec.data.editor.GraphicCategory;
import ixvelio.app.valvotec.data.editor.GraphicItem;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

/** Selects the category of the item at {@link #position} and scrolls the category list to it. */
public final class CategorySelectionSync extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    /**
     * Index into the graphic controller's items; -1, or any value past the end, makes the body do
     * nothing.
     */
    public final int position;

    public final GraphicLayerPanel fragment;

    public CategorySelectionSync(int position, GraphicLayerPanel graphicFragment, Continuation continuation) {
        super(2, continuation);
        this.position = position;
        this.fragment = graphicFragment;
    }

    /**
     * Creates a fresh instance bound to the given continuation and runs it, so each call starts
     * from the captured position.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CategorySelectionSync) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CategorySelectionSync(this.position, this.fragment, continuation);
    }

    /**
     * Has no suspension point, so it runs to completion in a single step.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure.
        kotlin.ResultKt.throwOnFailure(obj);
        int position = this.position;
        GraphicLayerPanel graphicFragment = this.fragment;
        if (position >= 0 && position < graphicFragment.getGraphicController().getItems().size()) {
            // Linear search for the first category whose id equals the item's category. For
            // example, with category ids [a, b, c] and an item in category b, categoryIndex ends
            // at 1; with no match it becomes -1.
            Iterator it = graphicFragment.getCategoryController().getItems().iterator();
            int categoryIndex = 0;
            while (true) {
                if (!it.hasNext()) {
                    categoryIndex = -1;
                    break;
                }
                if (Intrinsics.areEqual(((GraphicCategory) it.next()).getId(), ((GraphicItem) graphicFragment.getGraphicController().getItems().get(position)).getCategory())) {
                    break;
                }
                categoryIndex++;
            }
            // A negative index becomes null, so an item whose category is not in the list changes
            // nothing.
            Number index = new Integer(categoryIndex);
            if (!(index.intValue() >= 0)) {
                index = null;
            }
            if (index != null) {
                int intValue = index.intValue();
                GraphicCategory graphicCategory = (GraphicCategory) graphicFragment.getCategoryController().getItems().get(intValue);
                // Skips a category that is already selected, so small scrolls inside one category
                // cause no repeated selection update or scroll.
                if (!Intrinsics.areEqual(graphicFragment.getCategoryController().getSelectedItem(), graphicCategory)) {
                    graphicFragment.getCategoryController().setSelectedItem(graphicCategory);
                    graphicFragment.getCategoryRecyclerView().scrollToPosition(intValue);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
