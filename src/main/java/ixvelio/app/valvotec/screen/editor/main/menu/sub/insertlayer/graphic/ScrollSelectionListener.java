package ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.graphic;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.recyclerview.widget.k1_2;
import androidx.recyclerview.widget.l2_2;
import androidx.recyclerview.widget.p1_2;

import ci.k0_2;
import ci.n1_2;

import app.templatelist.TemplateCategorySync;

import ixvelio.app.valvotec.screen.home.list.TemplateListActivity;

import w9.f1_2;

/**
 * Scroll listener that syncs the selected category with the visible list position.
 * Type 0 serves a {@link GraphicLayerPanel}, any other type a {@link TemplateListActivity}.
 */
public final class ScrollSelectionListener extends p1_2 {
    /**
     * 0 means the host is a GraphicLayerPanel. Any other value means a TemplateListActivity; the
     * casts below depend on this.
     */
    public final int listenerType;
    /**
     * -1 means no position has been handled yet, so the first real position always triggers a
     * sync.
     */
    public int lastVisibleIndex = -1;
    public final Object host;

    public ScrollSelectionListener(Object host, int listenerType) {
        super();
        this.listenerType = listenerType;
        this.host = host;
    }

    @Override
    public final void a(int newState, RecyclerView recyclerView) {
        switch (listenerType) {
            case 0: {
                f1_2.o(recyclerView, "recyclerView");
                if (newState == 0) {
                    ((GraphicLayerPanel) host).syncCategoryOnScroll = true;
                }
                break;
            }
            default: {
                f1_2.o(recyclerView, "recyclerView");
                if (newState == 0) {
                    ((TemplateListActivity) host).awaitingScroll = true;
                }
                break;
            }
        }
    }

    @Override
    public final void b(RecyclerView recyclerView, int dx, int dy) {
        switch (listenerType) {
            case 0: {
                f1_2.o(recyclerView, "recyclerView");
                GraphicLayerPanel fragment = (GraphicLayerPanel) host;
                // Category sync runs only while the host's flag is set. Only a grid layout manager
                // is handled; any other layout manager is ignored.
                if (fragment.syncCategoryOnScroll) {
                    k1_2 layoutManager =
                            fragment.getListRecyclerView().getLayoutManager();
                    GridLayoutManager gridLayoutManager =
                            (layoutManager instanceof GridLayoutManager) ? (GridLayoutManager) layoutManager
                                    : null;
                    if (gridLayoutManager != null) {
                        int position = -1;
                        // Scrolling down tracks the last visible item, otherwise the first one
                        if (dy > 0) {
                            View child = gridLayoutManager.X0(
                                    gridLayoutManager.z() - 1, -1, true, false);
                            // position stays -1 when no child matches, and the sync job treats -1
                            // as out of range.
                            if (child != null)
                                position = k1_2.K(child);
                        } else {
                            View child = gridLayoutManager.X0(
                                    0, gridLayoutManager.z(), true, false);
                            if (child != null)
                                position = k1_2.K(child);
                        }
                        // A job starts only when the tracked position changes. The previous job is
                        // cancelled first, so during a fast scroll only the latest position is
                        // applied.
                        if (lastVisibleIndex != position) {
                            lastVisibleIndex = position;
                            n1_2 previousJob =
                                    fragment.categorySyncJob;
                            if (previousJob != null) {
                                previousJob.b(null);
                            }
                            fragment.categorySyncJob = gb.b_2
                                    .y(rh.k_2.K(fragment), null, 0,
                                            new CategorySelectionSync(position, fragment, null), 3);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                f1_2.o(recyclerView, "recyclerView");
                TemplateListActivity activity = (TemplateListActivity) host;
                if (activity.awaitingScroll) {
                    k1_2 layoutManager;
                    layoutManager =
                            activity.getBinding().rcvTemplates.getLayoutManager();
                    StaggeredGridLayoutManager staggeredGridLayoutManager =
                            (layoutManager instanceof StaggeredGridLayoutManager) ? (StaggeredGridLayoutManager) layoutManager
                                    : null;
                    // Only a staggered grid is handled here. Each span reports its own edge item.
                    if (staggeredGridLayoutManager != null) {
                        int intValue;
                        if (dy > 0) {
                            int spanCount = staggeredGridLayoutManager.p;
                            int[] positions = new int[spanCount];
                            for (int spanIndex = 0; spanIndex < staggeredGridLayoutManager.p; spanIndex++) {
                                l2_2 span =
                                        staggeredGridLayoutManager.q[spanIndex];
                                // The search direction flips with the span's reverse flag, so the
                                // same edge is found whichever way the list is laid out.
                                positions[spanIndex] = span.f.w ? span.e(0,
                                        span.a.size(), true, true, false)
                                        : span.e(
                                                span.a.size() - 1, -1, true, true, false);
                            }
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
                            int spanCount = staggeredGridLayoutManager.p;
                            int[] positions = new int[spanCount];
                            for (int spanIndex = 0; spanIndex < staggeredGridLayoutManager.p; spanIndex++) {
                                l2_2 span =
                                        staggeredGridLayoutManager.q[spanIndex];
                                positions[spanIndex] = span.f.w ? span.e(
                                        span.a.size() - 1, -1, true, true, false)
                                        : span.e(0,
                                                span.a.size(), true, true, false);
                            }
                            Integer valueOf = spanCount == 0 ? null : Integer.valueOf(positions[spanCount - 1]);
                            if (valueOf == null) {
                                return;
                            } else {
                                intValue = valueOf.intValue();
                            }
                        }
                        // Same rule as above: a new position cancels the pending job before
                        // starting a new one on the k0_2.b dispatcher.
                        if (lastVisibleIndex != intValue) {
                            lastVisibleIndex = intValue;
                            n1_2 previousJob =
                                    activity.viewModel;
                            if (previousJob != null) {
                                previousJob.b(null);
                            }
                            activity.viewModel = gb.b_2.y(rh.k_2.K(activity), k0_2.b, 0,
                                    new TemplateCategorySync(intValue, null, activity), 2);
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
