/*
 * Builds the transform sub-menu panel and forwards transformed layers to a callback. The
 * constructor inflates the layout, checks for its required children, binds them and sets the
 * header title from a string resource. It then attaches TransformClickListener codes 0 to 4 to the
 * flip, rotate, reset and on/off controls. setDoneClickListener wires the done button with code 5.
 * setItem records the layer and turns the switch on. applyTransform is the static path that stores
 * the latest transformed item and passes it to the callback when one is set.
 */
package ixvelio.app.valvotec.screen.editor.main.menu.sub;

import androidx.viewbinding.ViewBindings;
import submenu.TransformClickListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import app.valvotec.util.UiHelpers;
import com.google.android.material.switchmaterial.SwitchMaterial;

import databinding.EditorSubMenuTransformBinding;
import databinding.ViewTopBinding;

import handlers.TransformClickHandler;

import callbacks.TransformMenuCallback;

import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.customview.LayerActionItemView;
import ixvelio.app.valvotec.screen.editor.common.LayerTransformInfo;

import app.editor.menu.LayerItem;

/**
 * Transform sub-menu for a layer: flip horizontally or vertically, rotate 90, reset and on/off.
 * Results are passed to a TransformMenuCallback.
 */
public final class EditorSubMenuTransformView extends ConstraintLayout {

    public final EditorSubMenuTransformBinding binding;
    public TransformMenuCallback callback;

    public LayerItem item;

    public LayerTransformInfo transformInfo = new LayerTransformInfo();
    /**
     * setItem first sets this to the same layer as item. applyTransform then replaces it, while
     * item keeps the layer given to setItem.
     */
    public LayerItem transformItem;

    public EditorSubMenuTransformView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.editor_sub_menu_transform, this);

        // Every child is required; the first missing one is reported by its resource name.
        int id;
        // Same labeled-block pattern as other menu views: a break skips to the throw with id
        // naming the missing view.
        missingId:
        {
            id = R.id.scroller;
            NestedScrollView scroller = ViewBindings.findChildViewById(this, id);
            if (scroller == null) {
                break missingId;
            }
            id = R.id.transform_90;
            LayerActionItemView transform90 = ViewBindings.findChildViewById(this, id);
            if (transform90 == null) {
                break missingId;
            }
            id = R.id.transform_flip_horizontal;
            LayerActionItemView transformFlipHorizontal = ViewBindings.findChildViewById(this, id);
            if (transformFlipHorizontal == null) {
                break missingId;
            }
            id = R.id.transform_flip_vertical;
            LayerActionItemView transformFlipVertical = ViewBindings.findChildViewById(this, id);
            if (transformFlipVertical == null) {
                break missingId;
            }
            id = R.id.view_top;
            View viewTopView = ViewBindings.findChildViewById(this, id);
            if (viewTopView == null) {
                break missingId;
            }
            // The view_top child is bound as a nested ViewTopBinding, which supplies the title,
            // reset, on/off switch and done controls used below.
            ViewTopBinding viewTop = ViewTopBinding.bind(viewTopView);
            this.binding = new EditorSubMenuTransformBinding(this, scroller, transform90, transformFlipHorizontal,
                    transformFlipVertical, viewTop);

            String title = context.getString(R.string.common_transform);
            viewTop.title.setText(title);

            // Codes 0 to 4 go to these controls. Code 5 goes to the done button in
            // setDoneClickListener, so every code from 0 through 5 is used once.
            UiHelpers.setOnClick(transformFlipHorizontal, new TransformClickListener(this, 0));
            UiHelpers.setOnClick(transformFlipVertical, new TransformClickListener(this, 1));
            UiHelpers.setOnClick(transform90, new TransformClickListener(this, 2));
            UiHelpers.setOnClick(viewTop.btnReset, new TransformClickListener(this, 3));
            UiHelpers.setOnClick(viewTop.switchOnOff, new TransformClickListener(this, 4));
            return;
        }
        String resourceName = getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final EditorSubMenuTransformBinding getBinding() {
        return binding;
    }

    public final void setDoneClickListener(TransformMenuCallback listener) {
        // The done handler receives code 5, the callback and this view.
        UiHelpers.setOnClick(binding.viewTop.btnDone, new TransformClickHandler(5, listener, this));
    }

    public final void setItem(LayerItem item) {
        this.item = item;
        // Every new item resets the switch to on. The cast throws ClassCastException if
        // switchOnOff is not a SwitchMaterial.
        this.transformItem = item;
        ((SwitchMaterial) binding.viewTop.switchOnOff).setChecked(true);
    }

    // True when the angle lies within 45 degrees of a quarter or three-quarter turn.
    public static boolean isSideways(float angle) {
        // Bounds are inclusive and use the absolute value, so -90 and 90 both give true, 135 gives
        // true and 136 gives false. The angle is not reduced modulo 360, so 450 gives false even
        // though it is a quarter turn past 360.
        return ((Math.abs(angle) >= 45 && Math.abs(angle) <= 135)
                || (Math.abs(angle) >= 225 && Math.abs(angle) <= 315));
    }

    /**
     * transformItem is updated before the callback runs. With a null callback, the item is only
     * recorded.
     */
    public static final void applyTransform(EditorSubMenuTransformView view, LayerItem item) {
        view.transformItem = item;
        if (view.callback != null) {
            view.callback.invoke(item);
        }
    }

    /**
     * Until this is called, applyTransform only stores the item.
     */
    public final void setCallback(TransformMenuCallback callback) {
        this.callback = callback;
    }

    public final TransformMenuCallback getCallback() {
        return callback;
    }
}
