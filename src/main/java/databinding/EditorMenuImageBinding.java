/*
 * Holds the image menu's views, each set once by the constructor. They are a preview, a color
 * list, the outline, shadow and replace actions, reset and done buttons, a sample section with its
 * own replace and delete, the delete, duplicate, lock and transform options, and the unlock layout
 * as a nested binding. It does not implement ViewBinding, so the menu view is reached through the
 * root field.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.airbnb.epoxy.EpoxyRecyclerView;

import ixvelio.app.valvotec.customview.LayerActionItemView;
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuImageView;
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuThumbnailImageView;

import layouts.UnlockLayoutBinding;

/** The views of layout editor_menu_image. */
public final class EditorMenuImageBinding {
    public final EditorMenuImageView root;
    public final ImageView doneButton;
    public final LayerActionItemView btnOutline;
    public final LayerActionItemView btnReplace;
    /**
     * btnReset is a plain ImageView, unlike the action item views around it.
     */
    public final ImageView btnReset;
    public final LayerActionItemView btnSampleReplace;
    public final LayerActionItemView btnShadow;
    /**
     * sampleLayout is a separate field from btnSampleReplace and optionSampleDelete. The binding
     * does not link their visibility, so showing or hiding the sample section is left to the
     * caller.
     */
    public final LinearLayout sampleLayout;
    public final UnlockLayoutBinding unlockLayout;
    public final LayerActionItemView optionDelete;
    public final LayerActionItemView optionDuplicate;
    public final LayerActionItemView optionLock;
    public final LayerActionItemView optionSampleDelete;
    public final LayerActionItemView optionTransform;
    public final EditorMenuThumbnailImageView preview;
    public final EpoxyRecyclerView rvColor;
    public final NestedScrollView scroller;
    public final TextView title;

    /**
     * Nine LayerActionItemView parameters are spread through the list, so a swapped pair compiles
     * but wires the wrong action.
     */
    public EditorMenuImageBinding(EditorMenuImageView root, ImageView doneButton, LayerActionItemView btnOutline,
            LayerActionItemView btnReplace, ImageView btnReset, LayerActionItemView btnSampleReplace,
            LayerActionItemView btnShadow, LinearLayout sampleLayout, UnlockLayoutBinding unlockLayout,
            LayerActionItemView optionDelete, LayerActionItemView optionDuplicate, LayerActionItemView optionLock,
            LayerActionItemView optionSampleDelete, LayerActionItemView optionTransform,
            EditorMenuThumbnailImageView preview, EpoxyRecyclerView rvColor, NestedScrollView scroller,
            TextView title) {
        this.root = root;
        this.doneButton = doneButton;
        this.btnOutline = btnOutline;
        this.btnReplace = btnReplace;
        this.btnReset = btnReset;
        this.btnSampleReplace = btnSampleReplace;
        this.btnShadow = btnShadow;
        this.sampleLayout = sampleLayout;
        this.unlockLayout = unlockLayout;
        this.optionDelete = optionDelete;
        this.optionDuplicate = optionDuplicate;
        this.optionLock = optionLock;
        this.optionSampleDelete = optionSampleDelete;
        this.optionTransform = optionTransform;
        this.preview = preview;
        this.rvColor = rvColor;
        this.scroller = scroller;
        this.title = title;
    }
}
