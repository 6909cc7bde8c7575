package app.templatelist;

import core.UnitValue;

import coroutines.Resumable;

import functions.MenuCallback;

import java.util.Iterator;

import runtime.RuntimeSupport;

import ixvelio.app.valvotec.data.HomeTemplateCategory;
import ixvelio.app.valvotec.screen.home.list.TemplateListActivity;

import suspending.SuspendingBlock;

/**
 * Suspend block that selects the category whose id matches categoryId and scrolls to it.
 */
public final class SelectCategoryJob extends SuspendingBlock implements MenuCallback {
    public final TemplateListActivity activity;
    public final String categoryId;

    public SelectCategoryJob(TemplateListActivity activity, String str, Resumable continuation) {
        super(2, continuation);
        this.activity = activity;
        this.categoryId = str;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SelectCategoryJob) create(scope, (Resumable) continuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Resumable create(Object obj, Resumable continuation) {
        return new SelectCategoryJob(activity, categoryId, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when the previous step failed
        com.bumptech.glide.e_2.X(obj);
        TemplateListActivity activity = this.activity;
        Iterator it = activity.getCategories().iterator();
        // Linear search for the first category with an equal id; obj is reused to hold the match,
        // or null when none exists.
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            Object next = it.next();
            if (RuntimeSupport.areEqual(((HomeTemplateCategory) next).getId(), categoryId)) {
                obj = next;
                break;
            }
        }
        HomeTemplateCategory homeTemplateCategory = (HomeTemplateCategory) obj;
        // An unknown id changes nothing: no scroll, no selection and no flag.
        if (homeTemplateCategory == null) {
            return UnitValue.INSTANCE;
        }
        // The same index drives both scrollToCategory and the recycler view scroll.
        int index = activity.getCategories().indexOf(homeTemplateCategory);
        TemplateListActivity.scrollToCategory(activity, homeTemplateCategory, index);
        activity.getCategoryController().setSelectedItem(homeTemplateCategory);
        activity.getBinding().recyclerView.h0(index);
        // Set only after a matching category has been selected and the scroll has been requested.
        activity.awaitingScroll = true;
        return UnitValue.INSTANCE;
    }
}
