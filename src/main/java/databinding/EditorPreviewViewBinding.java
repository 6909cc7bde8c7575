/*
 * Gives typed access to the editor preview layout's views. Each view is a public final field that
 * the constructor sets once from arguments the caller has already found. getRoot hands back the
 * root, typed as the custom preview view. Nothing here looks views up or checks them, so the
 * caller must find every view before it builds the binding.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import ixvelio.app.valvotec.screen.editor.main.preview.EditorPreviewView;
import ixvelio.app.valvotec.screen.editor.main.preview.layer.LayerBoundaryView;
import ixvelio.app.valvotec.screen.editor.main.preview.layer.LayerLayout;

/** Views of editor_preview_view, merged into EditorPreviewView. */
public final class EditorPreviewViewBinding implements ViewBinding {
    /**
     * Typed as EditorPreviewView rather than View, so getRoot can return it without a cast.
     */
    public final EditorPreviewView root;
    public final LayerBoundaryView bounder;
    public final View horizontalEndGuide;
    public final View horizontalGuide;
    public final View horizontalStartGuide;
    public final LayerLayout layerContainer;
    public final LinearLayout menuContainer;
    public final ImageView menuDelete;
    public final ImageView menuEdit;
    public final ImageView menuMore;
    public final View rotationGuide;
    public final View touchView;
    public final View verticalBottomGuide;
    public final View verticalGuide;
    public final View verticalTopGuide;
    public final FrameLayout viewBounder;

    /**
     * Stores each argument in the field of the same name, with no null checks. Ten parameters
     * share the plain View type, or are guides of the same type, so two swapped arguments would
     * still compile. Callers must keep this exact order.
     */
    public EditorPreviewViewBinding(EditorPreviewView root, LayerBoundaryView bounder, View horizontalEndGuide,
            View horizontalGuide, View horizontalStartGuide, LayerLayout layerContainer, LinearLayout menuContainer,
            ImageView menuDelete, ImageView menuEdit, ImageView menuMore, View rotationGuide, View touchView,
            View verticalBottomGuide, View verticalGuide, View verticalTopGuide, FrameLayout viewBounder) {
        this.root = root;
        this.bounder = bounder;
        this.horizontalEndGuide = horizontalEndGuide;
        this.horizontalGuide = horizontalGuide;
        this.horizontalStartGuide = horizontalStartGuide;
        this.layerContainer = layerContainer;
        this.menuContainer = menuContainer;
        this.menuDelete = menuDelete;
        this.menuEdit = menuEdit;
        this.menuMore = menuMore;
        this.rotationGuide = rotationGuide;
        this.touchView = touchView;
        this.verticalBottomGuide = verticalBottomGuide;
        this.verticalGuide = verticalGuide;
        this.verticalTopGuide = verticalTopGuide;
        this.viewBounder = viewBounder;
    }

    @Override
    public EditorPreviewView getRoot() {
        return root;
    }
}
