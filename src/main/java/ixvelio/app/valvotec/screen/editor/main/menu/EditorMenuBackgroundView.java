package ixvelio.app.valvotec.screen.editor.main.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.b1_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.gms.internal.measurement.g3;

import lazy.LazyHolder;

import l6.a_2;

import bindings.EditorMenuBackgroundBinding;

import callbacks.ViewCallback;
import callbacks.MenuCallback;

import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.customview.ColorEpoxyController;
import ixvelio.app.valvotec.customview.LayerActionItemView;

import w9.f1_2;

import editormenu.ActionClickListener;
import editormenu.ColorCallbackAdapter;
import editormenu.ListenerWrapper;
import app.editor.menu.LayerActionView;
import app.editor.menu.LayerItem;

import layouts.UnlockLayoutBinding;

import thumbnails.ThumbnailBinder;

/**
 * Layer-action menu for a background layer: preview, title, colour list, and replace, transform,
 * lock and delete buttons. The item's lock state decides whether the unlock layout or the scroll
 * area is shown.
 */
public final class EditorMenuBackgroundView extends LayerActionView {
    public final EditorMenuBackgroundBinding binding;
    public MenuCallback callback;
    public ViewCallback replaceColorCallback;
    public EditorMenuBackgroundItem item;
    public final LazyHolder colorEpoxyControllerLazy;

    public EditorMenuBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        f1_2.o(context, "context");
        // The layout is inflated into this view itself, so every lookup below searches this view's
        // own children.
        LayoutInflater.from(context).inflate(R.layout.editor_menu_background, this);
        // i10 always holds the ID currently being looked up, so if a lookup comes back null, the
        // exception after the nested checks names that view.
        int i10 = R.id.btn_done;
        ImageView imageView = (ImageView) a_2.e(R.id.btn_done, this);
        if (imageView != null) {
            i10 = R.id.btn_replace;
            LayerActionItemView layerActionItemView = (LayerActionItemView) a_2.e(R.id.btn_replace, this);
            if (layerActionItemView != null) {
                i10 = R.id.ll_unlock;
                View findChildView = a_2.e(R.id.ll_unlock, this);
                if (findChildView != null) {
                    UnlockLayoutBinding bind = UnlockLayoutBinding.bind(findChildView);
                    // option_container and view_top must be present, but neither is passed into
                    // the binding.
                    i10 = R.id.option_container;
                    LinearLayout linearLayout = (LinearLayout) a_2.e(R.id.option_container, this);
                    if (linearLayout != null) {
                        i10 = R.id.option_delete;
                        LayerActionItemView layerActionItemView2 = (LayerActionItemView) a_2.e(R.id.option_delete, this);
                        if (layerActionItemView2 != null) {
                            i10 = R.id.option_lock;
                            LayerActionItemView layerActionItemView3 = (LayerActionItemView) a_2.e(R.id.option_lock, this);
                            if (layerActionItemView3 != null) {
                                i10 = R.id.option_transform;
                                LayerActionItemView layerActionItemView4 = (LayerActionItemView) a_2.e(R.id.option_transform, this);
                                if (layerActionItemView4 != null) {
                                    i10 = R.id.preview;
                                    EditorMenuThumbnailImageView editorMenuThumbnailImageView = (EditorMenuThumbnailImageView) a_2.e(R.id.preview, this);
                                    if (editorMenuThumbnailImageView != null) {
                                        i10 = R.id.rv_color;
                                        EpoxyRecyclerView epoxyRecyclerView = (EpoxyRecyclerView) a_2.e(R.id.rv_color, this);
                                        if (epoxyRecyclerView != null) {
                                            i10 = R.id.scroller;
                                            NestedScrollView nestedScrollView = (NestedScrollView) a_2.e(R.id.scroller, this);
                                            if (nestedScrollView != null) {
                                                i10 = R.id.title;
                                                TextView textView = (TextView) a_2.e(R.id.title, this);
                                                if (textView != null) {
                                                    i10 = R.id.view_top;
                                                    ConstraintLayout constraintLayout = (ConstraintLayout) a_2.e(R.id.view_top, this);
                                                    if (constraintLayout != null) {
                                                        EditorMenuBackgroundBinding editorMenuBackgroundBinding = new EditorMenuBackgroundBinding(this, imageView, layerActionItemView, bind, layerActionItemView2, layerActionItemView3, layerActionItemView4, editorMenuThumbnailImageView, epoxyRecyclerView, nestedScrollView, textView);
                                                        this.binding = editorMenuBackgroundBinding;
                                                        // The colour controller is created on the first
                                                        // getColorEpoxyController() call, which happens a
                                                        // few lines below, so it exists once construction
                                                        // finishes.
                                                        this.colorEpoxyControllerLazy = new LazyHolder(b1_2.D);
                                                        g3.r(layerActionItemView, new ActionClickListener(this, 0));
                                                        g3.r(layerActionItemView4, new ActionClickListener(this, 1));
                                                        g3.r(layerActionItemView3, new ActionClickListener(this, 2));
                                                        g3.r(layerActionItemView2, new ActionClickListener(this, 3));
                                                        // The unlock button sits inside the included unlock
                                                        // layout, so it is reached through that inner
                                                        // binding rather than this layout's lookups.
                                                        LayerActionItemView llLockBtnUnlock = (LayerActionItemView) bind.lockButton;
                                                        f1_2.n(llLockBtnUnlock, "llLockBtnUnlock");
                                                        g3.r(llLockBtnUnlock, new ActionClickListener(this, 4));
                                                        epoxyRecyclerView.setItemSpacingDp(8);
                                                        epoxyRecyclerView.setController(getColorEpoxyController());
                                                        // The adapter gets this view and a listener with
                                                        // index 5, which is kept apart from the 0–4 used by
                                                        // the buttons above.
                                                        getColorEpoxyController().setCallbacks(new ColorCallbackAdapter(new ActionClickListener(this, 5), this));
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
        // Reached only when a required view is missing; getResourceName turns the stored ID into a
        // readable name for the message.
        String resourceName = getResources().getResourceName(i10);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    private final ColorEpoxyController getColorEpoxyController() {
        return (ColorEpoxyController) this.colorEpoxyControllerLazy.getValue();
    }

    public final EditorMenuBackgroundBinding getBinding() {
        return this.binding;
    }

    public final MenuCallback getCallback() {
        return this.callback;
    }

    @Override
    public LayerItem getMenuItem() {
        EditorMenuBackgroundItem editorMenuBackgroundItem = this.item;
        if (editorMenuBackgroundItem != null) {
            return editorMenuBackgroundItem;
        }
        f1_2.X("item");
        throw null;
    }

    @Override
    public LayerActionItemView getOptionLockView() {
        LayerActionItemView optionLock = this.binding.optionLock;
        f1_2.n(optionLock, "optionLock");
        return optionLock;
    }

    public final ViewCallback getReplaceColorCallback() {
        return this.replaceColorCallback;
    }

    @Override
    public NestedScrollView getScrollView() {
        NestedScrollView scroller = this.binding.scroller;
        f1_2.n(scroller, "scroller");
        return scroller;
    }

    public final void setCallback(MenuCallback menuCallback) {
        this.callback = menuCallback;
    }

    public final void setDoneClickListener(View.OnClickListener listener) {
        f1_2.o(listener, "listener");
        ImageView btnDone = this.binding.doneButton;
        f1_2.n(btnDone, "btnDone");
        g3.r(btnDone, new ListenerWrapper(0, listener));
    }

    /**
     * Stores the item first, then updates the preview, title, selected colour and inherited lock
     * and action state. The last steps switch between the unlock layout and the scroll area.
     */
    public final void setItem(EditorMenuBackgroundItem menuItem) {
        f1_2.o(menuItem, "menuItem");
        this.item = menuItem;
        EditorMenuBackgroundBinding editorMenuBackgroundBinding = this.binding;
        EditorMenuThumbnailImageView preview = editorMenuBackgroundBinding.preview;
        f1_2.n(preview, "preview");
        // The thumbnail is given both the item's colour and its URI.
        ThumbnailBinder.bind(preview, menuItem.getColor(), menuItem.getUri());
        editorMenuBackgroundBinding.title.setText(menuItem.getTitle());
        getColorEpoxyController().setSelectedItem(menuItem.getColor());
        // These run after item is stored, so getMenuItem() already returns the new item if they
        // read it.
        updateLockState();
        updateDotVisibility();
        LinearLayout root = (LinearLayout) editorMenuBackgroundBinding.unlockLayout.root;
        f1_2.n(root, "getRoot(...)");
        EditorMenuBackgroundItem editorMenuBackgroundItem = this.item;
        if (editorMenuBackgroundItem == null) {
            f1_2.X("item");
            throw null;
        }
        root.setVisibility(editorMenuBackgroundItem.isLocked() ? 0 : 8);
        NestedScrollView scroller = editorMenuBackgroundBinding.scroller;
        f1_2.n(scroller, "scroller");
        EditorMenuBackgroundItem editorMenuBackgroundItem2 = this.item;
        if (editorMenuBackgroundItem2 == null) {
            f1_2.X("item");
            throw null;
        }
        scroller.setVisibility(editorMenuBackgroundItem2.isLocked() ? 8 : 0);
    }

    public final void setReplaceColorCallback(ViewCallback viewCallback) {
        this.replaceColorCallback = viewCallback;
    }
}
