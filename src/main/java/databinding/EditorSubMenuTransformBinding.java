/*
 * Holds the transform sub-menu's views as final fields that the constructor sets once: a scroll
 * view, three LayerActionItemView entries and the top bar. It has no getRoot.
 */
package databinding;

import androidx.core.widget.NestedScrollView;

import ixvelio.app.valvotec.customview.LayerActionItemView;
import ixvelio.app.valvotec.screen.editor.main.menu.sub.EditorSubMenuTransformView;

/** The views of layout editor_sub_menu_transform. */
public final class EditorSubMenuTransformBinding {
    public final EditorSubMenuTransformView root;
    public final NestedScrollView scrollView;
    public final LayerActionItemView transform90;
    public final LayerActionItemView transformFlipHorizontal;
    public final LayerActionItemView transformFlipVertical;
    /**
     * Unlike the outline and shadow bindings, the top bar here is a ViewTopBinding. That binding
     * copies the same four views out of an EditorSubMenuTopBinding.
     */
    public final ViewTopBinding viewTop;

    public EditorSubMenuTransformBinding(EditorSubMenuTransformView root, NestedScrollView scrollView,
            LayerActionItemView transform90, LayerActionItemView transformFlipHorizontal,
            LayerActionItemView transformFlipVertical, ViewTopBinding viewTop) {
        this.root = root;
        this.scrollView = scrollView;
        this.transform90 = transform90;
        this.transformFlipHorizontal = transformFlipHorizontal;
        this.transformFlipVertical = transformFlipVertical;
        this.viewTop = viewTop;
    }
}
