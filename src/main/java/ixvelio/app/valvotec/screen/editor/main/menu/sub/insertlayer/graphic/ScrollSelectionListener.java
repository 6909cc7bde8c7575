/*
 * Keeps a category selector in step with list scrolling for two kinds of host. When scrolling
 * settles to idle, the host's flag is set. Once it is set, each scroll reads the completely
 * visible position at the edge the scroll moves toward. Only when that position differs from
 * lastVisibleIndex does the listener cancel the host's previous sync job and launch a new one:
 * CategorySelectionSync in the panel's lifecycleScope, or TemplateCategorySync on the main
 * dispatcher for the activity. The host flags and job fields are shared state that this listener
 * writes and the host owns.
 */
package ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.graphic;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import ci.n1_2;

import app.templatelist.TemplateCategorySync;

import ixvelio.app.valvotec.screen.home.list.TemplateListActivity;

/**
 * Scroll listener that syncs the selected category with the visible list position.
 * Type 0 serves a {@link GraphicLayerPanel}, any other type a {@link TemplateListActivity}.
 */
public final class ScrollSelectionListener extends RecyclerView.OnScrollListener {
    public final int listenerType;
    /**
     * Last position that started a sync. Starting at -1 means the first real position always
     * differs and launches one, while repeated callbacks at the same position launch nothing.
     */
    public int lastVisibleIndex = -1;
    /**
     * Cast in each callback to the type that listenerType selects, so a host of the other type
     * throws ClassCastException.
     */
    public final Object host;

    public ScrollSelectionListener(Object host, int listenerType) {
        super();
        this.listenerType = listenerType;
        this.host = host;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        switch (listenerType) {
            case 0: {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                // 0 is RecyclerView.SCROLL_STATE_IDLE, so the flag is set when a scroll comes to
                // rest; nothing in this listener clears it.
                if (newState == 0) {
                    ((GraphicLayerPanel) host).syncCategoryOnScroll = true;
                }
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                if (newState == 0) {
                    ((TemplateListActivity) host).awaitingScroll = true;
                }
                break;
            }
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        switch (listenerType) {
            case 0: {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                GraphicLayerPanel fragment = (GraphicLayerPanel) host;
                if (fragment.syncCategoryOnScroll) {
                    RecyclerView.LayoutManager layoutManager =
                            fragment.getListRecyclerView().getLayoutManager();
                    // Any layout manager other than a GridLayoutManager, including null, disables
                    // syncing for the panel.
                    GridLayoutManager gridLayoutManager =
                            (layoutManager instanceof GridLayoutManager) ? (GridLayoutManager) layoutManager
                                    : null;
                    if (gridLayoutManager != null) {
                        // Stays -1 when no item is completely visible, because the find call then
                        // yields NO_POSITION and findViewByPosition returns null;
                        // CategorySelectionSync ignores -1 through its bounds check.
                        int position = -1;
                        // Scrolling down tracks the last visible item, otherwise the first one
                        if (dy > 0) {
                            View child = gridLayoutManager.findViewByPosition(
                                    gridLayoutManager.findLastCompletelyVisibleItemPosition());
                            if (child != null)
                                position = gridLayoutManager.getPosition(child);
                        } else {
                            View child = gridLayoutManager.findViewByPosition(
                                    gridLayoutManager.findFirstCompletelyVisibleItemPosition());
                            if (child != null)
                                position = gridLayoutManager.getPosition(child);
                        }
                        // For example, while the edge item stays 12, further scroll callbacks
                        // launch nothing; moving to 15 records 15 and launches one sync.
                        if (lastVisibleIndex != position) {
                            lastVisibleIndex = position;
                            Job previousJob =
                                    fragment.categorySyncJob;
                            if (previousJob != null) {
                                // cancel(null) cancels the stored job with the default
                                // cancellation cause.
                                previousJob.cancel(null);
                            }
                            // The panel's lifecycleScope ties the job to the panel, so the job is
                            // cancelled when the panel is destroyed.
                            fragment.categorySyncJob = BuildersKt
                                    .launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE,
                                            kotlinx.coroutines.CoroutineStart.DEFAULT, new CategorySelectionSync(position, fragment, null));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                TemplateListActivity activity = (TemplateListActivity) host;
                if (activity.awaitingScroll) {
                    RecyclerView.LayoutManager layoutManager;
                    // The activity's template list must use a StaggeredGridLayoutManager; any
                    // other manager makes this branch do nothing.
                    layoutManager =
                            activity.getBinding().rvTemplate.getLayoutManager();
                    StaggeredGridLayoutManager staggeredGridLayoutManager =
                            (layoutManager instanceof StaggeredGridLayoutManager) ? (StaggeredGridLayoutManager) layoutManager
                                    : null;
                    if (staggeredGridLayoutManager != null) {
                        int intValue;
                        if (dy > 0) {
                            int spanCount = staggeredGridLayoutManager.getSpanCount();
                            // Passing null lets the layout manager allocate an array with one
                            // entry per span.
                            int[] positions = staggeredGridLayoutManager.findLastCompletelyVisibleItemPositions(null);
                                // The search direction flips with the span's reverse flag, so the
                                // same edge is found whichever way the list is laid out.
                            // Only the last span's value is used. For example, with 2 spans that
                            // report [10, 11], the position is 11. With zero spans nothing is
                            // synced.
                            Integer valueOf = spanCount == 0 ? null : Integer.valueOf(positions[spanCount - 1]);
                            if (valueOf == null) {
                                return;
                            } else {
                                intValue = valueOf.intValue();
                            }
                        } else {
                            int spanCount = staggeredGridLayoutManager.getSpanCount();
                            // A scroll up, or one with no vertical movement, takes the first
                            // completely visible positions, again from the last span; for example,
                            // spans reporting [0, 1] give 1.
                            int[] positions = staggeredGridLayoutManager.findFirstCompletelyVisibleItemPositions(null);
                            Integer valueOf = spanCount == 0 ? null : Integer.valueOf(positions[spanCount - 1]);
                            if (valueOf == null) {
                                return;
                            } else {
                                intValue = valueOf.intValue();
                            }
                        }
                        // Same de-duplication as the panel branch: only a changed position cancels
                        // the old job and starts a new one.
                        if (lastVisibleIndex != intValue) {
                            lastVisibleIndex = intValue;
                            Job previousJob =
                                    activity.getJob();
                            if (previousJob != null) {
                                previousJob.cancel(null);
                            }
                            // Runs on the main dispatcher in the activity's lifecycleScope, so it
                            // is cancelled with the activity; the job is stored through setJob so
                            // the next change can cancel it.
                            activity.setJob(BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getMain(),
                                    kotlinx.coroutines.CoroutineStart.DEFAULT, new TemplateCategorySync(intValue, null, activity)));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }

}
