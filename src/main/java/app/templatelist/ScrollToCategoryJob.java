package app.templatelist;

import core.UnitValue;

import coroutines.Resumable;

import functions.MenuCallback;

import ixvelio.app.valvotec.screen.home.list.TemplateListActivity;

import suspending.SuspendingBlock;

/**
 * Suspend block that scrolls the activity's recycler view to a fixed position; it has no
 * suspension point.
 */
public final class ScrollToCategoryJob extends SuspendingBlock implements MenuCallback {
    public final TemplateListActivity activity;
    public final int position;

    public ScrollToCategoryJob(int i, Resumable continuation, TemplateListActivity activity) {
        super(2, continuation);
        this.activity = activity;
        this.position = i;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Every call builds a fresh copy through create, so this instance can be launched again;
        // the result is always Unit.
        ScrollToCategoryJob job = (ScrollToCategoryJob) create(scope, (Resumable) continuation);
        UnitValue unit = UnitValue.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Resumable create(Object obj, Resumable continuation) {
        // Only position and activity are carried over; the scope argument is not used.
        return new ScrollToCategoryJob(position, continuation, activity);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when the previous step failed
        com.bumptech.glide.e_2.X(obj);
        activity.getBinding().recyclerView.h0(position);
        return UnitValue.INSTANCE;
    }
}
