package ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.graphic;

import androidx.recyclerview.widget.GridLayoutManager;

import com.airbnb.epoxy.EpoxyRecyclerView;

import app.viewmodel.BaseFragment;

import ixvelio.app.valvotec.data.editor.GraphicCategory;
import ixvelio.app.valvotec.data.editor.GraphicItem;

import kotlinx.coroutines.Job;

/**
 * A catalogue page: a category row over a grid of items, kept in step. Tapping a category scrolls
 * the grid to it; scrolling the grid selects the category of the items in view.
 */
public abstract class GraphicLayerPanel<C extends GraphicCategory, S extends GraphicItem> extends BaseFragment {
    /** Off while a category tap scrolls the grid, so that the scroll does not select another. */
    public boolean syncCategoryOnScroll = true;
    public Job categorySyncJob;

    public abstract BaseListEpoxyController getCategoryController();

    public abstract BaseListEpoxyController getGraphicController();

    public abstract EpoxyRecyclerView getCategoryRecyclerView();

    public abstract EpoxyRecyclerView getListRecyclerView();

    public abstract void onShapeSelected(GraphicItem graphicItem);

    @Override
    public void setupViews() {
        getCategoryRecyclerView().setController(getCategoryController());
        getListRecyclerView().setLayoutManager(new GridLayoutManager(requireContext(), 3));
        getListRecyclerView().setController(getGraphicController());
        getCategoryController().setCallbacks(new GraphicCategoryScroller(this, 0));
        getGraphicController().setCallbacks(new GraphicCategoryScroller(this, 1));
        getListRecyclerView().addOnScrollListener(new ScrollSelectionListener(this, 0));
    }

    // The names GraphicCategoryScroller uses for the members above.

    public final boolean isScrollSyncEnabled() {
        return syncCategoryOnScroll;
    }

    public final void setScrollSyncEnabled(boolean enabled) {
        syncCategoryOnScroll = enabled;
    }

    public final BaseListEpoxyController categoryAdapter() {
        return getCategoryController();
    }

    public final BaseListEpoxyController graphicAdapter() {
        return getGraphicController();
    }

    public final EpoxyRecyclerView graphicRecyclerView() {
        return getListRecyclerView();
    }

    public final void selectGraphic(GraphicItem item) {
        onShapeSelected(item);
    }
}
