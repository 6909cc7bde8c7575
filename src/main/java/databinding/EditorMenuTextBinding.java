/*
 * Holds the text menu's views, each set once by the constructor. They are a text preview, a color
 * list, the outline and shadow actions, reset and done buttons, the alignment, delete, duplicate,
 * edit text, lock, style and transform options, and the unlock layout as a nested binding. It does
 * not implement ViewBinding, so the menu view is reached through the root field.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.airbnb.epoxy.EpoxyRecyclerView;

import ixvelio.app.valvotec.customview.LayerActionItemView;
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuTextView;

import unlockbinding.UnlockLayoutBinding;

/** The views of layout editor_menu_text. */
public final class EditorMenuTextBinding {
    public final EditorMenuTextView root;
    public final ImageView btnDone;
    public final LayerActionItemView btnOutline;
    public final ImageView btnReset;
    public final LayerActionItemView btnShadow;
    public final UnlockLayoutBinding llUnlock;
    public final LayerActionItemView optionAlignment;
    public final LayerActionItemView optionDelete;
    public final LayerActionItemView optionDuplicate;
    public final LayerActionItemView optionEditText;
    public final LayerActionItemView optionLock;
    public final LayerActionItemView optionStyle;
    public final LayerActionItemView optionTransform;
    /**
     * The preview is a TextView here, where the image and background menus use an
     * EditorMenuThumbnailImageView.
     */
    public final TextView preview;
    public final EpoxyRecyclerView rvColor;
    public final NestedScrollView scroller;
    public final TextView title;

    /**
     * Nine LayerActionItemView parameters and the two ImageView buttons share one list, so a
     * swapped pair of the same type compiles but wires the wrong control.
     */
    public EditorMenuTextBinding(EditorMenuTextView root, ImageView btnDone, LayerActionItemView btnOutline,
            ImageView btnReset, LayerActionItemView btnShadow, UnlockLayoutBinding llUnlock,
            LayerActionItemView optionAlignment, LayerActionItemView optionDelete,
            LayerActionItemView optionDuplicate, LayerActionItemView optionEditText, LayerActionItemView optionLock,
            LayerActionItemView optionStyle, LayerActionItemView optionTransform, TextView preview,
            EpoxyRecyclerView rvColor, NestedScrollView scroller, TextView title) {
        this.root = root;
        this.btnDone = btnDone;
        this.btnOutline = btnOutline;
        this.btnReset = btnReset;
        this.btnShadow = btnShadow;
        this.llUnlock = llUnlock;
        this.optionAlignment = optionAlignment;
        this.optionDelete = optionDelete;
        this.optionDuplicate = optionDuplicate;
        this.optionEditText = optionEditText;
        this.optionLock = optionLock;
        this.optionStyle = optionStyle;
        this.optionTransform = optionTransform;
        this.preview = preview;
        this.rvColor = rvColor;
        this.scroller = scroller;
        this.title = title;
    }
}
