/*
 * Base view for a layer's action menu: subclasses supply the layer item and, optionally, the
 * outline, shadow and lock rows, and the two update methods refresh those rows from the item's
 * current state.
 */
package app.editor.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import app.valvotec.util.UiHelpers;

import extensions.LayerExtensionsKt;

import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.customview.LayerActionItemView;

public abstract class LayerActionView extends ConstraintLayout {

    public LayerActionView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Must not return null: both update methods call it, and updateLockState calls it before it
     * checks for a lock row.
     */
    public abstract LayerItem getMenuItem();

    /**
     * Subclasses without a given row keep these null defaults, and the update methods then skip
     * that row.
     */
    public NestedScrollView getScrollView() {
        return null;
    }

    public LayerActionItemView getOptionLockView() {
        return null;
    }

    public LayerActionItemView getOutlineView() {
        return null;
    }

    public LayerActionItemView getShadowView() {
        return null;
    }

    /**
     * Each row's dot marks that its effect is active. INVISIBLE rather than GONE keeps the dot's
     * layout space, so the row does not shift when the dot toggles.
     */
    public final void updateDotVisibility() {
        LayerActionItemView outlineView = getOutlineView();
        if (outlineView != null) {
            boolean hasOutline = !LayerExtensionsKt.isNone(getMenuItem().getOutline());
            View viewDot = outlineView.binding.viewDot;
            viewDot.setVisibility(hasOutline ? View.VISIBLE : View.INVISIBLE);
        }

        LayerActionItemView shadowView = getShadowView();
        if (shadowView != null) {
            boolean hasShadow = !UiHelpers.isNoShadow(getMenuItem().getShadow());
            View viewDot = shadowView.binding.viewDot;
            viewDot.setVisibility(hasShadow ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public final void updateLockState() {
        boolean isLocked = getMenuItem().isLocked();
        LayerActionItemView optionLockView = getOptionLockView();
        if (optionLockView == null) {
            return;
        }

        // Icon and label show the action a tap would take: an unlocked item shows the lock icon
        // and lock text, and a locked item shows the unlock pair.
        optionLockView.getImageView().setImageResource(!isLocked ? R.drawable.ic_lock_black_24dp : R.drawable.ic_unlock_black_24dp);

        optionLockView.getTextView().setText(!isLocked ? R.string.common_lock : R.string.common_unlock);
    }
}
