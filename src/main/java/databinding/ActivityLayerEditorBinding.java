/*
 * Collects the layer editor's views: the toolbar with back, undo, redo and save, the preview area
 * and its thumbnail, the main, background, image and text menu views with their menu layout, and
 * the outline, shadow and transform sub-menus. All fields are final and set once by the
 * constructor, which takes them in declaration order. Nothing here inflates or finds views, so the
 * caller must pass each one. getRoot narrows its return to ConstraintLayout, so callers get the
 * concrete root without a cast.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuBackgroundView;
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuImageView;
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuLayout;
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuMainView;
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuTextView;
import ixvelio.app.valvotec.screen.editor.main.menu.sub.EditorSubMenuOutlineView;
import ixvelio.app.valvotec.screen.editor.main.menu.sub.EditorSubMenuShadowView;
import ixvelio.app.valvotec.screen.editor.main.menu.sub.EditorSubMenuTransformView;
import ixvelio.app.valvotec.screen.editor.main.preview.EditorPreviewLayout;
import ixvelio.app.valvotec.screen.editor.main.preview.EditorPreviewView;

/** Views of activity_layer_editor. */
public final class ActivityLayerEditorBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView back;
    public final EditorPreviewView layerPreview;
    public final EditorPreviewLayout layerPreviewContainer;
    public final ShapeableImageView layerPreviewThumbnail;
    /**
     * Each menu field keeps its own view type, so caller code reaches menu-specific methods
     * through the binding without casting.
     */
    public final EditorMenuBackgroundView menuBackground;
    public final EditorMenuImageView menuImage;
    public final EditorMenuLayout menuLayout;
    public final EditorMenuMainView menuMain;
    public final EditorMenuTextView menuText;
    public final ImageView redo;
    public final TextView save;
    public final EditorSubMenuOutlineView subMenuOutline;
    public final EditorSubMenuShadowView subMenuShadow;
    public final EditorSubMenuTransformView subMenuTransform;
    public final Toolbar toolbar;
    public final ImageView undo;
    /**
     * viewPreviewOuter is held as a plain View, so only View methods are available on it without a
     * cast.
     */
    public final View viewPreviewOuter;

    /**
     * back, redo and undo are all ImageView parameters, so passing two of them in the wrong order
     * still compiles but binds the wrong button to each field.
     */
    public ActivityLayerEditorBinding(ConstraintLayout root, ImageView back, EditorPreviewView layerPreview,
            EditorPreviewLayout layerPreviewContainer, ShapeableImageView layerPreviewThumbnail,
            EditorMenuBackgroundView menuBackground, EditorMenuImageView menuImage, EditorMenuLayout menuLayout,
            EditorMenuMainView menuMain, EditorMenuTextView menuText, ImageView redo, TextView save,
            EditorSubMenuOutlineView subMenuOutline, EditorSubMenuShadowView subMenuShadow,
            EditorSubMenuTransformView subMenuTransform, Toolbar toolbar, ImageView undo, View viewPreviewOuter) {
        this.root = root;
        this.back = back;
        this.layerPreview = layerPreview;
        this.layerPreviewContainer = layerPreviewContainer;
        this.layerPreviewThumbnail = layerPreviewThumbnail;
        this.menuBackground = menuBackground;
        this.menuImage = menuImage;
        this.menuLayout = menuLayout;
        this.menuMain = menuMain;
        this.menuText = menuText;
        this.redo = redo;
        this.save = save;
        this.subMenuOutline = subMenuOutline;
        this.subMenuShadow = subMenuShadow;
        this.subMenuTransform = subMenuTransform;
        this.toolbar = toolbar;
        this.undo = undo;
        this.viewPreviewOuter = viewPreviewOuter;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
