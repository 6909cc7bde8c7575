/*
 * Shows the editing menu for an image layer. The constructor inflates editor_menu_image, binds its
 * children into an EditorMenuImageBinding, and gives every action button and the colour list its
 * own ImageActionClickListener pointing back at this view. The owner sets callback and
 * colorCallback, then calls setItem. setItem starts a Coil load of the item's URI into the
 * preview, sets the title, shows the colour list only for graphic items, marks the selected
 * colour, and decides which of the unlock panel, sample panel or option scroller is visible. The
 * overrides hand the base LayerActionView the item and the lock, outline, shadow and scroll views;
 * item stays null, and getMenuItem throws, until setItem runs.
 */
package ixvelio.app.valvotec.screen.editor.main.menu;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.valvotec.lambda.SupplierLambda;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBindings;
import com.airbnb.epoxy.EpoxyRecyclerView;
import app.valvotec.util.UiHelpers;

import kotlin.jvm.internal.Intrinsics;
import lazy.LazyHolder;

import databinding.EditorMenuImageBinding;

import callbacks.MenuOptionCallback;

import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.customview.ColorEpoxyController;
import ixvelio.app.valvotec.customview.LayerActionItemView;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import editormenu.ColorCallbackAdapter;
import editormenu.ImageActionClickListener;
import editormenu.ListenerWrapper;
import app.editor.menu.LayerActionView;
import app.editor.menu.LayerItem;

import layouts.UnlockLayoutBinding;

public final class EditorMenuImageView extends LayerActionView {
    /**
     * Built once in the constructor; every later method reaches views through it, so a missing
     * view fails at construction.
     */
    public final EditorMenuImageBinding binding;
    public MenuOptionCallback callback;
    /**
     * A second MenuOptionCallback kept apart from callback and set through setColorCallback;
     * either may be null until the owner assigns it.
     */
    public MenuOptionCallback colorCallback;
    /**
     * Null until setItem; getMenuItem throws UninitializedPropertyAccessException while it is
     * null.
     */
    public EditorMenuImageItem item;
    /**
     * Holds the colour list controller created from SupplierLambda.IMAGE_COLOR_CONTROLLER, read
     * only through getColorEpoxyController.
     */
    public final LazyHolder colorEpoxyControllerLazy;

    public EditorMenuImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflates into this view, so the lookups below search the freshly added children.
        LayoutInflater.from(context).inflate(R.layout.editor_menu_image, this);
        // lookupId tracks the ID being looked up, so the exception after the nested checks names the
        // first missing view.
        int lookupId = R.id.btn_done;
        ImageView imageView = ViewBindings.findChildViewById(this, R.id.btn_done);
        if (imageView != null) {
            lookupId = R.id.btn_outline;
            LayerActionItemView layerActionItemView = ViewBindings.findChildViewById(this, R.id.btn_outline);
            if (layerActionItemView != null) {
                lookupId = R.id.btn_replace;
                LayerActionItemView layerActionItemView2 = ViewBindings.findChildViewById(this, R.id.btn_replace);
                if (layerActionItemView2 != null) {
                    lookupId = R.id.btn_reset;
                    ImageView imageView2 = ViewBindings.findChildViewById(this, R.id.btn_reset);
                    if (imageView2 != null) {
                        lookupId = R.id.btn_sample_replace;
                        LayerActionItemView layerActionItemView3 = ViewBindings.findChildViewById(this, R.id.btn_sample_replace);
                        if (layerActionItemView3 != null) {
                            lookupId = R.id.btn_shadow;
                            LayerActionItemView layerActionItemView4 = ViewBindings.findChildViewById(this, R.id.btn_shadow);
                            if (layerActionItemView4 != null) {
                                lookupId = R.id.ll_sample;
                                LinearLayout linearLayout = ViewBindings.findChildViewById(this, R.id.ll_sample);
                                if (linearLayout != null) {
                                    lookupId = R.id.ll_unlock;
                                    View findChildView = ViewBindings.findChildViewById(this, R.id.ll_unlock);
                                    if (findChildView != null) {
                                        // The unlock panel is an included layout with its own
                                        // UnlockLayoutBinding, whose lockButton is wired further
                                        // down.
                                        UnlockLayoutBinding bind = UnlockLayoutBinding.bind(findChildView);
                                        lookupId = R.id.option_container;
                                        LinearLayout linearLayout2 = ViewBindings.findChildViewById(this, R.id.option_container);
                                        if (linearLayout2 != null) {
                                            lookupId = R.id.option_delete;
                                            LayerActionItemView layerActionItemView5 = ViewBindings.findChildViewById(this, R.id.option_delete);
                                            if (layerActionItemView5 != null) {
                                                lookupId = R.id.option_duplicate;
                                                LayerActionItemView layerActionItemView6 = ViewBindings.findChildViewById(this, R.id.option_duplicate);
                                                if (layerActionItemView6 != null) {
                                                    lookupId = R.id.option_lock;
                                                    LayerActionItemView layerActionItemView7 = ViewBindings.findChildViewById(this, R.id.option_lock);
                                                    if (layerActionItemView7 != null) {
                                                        lookupId = R.id.option_sample_delete;
                                                        LayerActionItemView layerActionItemView8 = ViewBindings.findChildViewById(this, R.id.option_sample_delete);
                                                        if (layerActionItemView8 != null) {
                                                            lookupId = R.id.option_transform;
                                                            LayerActionItemView layerActionItemView9 = ViewBindings.findChildViewById(this, R.id.option_transform);
                                                            if (layerActionItemView9 != null) {
                                                                lookupId = R.id.preview;
                                                                EditorMenuThumbnailImageView editorMenuThumbnailImageView = ViewBindings.findChildViewById(this, R.id.preview);
                                                                if (editorMenuThumbnailImageView != null) {
                                                                    lookupId = R.id.rv_color;
                                                                    EpoxyRecyclerView epoxyRecyclerView = ViewBindings.findChildViewById(this, R.id.rv_color);
                                                                    if (epoxyRecyclerView != null) {
                                                                        lookupId = R.id.scroller;
                                                                        NestedScrollView nestedScrollView = ViewBindings.findChildViewById(this, R.id.scroller);
                                                                        if (nestedScrollView != null) {
                                                                            lookupId = R.id.title;
                                                                            TextView textView = ViewBindings.findChildViewById(this, R.id.title);
                                                                            if (textView != null) {
                                                                                lookupId = R.id.view_top;
                                                                                ConstraintLayout constraintLayout = ViewBindings.findChildViewById(this, R.id.view_top);
                                                                                if (constraintLayout != null) {
                                                                                    // ll_sample and btn_reset are handed to the binding,
                                                                                    // while option_container and view_top only have to
                                                                                    // exist for construction to reach this point.
                                                                                    EditorMenuImageBinding editorMenuImageBinding = new EditorMenuImageBinding(this, imageView, layerActionItemView, layerActionItemView2, imageView2, layerActionItemView3, layerActionItemView4, linearLayout, bind, layerActionItemView5, layerActionItemView6, layerActionItemView7, layerActionItemView8, layerActionItemView9, editorMenuThumbnailImageView, epoxyRecyclerView, nestedScrollView, textView);
                                                                                    this.binding = editorMenuImageBinding;
                                                                                    // Assigned before the first getColorEpoxyController
                                                                                    // call below, which reads this field.
                                                                                    this.colorEpoxyControllerLazy = new LazyHolder(SupplierLambda.IMAGE_COLOR_CONTROLLER);
                                                                                    // Tags per button: option_duplicate 3, option_delete
                                                                                    // 4, option_transform 5, option_lock 6, btn_shadow
                                                                                    // 7, btn_outline 8, btn_replace 9, btn_reset 10,
                                                                                    // btn_sample_replace 11, option_sample_delete 1,
                                                                                    // unlock 2, colour picks 0. Each value from 0 to 11
                                                                                    // is used exactly once, so a new action would need
                                                                                    // an unused one.
                                                                                    UiHelpers.setOnClick(layerActionItemView6, new ImageActionClickListener(this, 3));
                                                                                    UiHelpers.setOnClick(layerActionItemView5, new ImageActionClickListener(this, 4));
                                                                                    UiHelpers.setOnClick(layerActionItemView9, new ImageActionClickListener(this, 5));
                                                                                    UiHelpers.setOnClick(layerActionItemView7, new ImageActionClickListener(this, 6));
                                                                                    UiHelpers.setOnClick(layerActionItemView4, new ImageActionClickListener(this, 7));
                                                                                    UiHelpers.setOnClick(layerActionItemView, new ImageActionClickListener(this, 8));
                                                                                    UiHelpers.setOnClick(layerActionItemView2, new ImageActionClickListener(this, 9));
                                                                                    UiHelpers.setOnClick(imageView2, new ImageActionClickListener(this, 10));
                                                                                    UiHelpers.setOnClick(layerActionItemView3, new ImageActionClickListener(this, 11));
                                                                                    UiHelpers.setOnClick(layerActionItemView8, new ImageActionClickListener(this, 1));
                                                                                    LayerActionItemView llLockBtnUnlock = (LayerActionItemView) bind.lockButton;
                                                                                    Intrinsics.checkNotNullExpressionValue(llLockBtnUnlock, "llLockBtnUnlock");
                                                                                    UiHelpers.setOnClick(llLockBtnUnlock, new ImageActionClickListener(this, 2));
                                                                                    // Entries in the colour list are spaced 8 dp apart,
                                                                                    // and the controller is attached before its
                                                                                    // callbacks are set.
                                                                                    epoxyRecyclerView.setItemSpacingDp(8);
                                                                                    epoxyRecyclerView.setController(getColorEpoxyController());
                                                                                    // Colour picks go through ColorCallbackAdapter with
                                                                                    // the listener tagged 0 and this view.
                                                                                    getColorEpoxyController().setCallbacks(new ColorCallbackAdapter(new ImageActionClickListener(this, 0), this));
                                                                                    // Success returns here, so reaching the code below
                                                                                    // means one lookup returned null.
                                                                                    return;
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing; the message carries the resource name of
        // the ID in lookupId.
        String resourceName = getResources().getResourceName(lookupId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The constructor and setItem both read the controller through this getter.
     */
    private final ColorEpoxyController getColorEpoxyController() {
        return (ColorEpoxyController) this.colorEpoxyControllerLazy.getValue();
    }

    public final EditorMenuImageBinding getBinding() {
        return this.binding;
    }

    public final MenuOptionCallback getCallback() {
        return this.callback;
    }

    public final MenuOptionCallback getColorCallback() {
        return this.colorCallback;
    }

    @Override
    public LayerItem getMenuItem() {
        // Returns the item from the last setItem, and throws rather than returning null before the
        // first one.
        EditorMenuImageItem editorMenuImageItem = this.item;
        if (editorMenuImageItem != null) {
            return editorMenuImageItem;
        }
        Intrinsics.throwUninitializedPropertyAccessException("item");
        throw null;
    }

    @Override
    public LayerActionItemView getOptionLockView() {
        // Guarded read of option_lock: it throws if the binding field is null, so the override
        // never returns null.
        LayerActionItemView optionLock = this.binding.optionLock;
        Intrinsics.checkNotNullExpressionValue(optionLock, "optionLock");
        return optionLock;
    }

    @Override
    public LayerActionItemView getOutlineView() {
        // The background menu has no outline or shadow buttons; this menu hands them to the base
        // class through this override and getShadowView.
        LayerActionItemView btnOutline = this.binding.btnOutline;
        Intrinsics.checkNotNullExpressionValue(btnOutline, "btnOutline");
        return btnOutline;
    }

    @Override
    public NestedScrollView getScrollView() {
        // The scroller returned here is the one setItem hides for sample or locked items.
        NestedScrollView scroller = this.binding.scroller;
        Intrinsics.checkNotNullExpressionValue(scroller, "scroller");
        return scroller;
    }

    @Override
    public LayerActionItemView getShadowView() {
        // Guarded read of btn_shadow, like getOutlineView.
        LayerActionItemView btnShadow = this.binding.btnShadow;
        Intrinsics.checkNotNullExpressionValue(btnShadow, "btnShadow");
        return btnShadow;
    }

    public final void setCallback(MenuOptionCallback menuCallback) {
        // Stored as-is and read back by getCallback; null clears it.
        this.callback = menuCallback;
    }

    public final void setColorCallback(MenuOptionCallback menuCallback) {
        // Stored separately from callback, so setting one never changes the other.
        this.colorCallback = menuCallback;
    }

    public final void setDoneClickListener(View.OnClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        ImageView btnDone = this.binding.doneButton;
        Intrinsics.checkNotNullExpressionValue(btnDone, "btnDone");
        // The listener must be non-null and is wrapped in a ListenerWrapper tagged 1, where the
        // background menu uses 0.
        UiHelpers.setOnClick(btnDone, new ListenerWrapper(1, listener));
    }

    public final void setItem(EditorMenuImageItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Stored first, so the this.item reads below and any getMenuItem call during the refresh
        // see the new item.
        this.item = item;
        EditorMenuImageBinding editorMenuImageBinding = this.binding;
        EditorMenuThumbnailImageView preview = editorMenuImageBinding.preview;
        Intrinsics.checkNotNullExpressionValue(preview, "preview");
        Uri uri = item.getUri();
        // Coil's enqueue returns at once and fills the preview when the load finishes, so the
        // title and visibility updates below run before the picture appears.
        ImageLoader imageLoader = Coil.imageLoader(preview.getContext());
        ImageRequest.Builder requestBuilder = new ImageRequest.Builder(preview.getContext());
        // The request uses the preview's own context, takes the item's URI as data and targets the
        // preview directly.
        requestBuilder.data(uri);
        requestBuilder.target(preview);
        imageLoader.enqueue(requestBuilder.build());
        editorMenuImageBinding.title.setText(item.getTitle());
        View rvColor = editorMenuImageBinding.rvColor;
        Intrinsics.checkNotNullExpressionValue(rvColor, "rvColor");
        EditorMenuImageItem editorMenuImageItem = this.item;
        // Cannot be null, since item was assigned a non-null value at the top; the same holds for
        // the check further down.
        if (editorMenuImageItem == null) {
            Intrinsics.throwUninitializedPropertyAccessException("item");
            throw null;
        }
        // The colour list shows only for graphic items and is gone otherwise.
        rvColor.setVisibility(editorMenuImageItem.isGraphic() ? View.VISIBLE : View.GONE);
        ColorEpoxyController colorEpoxyController = getColorEpoxyController();
        EditorMenuImageItem editorMenuImageItem2 = this.item;
        if (editorMenuImageItem2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("item");
            throw null;
        }
        // The selected colour is set even when the list is gone for a non-graphic item.
        colorEpoxyController.setSelectedItem(editorMenuImageItem2.getColor());
        updateLockState();
        updateDotVisibility();
        LinearLayout root = (LinearLayout) editorMenuImageBinding.unlockLayout.root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        // Traced through these three visibility lines, exactly one panel shows: a locked item
        // shows only the unlock panel, sample or not; an unlocked sample shows only the sample
        // panel; an unlocked non-sample shows only the option scroller.
        root.setVisibility(item.isLocked() ? View.VISIBLE : View.GONE);
        View llSample = editorMenuImageBinding.sampleLayout;
        Intrinsics.checkNotNullExpressionValue(llSample, "llSample");
        llSample.setVisibility((item.isSample() && !item.isLocked()) ? View.VISIBLE : View.GONE);
        View scroller = editorMenuImageBinding.scroller;
        Intrinsics.checkNotNullExpressionValue(scroller, "scroller");
        scroller.setVisibility((item.isSample() || item.isLocked()) ? View.GONE : View.VISIBLE);
    }
}
