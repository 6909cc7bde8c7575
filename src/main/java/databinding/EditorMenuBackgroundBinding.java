/*
 * Holds the background menu's views: a preview, a color list, the replace, transform, lock and
 * delete actions, a done button, and a title inside a scroller. It also holds the unlock layout as
 * a nested binding. Unlike the activity bindings, it does not implement ViewBinding, so callers
 * reach the menu view through the root field rather than getRoot.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.airbnb.epoxy.EpoxyRecyclerView;

import ixvelio.app.valvotec.customview.LayerActionItemView;
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuBackgroundView;
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuThumbnailImageView;

import layouts.UnlockLayoutBinding;

/** The views of layout editor_menu_background. */
public final class EditorMenuBackgroundBinding {
    public final EditorMenuBackgroundView root;
    public final ImageView doneButton;
    public final LayerActionItemView btnReplace;
    /**
     * This field is a binding object, not a view, so its views are reached through its own fields.
     */
    public final UnlockLayoutBinding unlockLayout;
    public final LayerActionItemView optionDelete;
    public final LayerActionItemView optionLock;
    public final LayerActionItemView optionTransform;
    public final EditorMenuThumbnailImageView preview;
    public final EpoxyRecyclerView rvColor;
    public final NestedScrollView scroller;
    public final TextView title;

    /**
     * The four LayerActionItemView parameters are split by the unlock binding argument, so a
     * swapped pair among them compiles but wires the wrong action.
     */
    public EditorMenuBackgroundBinding(EditorMenuBackgroundView root, ImageView doneButton,
            LayerActionItemView btnReplace, UnlockLayoutBinding unlockLayout, LayerActionItemView optionDelete,
            LayerActionItemView optionLock, LayerActionItemView optionTransform,
            EditorMenuThumbnailImageView preview, EpoxyRecyclerView rvColor, NestedScrollView scroller,
            TextView title) {
        this.root = root;
        this.doneButton = doneButton;
        this.btnReplace = btnReplace;
        this.unlockLayout = unlockLayout;
        this.optionDelete = optionDelete;
        this.optionLock = optionLock;
        this.optionTransform = optionTransform;
        this.preview = preview;
        this.rvColor = rvColor;
        this.scroller = scroller;
        this.title = title;
    }
}
