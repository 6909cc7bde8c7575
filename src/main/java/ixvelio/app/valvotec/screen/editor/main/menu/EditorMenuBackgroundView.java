/*
 * Shows the editing menu for a background layer. The constructor inflates editor_menu_background
 * and binds the children it needs into an EditorMenuBackgroundBinding. It then wires the replace,
 * transform, lock, delete and unlock buttons and a colour list to ActionClickListener instances
 * that point back at this view. The owner sets callback, replaceColorCallback and the done
 * listener, then calls setItem, which fills the thumbnail, title and selected colour and switches
 * between the unlock panel and the option scroller. The overrides hand the base LayerActionView
 * the current item, the option_lock button and the scroller; item stays null, and getMenuItem
 * throws, until setItem has run.
 */
package ixvelio.app.valvotec.screen.editor.main.menu;

import android.content.Context;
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

import databinding.EditorMenuBackgroundBinding;

import callbacks.ViewCallback;
import callbacks.MenuOptionCallback;

import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.customview.ColorEpoxyController;
import ixvelio.app.valvotec.customview.LayerActionItemView;

import editormenu.ActionClickListener;
import editormenu.ColorCallbackAdapter;
import editormenu.ListenerWrapper;
import app.editor.menu.LayerActionView;
import app.editor.menu.LayerItem;

import layouts.UnlockLayoutBinding;

import thumbnails.ThumbnailBinder;

public final class EditorMenuBackgroundView extends LayerActionView {
    /**
     * Built once in the constructor from the looked-up children, and every later method reads
     * views through it, so a view missing from the layout fails when the menu is created rather
     * than when something is clicked.
     */
    public final EditorMenuBackgroundBinding binding;
    /**
     * Assigned through setCallback and read back through getCallback; it is null until the owner
     * assigns it.
     */
    public MenuOptionCallback callback;
    public ViewCallback replaceColorCallback;
    /**
     * Null until setItem runs; getMenuItem throws UninitializedPropertyAccessException while it is
     * null.
     */
    public EditorMenuBackgroundItem item;
    /**
     * Holds the colour list controller, created from SupplierLambda.BACKGROUND_COLOR_CONTROLLER
     * and read only through getColorEpoxyController.
     */
    public final LazyHolder colorEpoxyControllerLazy;

    public EditorMenuBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflates into this view itself, so the findChildViewById calls below search the children
        // just added.
        LayoutInflater.from(context).inflate(R.layout.editor_menu_background, this);
        // lookupId always holds the ID currently being looked up, so if a lookup comes back null, the
        // exception after the nested checks names that view.
        int lookupId = R.id.btn_done;
        ImageView imageView = ViewBindings.findChildViewById(this, R.id.btn_done);
        if (imageView != null) {
            lookupId = R.id.btn_replace;
            LayerActionItemView layerActionItemView = ViewBindings.findChildViewById(this, R.id.btn_replace);
            if (layerActionItemView != null) {
                lookupId = R.id.ll_unlock;
                View findChildView = ViewBindings.findChildViewById(this, R.id.ll_unlock);
                if (findChildView != null) {
                    // The unlock panel is an included layout, so it gets its own
                    // UnlockLayoutBinding; its lockButton is wired separately below.
                    UnlockLayoutBinding bind = UnlockLayoutBinding.bind(findChildView);
                    lookupId = R.id.option_container;
                    LinearLayout linearLayout = ViewBindings.findChildViewById(this, R.id.option_container);
                    if (linearLayout != null) {
                        lookupId = R.id.option_delete;
                        LayerActionItemView layerActionItemView2 = ViewBindings.findChildViewById(this, R.id.option_delete);
                        if (layerActionItemView2 != null) {
                            lookupId = R.id.option_lock;
                            LayerActionItemView layerActionItemView3 = ViewBindings.findChildViewById(this, R.id.option_lock);
                            if (layerActionItemView3 != null) {
                                lookupId = R.id.option_transform;
                                LayerActionItemView layerActionItemView4 = ViewBindings.findChildViewById(this, R.id.option_transform);
                                if (layerActionItemView4 != null) {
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
                                                        // option_container and view_top have to exist for
                                                        // construction to get this far, even though only the
                                                        // other looked-up views are handed to the binding.
                                                        EditorMenuBackgroundBinding editorMenuBackgroundBinding = new EditorMenuBackgroundBinding(this, imageView, layerActionItemView, bind, layerActionItemView2, layerActionItemView3, layerActionItemView4, editorMenuThumbnailImageView, epoxyRecyclerView, nestedScrollView, textView);
                                                        this.binding = editorMenuBackgroundBinding;
                                                        // Assigned before the first getColorEpoxyController
                                                        // call below, since that method reads this field and
                                                        // would hit a null holder if called earlier.
                                                        this.colorEpoxyControllerLazy = new LazyHolder(SupplierLambda.BACKGROUND_COLOR_CONTROLLER);
                                                        // Each button gets its own ActionClickListener bound
                                                        // to this view, told apart only by the integer:
                                                        // btn_replace 0, option_transform 1, option_lock 2,
                                                        // option_delete 3, the unlock button 4, and 5 for
                                                        // colour picks further down.
                                                        UiHelpers.setOnClick(layerActionItemView, new ActionClickListener(this, 0));
                                                        UiHelpers.setOnClick(layerActionItemView4, new ActionClickListener(this, 1));
                                                        UiHelpers.setOnClick(layerActionItemView3, new ActionClickListener(this, 2));
                                                        UiHelpers.setOnClick(layerActionItemView2, new ActionClickListener(this, 3));
                                                        LayerActionItemView llLockBtnUnlock = (LayerActionItemView) bind.lockButton;
                                                        Intrinsics.checkNotNullExpressionValue(llLockBtnUnlock, "llLockBtnUnlock");
                                                        UiHelpers.setOnClick(llLockBtnUnlock, new ActionClickListener(this, 4));
                                                        epoxyRecyclerView.setItemSpacingDp(8);
                                                        epoxyRecyclerView.setController(getColorEpoxyController());
                                                        // Colour picks reach ColorCallbackAdapter, which is
                                                        // given the listener tagged 5 together with this
                                                        // view.
                                                        getColorEpoxyController().setCallbacks(new ColorCallbackAdapter(new ActionClickListener(this, 5), this));
                                                        // Success returns here, so falling out of the nested
                                                        // checks means exactly one lookup returned null and
                                                        // lookupId still holds its ID.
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
        String resourceName = getResources().getResourceName(lookupId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Both the constructor and setItem go through this, so they work on whatever controller the
     * holder returns.
     */
    private final ColorEpoxyController getColorEpoxyController() {
        return (ColorEpoxyController) this.colorEpoxyControllerLazy.getValue();
    }

    public final EditorMenuBackgroundBinding getBinding() {
        return this.binding;
    }

    public final MenuOptionCallback getCallback() {
        return this.callback;
    }

    @Override
    public LayerItem getMenuItem() {
        // Returns the item from the last setItem; before the first setItem it throws instead of
        // returning null, so callers never receive null.
        EditorMenuBackgroundItem editorMenuBackgroundItem = this.item;
        if (editorMenuBackgroundItem != null) {
            return editorMenuBackgroundItem;
        }
        Intrinsics.throwUninitializedPropertyAccessException("item");
        throw null;
    }

    @Override
    public LayerActionItemView getOptionLockView() {
        // checkNotNullExpressionValue throws if the binding field is null, so the override never
        // returns null.
        LayerActionItemView optionLock = this.binding.optionLock;
        Intrinsics.checkNotNullExpressionValue(optionLock, "optionLock");
        return optionLock;
    }

    public final ViewCallback getReplaceColorCallback() {
        return this.replaceColorCallback;
    }

    @Override
    public NestedScrollView getScrollView() {
        // Same guarded read as getOptionLockView, for the scroller that setItem hides on locked
        // items.
        NestedScrollView scroller = this.binding.scroller;
        Intrinsics.checkNotNullExpressionValue(scroller, "scroller");
        return scroller;
    }

    public final void setCallback(MenuOptionCallback menuCallback) {
        this.callback = menuCallback;
    }

    public final void setDoneClickListener(View.OnClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        ImageView btnDone = this.binding.doneButton;
        Intrinsics.checkNotNullExpressionValue(btnDone, "btnDone");
        // The listener must be non-null and is wrapped in a ListenerWrapper tagged 0 before it
        // reaches btn_done.
        UiHelpers.setOnClick(btnDone, new ListenerWrapper(0, listener));
    }

    public final void setItem(EditorMenuBackgroundItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "menuItem");
        // Stored before anything else, so the this.item reads below, and any getMenuItem call made
        // while the refresh runs, see the new item.
        this.item = menuItem;
        EditorMenuBackgroundBinding editorMenuBackgroundBinding = this.binding;
        EditorMenuThumbnailImageView preview = editorMenuBackgroundBinding.preview;
        Intrinsics.checkNotNullExpressionValue(preview, "preview");
        // The preview is given both the item's colour and its URI.
        ThumbnailBinder.bind(preview, menuItem.getColor(), menuItem.getUri());
        editorMenuBackgroundBinding.title.setText(menuItem.getTitle());
        // Marks the item's colour as selected in the list, so opening the menu for a different
        // background moves the highlight.
        getColorEpoxyController().setSelectedItem(menuItem.getColor());
        updateLockState();
        updateDotVisibility();
        LinearLayout root = (LinearLayout) editorMenuBackgroundBinding.unlockLayout.root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        EditorMenuBackgroundItem editorMenuBackgroundItem = this.item;
        // Cannot be null here, since item was just assigned a non-null menuItem; the same holds
        // for the second check below.
        if (editorMenuBackgroundItem == null) {
            Intrinsics.throwUninitializedPropertyAccessException("item");
            throw null;
        }
        // The unlock panel and the option scroller are always opposite: a locked item shows only
        // the unlock panel, an unlocked one only the scroller.
        root.setVisibility(editorMenuBackgroundItem.isLocked() ? View.VISIBLE : View.GONE);
        NestedScrollView scroller = editorMenuBackgroundBinding.scroller;
        Intrinsics.checkNotNullExpressionValue(scroller, "scroller");
        EditorMenuBackgroundItem editorMenuBackgroundItem2 = this.item;
        if (editorMenuBackgroundItem2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("item");
            throw null;
        }
        scroller.setVisibility(editorMenuBackgroundItem2.isLocked() ? View.GONE : View.VISIBLE);
    }

    public final void setReplaceColorCallback(ViewCallback viewCallback) {
        this.replaceColorCallback = viewCallback;
    }
}
