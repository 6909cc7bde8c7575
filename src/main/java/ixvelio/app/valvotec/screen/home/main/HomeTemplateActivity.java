/*
 * Shows the home template list for one image whose RemovingImageData arrives in the launching
 * intent under "data"; onCreate throws IllegalStateException if it is absent. The data goes into
 * the view model's mutableRemovingImageData flow, which observeViewModel collects and
 * getRemovingImageData reads. Views come from a lazily built binding, and the back button, the
 * cutout callback and the pick launcher are wired in the constructor and setupViews. Once the
 * activity is created, a TemplateLoadAction is launched in its lifecycle scope.
 */
package ixvelio.app.valvotec.screen.home.main;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import app.nav.ActivityResultHandler;

import app.valvotec.util.UiHelpers;

import app.viewmodel.ViewModelByIndex;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import cutout.CutoutCallbackHandler;

import databinding.ActivityHomeTemplateBinding;


import app.render.CommonUtils;

import helper.ActivityHelper;

import home.BaseHomeActivity;
import home.TemplateLifecycleAction;
import home.TemplateLoadAction;
import home.TemplateViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LifecycleOwnerKt;

import ixvelio.app.valvotec.screen.home.view.HomeEpoxyRecyclerView;
import ixvelio.app.valvotec.screen.removebg.dialog.RemovingImageData;

import kotlinx.coroutines.flow.MutableStateFlow;

import template.TemplateAdapter;

import app.dialog.ViewBindingFactory;

public class HomeTemplateActivity extends BaseHomeActivity {
    public final Lazy binding;

    public final Lazy viewModel;
    public final ActivityResultLauncher pickImageLauncher;
    public final TemplateAdapter templateAdapter;

    public HomeTemplateActivity() {
        // Lazy with no locking, like the binding, so both must be read from the main thread.
        this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelByIndex(this, 7));
        this.templateAdapter = TemplateAdapter.instance;
        this.binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewBindingFactory(this, 5));

        StartActivityForResult contract = new StartActivityForResult();
        this.pickImageLauncher =
            r(new ActivityResultHandler(this, 3), contract);
    }

    @Override
    public final void observeViewModel() {
        super.observeViewModel();

        // Starts collecting the removing-image flow once the activity is created, feeding each
        // value to TemplateLifecycleAction variant 1.
        CommonUtils.collectWhenCreated(getViewModel().removingImageData, this, new TemplateLifecycleAction(this, 1));
    }

    @Override
    public final void setupViews() {
        super.setupViews();

        ImageView back = getBinding().back;
        Intrinsics.checkNotNullExpressionValue(back, "back");
        UiHelpers.setOnClick(back, new TemplateLifecycleAction(this, 0));

        // Reached through getHomeServiceRecyclerView, so the binding is built here if it was not
        // already.
        getHomeServiceRecyclerView().getHomeServiceEpoxyController().setCutoutCallback(new CutoutCallbackHandler(this, 14));
    }

    @Override
    public final ImageView getProBadgeView() {
        ImageView ivProBadgeSetting = getBinding().ivProBadgeSetting;
        Intrinsics.checkNotNullExpressionValue(ivProBadgeSetting, "ivProBadgeSetting");
        return ivProBadgeSetting;
    }

    @Override
    public final HomeEpoxyRecyclerView getHomeServiceRecyclerView() {
        HomeEpoxyRecyclerView rcvHomeService = getBinding().rcvHomeService;
        Intrinsics.checkNotNullExpressionValue(rcvHomeService, "rcvHomeService");
        return rcvHomeService;
    }

    @Override
    public final RemovingImageData getRemovingImageData() {
        // Returns the flow's current value without waiting, so it reflects whatever onCreate
        // stored.
        return (RemovingImageData) getViewModel().removingImageData.getValue();
    }

    @Override
    public final ImageButton getMenuButton() {
        ImageButton ibMenu = getBinding().ibMenu;
        Intrinsics.checkNotNullExpressionValue(ibMenu, "ibMenu");
        return ibMenu;
    }

    @Override
    public final ActivityHelper getActivityHelper() {
        // The template adapter serves as the activity helper here, in place of the shared instance
        // the other home activity uses.
        return this.templateAdapter;
    }

    public final ActivityHomeTemplateBinding getBinding() {
        return (ActivityHomeTemplateBinding) this.binding.getValue();
    }

    @Override
    public final TemplateViewModel getViewModel() {
        return (TemplateViewModel) this.viewModel.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(getBinding().root);

        Intent intent = this.getIntent();
        Unit unit = null;

        // Only a parcelable under the "data" key counts; a missing intent or extra leaves unit
        // null.
        RemovingImageData data = intent != null ? (RemovingImageData) intent.getParcelableExtra("data") : null;
        if (data != null) {
            TemplateViewModel templateViewModel = getViewModel();
            MutableStateFlow state = templateViewModel.mutableRemovingImageData;
            Object current;
            // Retries the compare-and-set until it succeeds, so the flow ends up holding data even
            // if another writer changed it between the read and the swap.
            do {
                current = state.getValue();
            } while (!state.compareAndSet(current, data));
            unit = Unit.INSTANCE;
        }

        // Fails fast: the activity cannot show anything without the image data.
        if (unit == null) {
            throw new IllegalStateException("Missing RemovingImageData".toString());
        }

        // launchWhenCreated waits for the CREATED state, so the load action runs at the earliest
        // right after this method returns.
        LifecycleOwnerKt.getLifecycleScope(this).launchWhenCreated(new TemplateLoadAction(null));
    }
}
