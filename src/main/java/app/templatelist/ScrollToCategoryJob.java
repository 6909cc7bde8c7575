/*
 * A coroutine body that scrolls the template list activity's category RecyclerView to a fixed
 * position. invoke makes a fresh copy with create, runs it at once, and returns Unit whatever
 * invokeSuspend returns.
 */
package app.templatelist;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import ixvelio.app.valvotec.screen.home.list.TemplateListActivity;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ScrollToCategoryJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TemplateListActivity activity;
    public final int position;

    public ScrollToCategoryJob(int i, Continuation continuation, TemplateListActivity activity) {
        // Arity 2 matches the scope and the continuation passed to invoke.
        super(2, continuation);
        this.activity = activity;
        this.position = i;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ScrollToCategoryJob job = (ScrollToCategoryJob) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies the position and the activity into a new instance bound to the given
        // continuation; the scope argument is ignored.
        return new ScrollToCategoryJob(position, continuation, activity);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when the previous step failed
        kotlin.ResultKt.throwOnFailure(obj);
        activity.getBinding().rvCategory.scrollToPosition(position);
        return Unit.INSTANCE;
    }
}
