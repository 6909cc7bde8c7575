/*
 * Holds the outline sub-menu's views as final fields that the constructor sets once. It does not
 * implement ViewBinding and has no getRoot, so callers read root directly.
 */
package databinding;

import androidx.core.widget.NestedScrollView;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.slider.Slider;

import ixvelio.app.valvotec.screen.editor.main.menu.sub.EditorSubMenuOutlineView;

/** The views of layout editor_sub_menu_outline. */
public final class EditorSubMenuOutlineBinding {
    public final EditorSubMenuOutlineView root;
    public final EpoxyRecyclerView rvColor;
    public final NestedScrollView scrollView;
    public final Slider sliderBlur;
    public final Slider sliderSize;
    /**
     * The shared top bar is held as its own binding, so its title, reset, switch and done views
     * are reached through viewTop.
     */
    public final EditorSubMenuTopBinding viewTop;

    public EditorSubMenuOutlineBinding(EditorSubMenuOutlineView root, EpoxyRecyclerView rvColor,
            NestedScrollView scrollView, Slider sliderBlur, Slider sliderSize, EditorSubMenuTopBinding viewTop) {
        this.root = root;
        this.rvColor = rvColor;
        this.scrollView = scrollView;
        this.sliderBlur = sliderBlur;
        this.sliderSize = sliderSize;
        this.viewTop = viewTop;
    }
}
