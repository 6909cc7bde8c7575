/*
 * Gives typed access to the cut-out refine screen's views: undo, redo, back and preview buttons,
 * the brush tab row and size slider, the original and cut-out images, the minimap and the
 * RemoveBackgroundEditorView pad. Every view is a public final field that the constructor sets
 * once, with no lookup or checks. getRoot returns the ConstraintLayout root widened to View.
 */
package databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.slider.Slider;
import com.google.android.material.tabs.TabLayout;

import ixvelio.app.valvotec.customview.MiniMapImageView;
import ixvelio.app.valvotec.screen.removebg.customview.RemoveBackgroundEditorView;

/** Views of fragment_remove_background_main_editor, the cut-out refine editor. */
public final class FragmentRemoveBackgroundMainEditorBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageButton back;
    public final View blockView;
    public final View brushSize;
    public final ImageView btnCrop;
    public final ImageView btnRefresh;
    public final TextView btnRetry;
    public final ShapeableImageView cutoutImage;
    public final MiniMapImageView minimap;
    public final ShapeableImageView originalImage;
    public final ImageButton preview;
    public final ImageButton redo;
    public final TextView save;
    public final Slider slider;
    public final TabLayout tabLayout;
    public final TextView tvCutoutLayer;
    public final ImageButton undo;
    public final RemoveBackgroundEditorView vSnapPad;

    /**
     * Takes eighteen arguments, many sharing a type (four ImageButton, three TextView, two View,
     * two ImageView, two ShapeableImageView). A swapped pair therefore compiles, and each argument
     * is stored exactly as given.
     */
    public FragmentRemoveBackgroundMainEditorBinding(ConstraintLayout root, ImageButton back, View blockView, View brushSize,
                                                     ImageView btnCrop, ImageView btnRefresh, TextView btnRetry,
                                                     ShapeableImageView cutoutImage, MiniMapImageView minimap,
                                                     ShapeableImageView originalImage, ImageButton preview, ImageButton redo,
                                                     TextView save, Slider slider, TabLayout tabLayout, TextView tvCutoutLayer,
                                                     ImageButton undo, RemoveBackgroundEditorView vSnapPad) {
        this.root = root;
        this.back = back;
        this.blockView = blockView;
        this.brushSize = brushSize;
        this.btnCrop = btnCrop;
        this.btnRefresh = btnRefresh;
        this.btnRetry = btnRetry;
        this.cutoutImage = cutoutImage;
        this.minimap = minimap;
        this.originalImage = originalImage;
        this.preview = preview;
        this.redo = redo;
        this.save = save;
        this.slider = slider;
        this.tabLayout = tabLayout;
        this.tvCutoutLayer = tvCutoutLayer;
        this.undo = undo;
        this.vSnapPad = vSnapPad;
    }

    /**
     * ViewBinding callers get a plain View. Read the root field when the ConstraintLayout type is
     * needed.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
