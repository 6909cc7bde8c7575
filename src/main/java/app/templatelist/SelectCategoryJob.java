/*
 * A coroutine body that selects a template category by its id. It finds the first category whose
 * id equals categoryId, scrolls the template list to it and marks it selected in the category
 * controller. It then scrolls the category strip to the same index and sets awaitingScroll. An
 * unknown id changes nothing.
 */
package app.templatelist;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.valvotec.data.HomeTemplateCategory;
import ixvelio.app.valvotec.screen.home.list.TemplateListActivity;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SelectCategoryJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TemplateListActivity activity;
    public final String categoryId;

    public SelectCategoryJob(TemplateListActivity activity, String str, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.categoryId = str;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Returns whatever invokeSuspend returns, which is Unit on both of its exits.
        return ((SelectCategoryJob) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SelectCategoryJob(activity, categoryId, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when the previous step failed
        kotlin.ResultKt.throwOnFailure(obj);
        TemplateListActivity activity = this.activity;
        Iterator it = activity.getCategories().iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            Object next = it.next();
            // Intrinsics.areEqual is null-safe, so a null categoryId matches a category whose id
            // is null.
            if (Intrinsics.areEqual(((HomeTemplateCategory) next).getId(), categoryId)) {
                obj = next;
                break;
            }
        }
        HomeTemplateCategory homeTemplateCategory = (HomeTemplateCategory) obj;
        if (homeTemplateCategory == null) {
            return Unit.INSTANCE;
        }
        // indexOf finds the first equal element. With categories [a, b, c] and a match on b, index
        // is 1, and both list scrolls use 1.
        int index = activity.getCategories().indexOf(homeTemplateCategory);
        activity.scrollToCategory(homeTemplateCategory, index);
        activity.getCategoryController().setSelectedItem(homeTemplateCategory);
        activity.getBinding().rvCategory.scrollToPosition(index);
        // This flag is set last, after both scroll requests have been made.
        activity.awaitingScroll = true;
        return Unit.INSTANCE;
    }
}
