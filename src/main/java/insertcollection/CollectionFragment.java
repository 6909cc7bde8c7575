/*
 * The panel base class drives both lists through the two controllers and recycler views returned
 * here. Images come from the collection view model's flow. A picked image is written into the
 * insert view model's layer to insert.
 */
package insertcollection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import app.viewmodel.FragmentViewModelProducer;

import com.airbnb.epoxy.EpoxyRecyclerView;

import app.editor.menu.ControllerFactory;
import app.insertlayer.ImageInsertViewModel;
import app.insertlayer.SharedViewModelProducer;
import app.render.CommonUtils;
import app.viewmodel.BaseViewModel;

import callbacks.DispatchLambda;

import ixvelio.app.valvotec.data.editor.GraphicItem;

import ixvelio.app.valvotec.data.editor.ImageGraphicCategory;
import ixvelio.app.valvotec.data.editor.ImageGraphicShape;
import ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.collection.CollectionViewModel;
import ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.graphic.BaseListEpoxyController;
import ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.graphic.GraphicLayerPanel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;

import databinding.GraphicFragmentBinding;
import org.koin.androidx.viewmodel.GetViewModelKt;

/**
 * The background sheet's collection page, laid out as the graphics page: a category row over a
 * grid of background images; a category tap scrolls to its images, an image tap picks it.
 */
public class CollectionFragment extends GraphicLayerPanel<ImageGraphicCategory, ImageGraphicShape> {
    /**
     * Set in onCreateView, and the recycler view getters read it, so they must not run before the
     * view exists.
     */
    public GraphicFragmentBinding binding;
    /**
     * Both controllers come from the factory on first use: one for categories, one for the image
     * grid.
     */
    public final Lazy categoryController = LazyKt.lazy(ControllerFactory.instanceThree);
    public final Lazy collectionController = LazyKt.lazy(ControllerFactory.instanceFour);
    /**
     * Koin resolves this against the fragment's store and scope on first read. NONE does no
     * locking, so first reads should come from one thread.
     */
    public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(CollectionViewModel.class), getViewModelStore(), null, getDefaultViewModelCreationExtras(), null, CommonUtils.getKoinScope(this), null));
    /**
     * The producer objects supply the store, creation extras and factory, and that store decides
     * which screens share this view model.
     */
    public final Lazy insertViewModel = FragmentViewModelLazyKt.createViewModelLazy(
            this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ImageInsertViewModel.class),
            new FragmentViewModelProducer(11, this), new SharedViewModelProducer(this, 3), new FragmentViewModelProducer(12, this));

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Single-argument inflate attaches no parent.
        binding = GraphicFragmentBinding.inflate(inflater);
        return binding.root;
    }

    @Override
    public BaseViewModel getViewModel() {
        return (CollectionViewModel) viewModel.getValue();
    }

    @Override
    public void observeViewModel() {
        super.observeViewModel();
        // Collection follows the view's lifecycle rather than the fragment's, and each emitted
        // value goes to a dispatch lambda of kind 22.
        app.flow.LifecycleFlows.collectWhenCreated(((CollectionViewModel) viewModel.getValue()).images, getViewLifecycleOwner(), new DispatchLambda(this, 22));
    }

    @Override
    public BaseListEpoxyController getCategoryController() {
        return (BaseListEpoxyController) categoryController.getValue();
    }

    @Override
    public BaseListEpoxyController getGraphicController() {
        return (BaseListEpoxyController) collectionController.getValue();
    }

    @Override
    public EpoxyRecyclerView getCategoryRecyclerView() {
        return binding.rcvCategory;
    }

    @Override
    public EpoxyRecyclerView getListRecyclerView() {
        return binding.rcvList;
    }

    /**
     * The cast fails with ClassCastException for any item that is not an ImageGraphicShape.
     */
    @Override
    public void onShapeSelected(GraphicItem item) {
        ((ImageInsertViewModel) insertViewModel.getValue()).getLayerToInsert().setValue((ImageGraphicShape) item);
    }
}
