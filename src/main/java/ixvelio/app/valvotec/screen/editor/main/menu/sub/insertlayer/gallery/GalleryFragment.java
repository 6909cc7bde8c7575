/*
 * Shows the images loaded by the picker view model in a three-column grid under a row of
 * categories, and passes a picked image's Uri to ImageInsertViewModel as the layer to insert.
 * Permission state decides what appears. When access is missing, onViewCreated shows the
 * permission panel, requests access and starts a watcher coroutine. When access is held, onResume
 * and onPermissionGranted hide the panel and ask the picker view model to load images.
 * onCreateView must run before the other view methods, because each of them reads the binding it
 * sets. The camera path creates a temp file, stores it on the picker view model, and launches the
 * capture intent through a launcher registered in the constructor.
 */
package ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.gallery;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.nav.ActivityResultHandler;
import app.viewmodel.FragmentViewModelProducer;
import androidx.activity.result.ActivityResultLauncher;
import androidx.viewbinding.ViewBindings;
import kotlin.Lazy;
import androidx.recyclerview.widget.GridLayoutManager;

import app.insertlayer.ImageInsertViewModel;
import app.insertlayer.SharedViewModelProducer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import com.airbnb.epoxy.EpoxyRecyclerView;
import app.valvotec.util.UiHelpers;

import app.viewmodel.BaseFragment;
import app.viewmodel.ViewModelByIndexFromOwner;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

import databinding.GalleryFragmentBinding;

import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.screen.picker.ImagePickerViewModel;
import ixvelio.app.valvotec.screen.picker.PermissionHelper;

import app.preview.TemplateViews;

/**
 * Implements the image picker and gallery category listener interfaces, so this fragment itself
 * receives picks and category events.
 */
public final class GalleryFragment extends BaseFragment
        implements ImagePickerListener, GalleryCategoryListener {
    public static final int $stable;
    public Job cameraJob;
    /**
     * Assigned only in onCreateView; the lifecycle and setup methods check it and throw
     * UninitializedPropertyAccessException while it is still null.
     */
    public GalleryFragmentBinding binding;
    /**
     * Created on first getValue with LazyThreadSafetyMode.NONE, so there is no locking and it must
     * be read from one thread.
     */
    public final Lazy pickerViewModel;
    /**
     * Resolved by createViewModelLazy from the store, extras and factory producers, passed in that
     * order; picked Uris are written to its layer-to-insert value.
     */
    public final Lazy insertViewModel;
    /**
     * Each LazyHolder builds its object on first getValue through GalleryInitializer, and the
     * second argument selects what is built: 1 gives the ImagePickerController used by the image
     * grid.
     */
    public final lazy.LazyHolder imageController = new lazy.LazyHolder(new GalleryInitializer(this, 1));
    /**
     * Index 0 gives the GalleryCategoryController that setupViews binds to the category row.
     */
    public final lazy.LazyHolder categoryController = new lazy.LazyHolder(new GalleryInitializer(this, 0));
    /**
     * Index 2 gives the PermissionHelper that onViewCreated and onResume query with isGranted.
     */
    public final lazy.LazyHolder permissionState = new lazy.LazyHolder(new GalleryInitializer(this, 2));

    /**
     * Assigned once in the constructor; results of the capture activity are delivered to the
     * ActivityResultHandler registered with it.
     */
    public final ActivityResultLauncher cameraLauncher;

    static {
        $stable = 0;
    }

    /**
     * Only the Lazy wrappers are built here; no view model exists until the first getValue.
     */
    public GalleryFragment() {
        super();
        FragmentViewModelProducer ownerProducer = new FragmentViewModelProducer(10, this);
        pickerViewModel = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ViewModelByIndexFromOwner(this, ownerProducer, 3));
        insertViewModel =
                androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(
                        this,
                        Reflection.getOrCreateKotlinClass(ImageInsertViewModel.class),
                        new FragmentViewModelProducer(8, this),
                        new SharedViewModelProducer(this, 2),
                        new FragmentViewModelProducer(9, this));
        // Registers the camera result launcher; only allowed before the fragment is created
        androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult contract = new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult();
        ActivityResultHandler callback = new ActivityResultHandler(this, 1);
        // A freshly constructed fragment is still INITIALIZED, so this check passes here; it
        // throws only once the lifecycle has reached STARTED.
        if (getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED)) {
            throw new IllegalStateException("Fragment " + this
                    + " is attempting to registerForActivityResult after being created. Fragments must call registerForActivityResult() before they are created (i.e. initialization, onAttach(), or onCreate()).");
        }
        AtomicReference reference = new AtomicReference<>();
        // The launcher can be held from now on, but launch succeeds only after the fragment has
        // reached CREATED.
        ActivityResultLauncher registration = registerForActivityResult(contract, callback);
        cameraLauncher = registration;
    }

    /**
     * Binds the five required child views one by one, and missingId always holds the id of the
     * lookup in progress, so a failed lookup reports that exact view. For example, if rcv_list is
     * absent, missingId is R.id.rcv_list when the chain falls through, and the exception names it.
     */
    @Override
    public final View onCreateView(
            LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated without a parent and not attached; the fragment manager adds the returned root,
        // so layout params declared on the root element are not applied.
        View view = layoutInflater.inflate(R.layout.editor_sub_menu_gallery_fragment, null, false);
        int missingId = R.id.ll_permission;
        LinearLayout llPermission = ViewBindings.findChildViewById(view, R.id.ll_permission);
        if (llPermission != null) {
            missingId = R.id.rcv_category;
            EpoxyRecyclerView rcvCategory = ViewBindings.findChildViewById(view, R.id.rcv_category);
            if (rcvCategory != null) {
                missingId = R.id.rcv_list;
                EpoxyRecyclerView rcvList = ViewBindings.findChildViewById(view, R.id.rcv_list);
                if (rcvList != null) {
                    missingId = R.id.tvPermission;
                    TextView tvPermission = ViewBindings.findChildViewById(view, R.id.tvPermission);
                    if (tvPermission != null) {
                        missingId = R.id.vGoSetting;
                        TextView vGoSetting = ViewBindings.findChildViewById(view, R.id.vGoSetting);
                        if (vGoSetting != null) {
                            // The layout's root element must be a FrameLayout, otherwise this cast
                            // throws ClassCastException.
                            FrameLayout root = (FrameLayout) view;
                            binding = new GalleryFragmentBinding(root, llPermission, rcvCategory, rcvList,
                                    tvPermission, vGoSetting);
                            switch (5) {
                                default:
                                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                    return root;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns that id into its full
        // resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Runs on every resume, so while permission is held the images are reloaded each time the
     * fragment comes back, including after access was granted while it was paused.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (((PermissionHelper) permissionState.getValue()).isGranted()) {
            GalleryFragmentBinding binding = this.binding;
            if (binding == null) {
                // Always throws; the following throw null only satisfies Java's definite-return
                // rules.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View llPermission = (LinearLayout) binding.llPermission;
            Intrinsics.checkNotNullExpressionValue(llPermission, "llPermission");
            llPermission.setVisibility(View.GONE);
            getViewModel().loadImages();
        }
    }

    /**
     * Acts only when permission is missing: it shows the prompt, asks PermissionHelper for access
     * with GalleryCallback index 0, and starts PermissionWatcher.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        if (!((PermissionHelper) permissionState.getValue()).isGranted()) {
            GalleryFragmentBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View llPermission = (LinearLayout) binding.llPermission;
            Intrinsics.checkNotNullExpressionValue(llPermission, "llPermission");
            llPermission.setVisibility(View.VISIBLE);
            ((PermissionHelper) permissionState.getValue())
                    .requestPermission(new GalleryCallback(this, 0));
            // Launched in the fragment's lifecycleScope rather than the view's, so the coroutine
            // is cancelled when the fragment is destroyed, not when its view is.
            BuildersKt
                    .launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PermissionWatcher(this, null));
        }
    }

    @Override
    public final void observeViewModel() {
        super.observeViewModel();
        // Collection is tied to the view lifecycle owner, which exists only between onCreateView
        // and onDestroyView; each images emission goes to GalleryCallback index 2.
        app.flow.LifecycleFlows.collectWhenCreated(getViewModel().images, getViewLifecycleOwner(), new GalleryCallback(this, 2));
    }

    @Override
    public final void setupViews() {
        // Every step needs the binding, so setupViews must follow onCreateView.
        GalleryFragmentBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((EpoxyRecyclerView) binding.rcvCategory).setItemSpacingDp(8);
        final GalleryFragmentBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        EpoxyRecyclerView rcvCategory = (EpoxyRecyclerView) binding2.rcvCategory;
        rcvCategory.setController((GalleryCategoryController) categoryController.getValue());
        final GalleryFragmentBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        EpoxyRecyclerView rcvList =
                (EpoxyRecyclerView) binding3.rcvList;
        rcvList.setController((ImagePickerController) imageController.getValue());
        final GalleryFragmentBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        EpoxyRecyclerView gridList =
                (EpoxyRecyclerView) binding4.rcvList;
        requireContext();
        // Three spans put images in rows of three; for example, the fourth image starts the second
        // row.
        gridList.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        final GalleryFragmentBinding binding5 = this.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView goSetting = (TextView) binding5.vGoSetting;
        Intrinsics.checkNotNullExpressionValue(goSetting, "vGoSetting");
        // Clicks on vGoSetting run GalleryCallback index 1.
        UiHelpers.setOnClick(goSetting, new GalleryCallback(this, 1));
    }

    /**
     * Narrows the base return type to ImagePickerViewModel; the first call creates the view model
     * through the lazy.
     */
    @Override
    public final ImagePickerViewModel getViewModel() {
        return (ImagePickerViewModel) pickerViewModel.getValue();
    }


    /**
     * Does nothing when no activity handles IMAGE_CAPTURE or the temp file cannot be created.
     * Otherwise the file is stored on the picker view model as cameraFile before the intent is
     * launched, so it is already set when the result arrives.
     */
    public final void openCamera() {
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        if (intent.resolveActivity(requireActivity().getPackageManager()) != null) {
            File file = null;
            try {
                ImagePickerViewModel imagePickerViewModel = getViewModel();
                // A null suffix makes createTempFile use .tmp. The directory is the app-specific
                // Pictures folder from the repository's context, and a null directory falls back
                // to the system temp directory.
                File createTempFile = File.createTempFile(
                        "snap_edit_camera", null,
                        imagePickerViewModel.repository
                                .context.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
                Intrinsics.checkNotNullExpressionValue(createTempFile.getAbsolutePath(), "getAbsolutePath(...)");
                imagePickerViewModel.cameraFile = createTempFile;
                file = createTempFile;
            } catch (IOException e) {
                ul.a_2 logger = ul.c_2.a;
                logger.j("LogService");
                logger.e(e, "Unable to create camera temp file");
            }

            if (file != null) {
                // The camera app writes the captured photo into this file
                Uri output = TemplateViews.uriForFile(requireContext(), file);
                // "output" is the value of MediaStore.EXTRA_OUTPUT, which tells the capture app
                // where to write the full-size image.
                intent.putExtra("output", output);
                cameraLauncher.launch(intent);
            }
        }
    }


    public final void onUriPicked(Uri uri) {
        Lazy lazyViewModel = insertViewModel;
        ((ImageInsertViewModel) lazyViewModel.getValue()).getLayerToInsert().setValue(uri);
        new Bundle();
    }

    /** Hides the permission prompt and loads the pictures. */
    public final void onPermissionGranted() {
        binding.llPermission.setVisibility(View.GONE);
        getViewModel().loadImages();
    }
}
