/*
 * Builds the menu panel for a text layer and fills it from an EditorMenuTextItem. The constructor
 * inflates the layout, looks up each child it needs and bundles them into an
 * EditorMenuTextBinding. It then gives each option button its own EditorMenuClickHandler with an
 * integer code, and attaches the color list to a lazily built controller. Afterwards, setItem
 * pushes the item's title, font, style and color into the views. It also selects the matching
 * color swatch and shows either the unlock panel or the scrolling options, depending on whether
 * the item is locked. The two MenuOptionCallback fields are only stored and returned here.
 */
package ixvelio.app.valvotec.screen.editor.main.menu;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBindings;
import com.airbnb.epoxy.EpoxyRecyclerView;
import app.valvotec.util.DisplayHelpers;
import app.valvotec.util.UiHelpers;

import lazy.LazyHolder;

import databinding.EditorMenuTextBinding;

import callbacks.MenuOptionCallback;

import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.customview.ColorEpoxyController;
import ixvelio.app.valvotec.customview.LayerActionItemView;

import textview.TextViewUtils;

import unlockbinding.UnlockLayoutBinding;

import editormenu.ColorCallbacks;
import app.editor.menu.ControllerFactory;
import editormenu.DoneClickHandler;
import app.editor.menu.EditorMenuClickHandler;
import app.editor.menu.LayerActionView;
import app.editor.menu.LayerItem;

public final class EditorMenuTextView extends LayerActionView {

    public final EditorMenuTextBinding binding;
    /**
     * The color controller is created through LazyHolder on first use, not at construction.
     */
    public final LazyHolder colorEpoxyLazy = new LazyHolder(ControllerFactory.instanceZero);
    public MenuOptionCallback callback;
    public MenuOptionCallback colorCallback;
    public EditorMenuTextItem item;

    public EditorMenuTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as the parent attaches the layout's views as children, which the
        // lookups below search.
        inflate(context, R.layout.editor_menu_text, this);

        // Every child is required; the first missing one is reported by its resource name.
        int id;
        // A failed lookup breaks out of this labeled block to the throw at its end, with id still
        // holding the ID that failed. Only the fully successful path reaches the return.
        missingId:
        {
            id = R.id.btn_done;
            ImageView btnDone = ViewBindings.findChildViewById(this, id);
            if (btnDone == null) {
                break missingId;
            }
            id = R.id.btn_outline;
            LayerActionItemView btnOutline = ViewBindings.findChildViewById(this, id);
            if (btnOutline == null) {
                break missingId;
            }
            id = R.id.btn_reset;
            ImageView btnReset = ViewBindings.findChildViewById(this, id);
            if (btnReset == null) {
                break missingId;
            }
            id = R.id.btn_shadow;
            LayerActionItemView btnShadow = ViewBindings.findChildViewById(this, id);
            if (btnShadow == null) {
                break missingId;
            }
            id = R.id.ll_action_1;
            // ll_action_1 and, further down, view_top are only checked for presence and are not
            // kept in the binding.
            if (ViewBindings.findChildViewById(this, id) == null) {
                break missingId;
            }
            id = R.id.ll_unlock;
            View llUnlockView = ViewBindings.findChildViewById(this, id);
            if (llUnlockView == null) {
                break missingId;
            }
            // The unlock child gets its own nested binding, and its llLockBtnUnlock button is
            // wired with code 2 below.
            UnlockLayoutBinding llUnlock = UnlockLayoutBinding.bind(llUnlockView);
            id = R.id.option_alignment;
            LayerActionItemView optionAlignment = ViewBindings.findChildViewById(this, id);
            if (optionAlignment == null) {
                break missingId;
            }
            id = R.id.option_delete;
            LayerActionItemView optionDelete = ViewBindings.findChildViewById(this, id);
            if (optionDelete == null) {
                break missingId;
            }
            id = R.id.option_duplicate;
            LayerActionItemView optionDuplicate = ViewBindings.findChildViewById(this, id);
            if (optionDuplicate == null) {
                break missingId;
            }
            id = R.id.option_edit_text;
            LayerActionItemView optionEditText = ViewBindings.findChildViewById(this, id);
            if (optionEditText == null) {
                break missingId;
            }
            id = R.id.option_lock;
            LayerActionItemView optionLock = ViewBindings.findChildViewById(this, id);
            if (optionLock == null) {
                break missingId;
            }
            id = R.id.option_style;
            LayerActionItemView optionStyle = ViewBindings.findChildViewById(this, id);
            if (optionStyle == null) {
                break missingId;
            }
            id = R.id.option_transform;
            LayerActionItemView optionTransform = ViewBindings.findChildViewById(this, id);
            if (optionTransform == null) {
                break missingId;
            }
            id = R.id.preview;
            TextView preview = ViewBindings.findChildViewById(this, id);
            if (preview == null) {
                break missingId;
            }
            id = R.id.rv_color;
            EpoxyRecyclerView rvColor = ViewBindings.findChildViewById(this, id);
            if (rvColor == null) {
                break missingId;
            }
            id = R.id.scroller;
            NestedScrollView scroller = ViewBindings.findChildViewById(this, id);
            if (scroller == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(this, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.view_top;
            if (ViewBindings.findChildViewById(this, id) == null) {
                break missingId;
            }

            // The final binding is assigned only on the success path. The other path ends in a
            // throw, so the field is never left unset after a normal return.
            binding = new EditorMenuTextBinding(this, btnDone, btnOutline, btnReset, btnShadow, llUnlock,
                    optionAlignment, optionDelete, optionDuplicate, optionEditText, optionLock, optionStyle,
                    optionTransform, preview, rvColor, scroller, title);

            // Each control gets its own handler code. Together with code 0 in the color callbacks
            // below, every code from 0 through 11 is used exactly once.
            UiHelpers.setOnClick(optionEditText, new EditorMenuClickHandler(this, 3));
            UiHelpers.setOnClick(optionStyle, new EditorMenuClickHandler(this, 4));
            UiHelpers.setOnClick(optionAlignment, new EditorMenuClickHandler(this, 5));
            UiHelpers.setOnClick(optionTransform, new EditorMenuClickHandler(this, 6));
            UiHelpers.setOnClick(optionDuplicate, new EditorMenuClickHandler(this, 7));
            UiHelpers.setOnClick(optionDelete, new EditorMenuClickHandler(this, 8));

            UiHelpers.setOnClick(btnShadow, new EditorMenuClickHandler(this, 9));
            UiHelpers.setOnClick(btnOutline, new EditorMenuClickHandler(this, 10));
            UiHelpers.setOnClick(optionLock, new EditorMenuClickHandler(this, 11));
            UiHelpers.setOnClick(btnReset, new EditorMenuClickHandler(this, 1));
            UiHelpers.setOnClick(llUnlock.llLockBtnUnlock, new EditorMenuClickHandler(this, 2));

            // COLOR
            rvColor.setItemSpacingDp(8);
            // This is the first call to the lazy getter, so the color controller is actually built
            // here during construction.
            rvColor.setController(getColorEpoxyController());
            // ColorCallbacks pairs a handler with code 0 with this view, for use by the color
            // list's controller.
            getColorEpoxyController().setCallbacks(new ColorCallbacks(
                    new EditorMenuClickHandler(this, 0),
                    this
            ));
            return;
        }
        // getResourceName gives the full "package:type/entry" name of the missing ID, which makes
        // the exception message readable.
        String resourceName = getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * These overrides give the LayerActionView base class access to the bound scroller, outline,
     * shadow and lock views.
     */
    @Override
    public NestedScrollView getScrollView() {
        return binding.scroller;
    }

    @Override
    public LayerActionItemView getOutlineView() {
        return binding.btnOutline;
    }

    @Override
    public LayerActionItemView getShadowView() {
        return binding.btnShadow;
    }

    @Override
    public LayerActionItemView getOptionLockView() {
        return binding.optionLock;
    }

    private final ColorEpoxyController getColorEpoxyController() {
        // The cast expects the factory's value to be a ColorEpoxyController. Any other type raises
        // ClassCastException on the first call.
        return (ColorEpoxyController) colorEpoxyLazy.getValue();
    }

    @Override
    public LayerItem getMenuItem() {
        // Returns null until setItem has been called.
        return item;
    }

    public final void setDoneClickListener(View.OnClickListener listener) {
        // The done button gets a DoneClickHandler with code 2 that wraps the given listener.
        // Calling this before construction completes is impossible, because binding is set in the
        // constructor.
        UiHelpers.setOnClick(binding.btnDone, new DoneClickHandler(2, listener));
    }

    public final MenuOptionCallback getCallback() {
        return callback;
    }

    public final void setCallback(MenuOptionCallback callback) {
        this.callback = callback;
    }

    public final MenuOptionCallback getColorCallback() {
        return colorCallback;
    }

    public final void setColorCallback(MenuOptionCallback colorCallback) {
        this.colorCallback = colorCallback;
    }

    public final EditorMenuTextBinding getBinding() {
        return binding;
    }

    public final void setItem(EditorMenuTextItem item) {
        this.item = item;
        // item must be non-null, since it is dereferenced right away.
        this.binding.title.setText(item.getTitle());
        TextViewUtils.applyFontAndStyle(binding.preview, item.getTextItem().getFont(),
                item.getTextItem().getTextStyle());
        // Only pure white is swapped for light gray in the preview. For example, 0xFFFFFFFF
        // becomes 0xFFCCCCCC, while a near-white 0xFFFEFEFE is kept as is.
        final int color = item.getTextItem().getTextColor() != Color.WHITE
                ? item.getTextItem().getTextColor()
                : Color.LTGRAY;
        binding.preview.setTextColor(color);

        // The swatch is selected from the item's real color, not the adjusted preview color. A
        // white item therefore still selects the white swatch.
        getColorEpoxyController().setSelectedItem(DisplayHelpers.toColorHex(item.getTextItem().getTextColor()));
        // These inherited updates run after this.item is set, so any reads through getMenuItem see
        // the new item.
        updateLockState();
        updateDotVisibility();

        // Exactly one of the two is visible. A locked item shows the unlock panel and hides the
        // scrolling options, and an unlocked item shows the reverse.
        binding.llUnlock.getRoot().setVisibility(item.isLocked() ? VISIBLE : GONE);
        binding.scroller.setVisibility(item.isLocked() ? GONE : VISIBLE);
    }

}
