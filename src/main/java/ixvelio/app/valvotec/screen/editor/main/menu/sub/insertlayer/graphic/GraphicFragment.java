/*
 * Supplies GraphicLayerPanel with the view, view model, Epoxy controllers and RecyclerViews it
 * works with, typed for image categories and image shapes. onCreateView inflates the binding that
 * both RecyclerView getters read, so those getters throw until it has run. Graphics emitted by
 * GraphicViewModel go to DispatchLambda index 23, and a selected shape is written to
 * ImageInsertViewModel as the layer to insert.
 */
package ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.graphic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.viewmodel.FragmentViewModelProducer;
import kotlin.Lazy;

import app.insertlayer.ImageInsertViewModel;
import app.insertlayer.SharedViewModelProducer;

import com.airbnb.epoxy.EpoxyRecyclerView;

import app.viewmodel.BaseViewModel;
import app.viewmodel.ViewModelByIndexFromOwner;

import ixvelio.app.valvotec.data.editor.GraphicItem;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import databinding.GraphicFragmentBinding;

import ixvelio.app.valvotec.data.editor.ImageGraphicCategory;
import ixvelio.app.valvotec.data.editor.ImageGraphicShape;

import callbacks.DispatchLambda;

import app.editor.menu.ControllerFactory;

/**
 * The type arguments set the panel's category and item types; onShapeSelected casts its
 * GraphicItem to ImageGraphicShape and throws ClassCastException for any other item type.
 */
public final class GraphicFragment extends GraphicLayerPanel<ImageGraphicCategory, ImageGraphicShape> {
    /**
     * Assigned in onCreateView; the RecyclerView getters throw
     * UninitializedPropertyAccessException while it is null.
     */
    public GraphicFragmentBinding binding;
    /**
     * Holds a GraphicViewModel, created on first getValue with LazyThreadSafetyMode.NONE, so there
     * is no locking.
     */
    public final Lazy pickerViewModel;
    /**
     * Built by createViewModelLazy from the store, extras and factory producers; selected shapes
     * are written to its layer-to-insert value.
     */
    public final Lazy insertViewModel;
    /**
     * Built on first getValue from ControllerFactory; getCategoryController casts it to
     * GraphicCategoryEpoxyController.
     */
    public final lazy.LazyHolder categoryController = new lazy.LazyHolder(ControllerFactory.instanceFive);
    /**
     * getGraphicController casts this one to GraphicEpoxyController, whose items
     * CategorySelectionSync indexes by list position.
     */
    public final lazy.LazyHolder graphicController = new lazy.LazyHolder(ControllerFactory.instanceSix);

    public GraphicFragment() {
        super();
        FragmentViewModelProducer ownerProducer = new FragmentViewModelProducer(13, this);
        pickerViewModel =
                kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ViewModelByIndexFromOwner(this, ownerProducer, 4));
        insertViewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(
                this, Reflection.getOrCreateKotlinClass(ImageInsertViewModel.class),
                new FragmentViewModelProducer(11, this), new SharedViewModelProducer(this, 3),
                new FragmentViewModelProducer(12, this));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The binding inflates without a parent, so the fragment manager attaches the returned
        // root.
        GraphicFragmentBinding inflated = GraphicFragmentBinding.inflate(layoutInflater);
        binding = inflated;
        LinearLayout linearLayout = (LinearLayout) inflated.root;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "getRoot(...)");
        return linearLayout;
    }

    /**
     * Declared with the base return type, but it always yields the GraphicViewModel held by
     * pickerViewModel.
     */
    @Override
    public final BaseViewModel getViewModel() {
        return (GraphicViewModel) pickerViewModel.getValue();
    }

    @Override
    public final void observeViewModel() {
        super.observeViewModel();
        // Collection is tied to the view lifecycle owner, so it can start only once the view
        // exists; each graphics emission goes to DispatchLambda index 23.
        app.flow.LifecycleFlows.collectWhenCreated(((GraphicViewModel) pickerViewModel.getValue()).graphics, getViewLifecycleOwner(), new DispatchLambda(this, 23));
    }

    @Override
    public final BaseListEpoxyController getCategoryController() {
        return (GraphicCategoryEpoxyController) categoryController.getValue();
    }

    @Override
    public final BaseListEpoxyController getGraphicController() {
        return (GraphicEpoxyController) graphicController.getValue();
    }

    /**
     * CategorySelectionSync scrolls this view to the index of the matched category.
     */
    @Override
    public final EpoxyRecyclerView getCategoryRecyclerView() {
        GraphicFragmentBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        EpoxyRecyclerView epoxyRecyclerView =
                (EpoxyRecyclerView) binding.rcvCategory;
        Intrinsics.checkNotNullExpressionValue(epoxyRecyclerView, "rcvCategory");
        return epoxyRecyclerView;
    }

    /**
     * ScrollSelectionListener reads this view's layout manager and syncs categories only when it
     * is a GridLayoutManager.
     */
    @Override
    public final EpoxyRecyclerView getListRecyclerView() {
        GraphicFragmentBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        EpoxyRecyclerView epoxyRecyclerView = (EpoxyRecyclerView) binding.rcvList;
        Intrinsics.checkNotNullExpressionValue(epoxyRecyclerView, "rcvList");
        return epoxyRecyclerView;
    }

    @Override
    public final void onShapeSelected(GraphicItem graphicItem) {
        kotlin.Pair[] params = new kotlin.Pair[1];
        ImageGraphicShape imageGraphicShape = (ImageGraphicShape) graphicItem;
        Intrinsics.checkNotNullParameter(imageGraphicShape, "item");
        Lazy lazyViewModel = insertViewModel;
        ((ImageInsertViewModel) lazyViewModel.getValue()).getLayerToInsert().setValue(imageGraphicShape);
        // The shape's last path must be non-null; a null path throws from the parameter check
        // after the layer has already been set.
        String lastPath = imageGraphicShape.getLastPath();
        Intrinsics.checkNotNullParameter(lastPath, "url");
        params[0] = new kotlin.Pair("url", lastPath);
        androidx.core.os.BundleKt.bundleOf(params);
    }
}
