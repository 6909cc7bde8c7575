/*
 * Holds the shadow sub-menu's views as final fields that the constructor sets once: four shadow
 * ImageViews, a colour list, a scroll view, four sliders and the shared top bar. It has no
 * getRoot, so callers read root directly, and it does no lookup or null checking of its own.
 */
package databinding;

import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.slider.Slider;

import ixvelio.app.valvotec.customview.slider.MiddleSlider;
import ixvelio.app.valvotec.screen.editor.main.menu.sub.EditorSubMenuShadowView;

/** The views of layout editor_sub_menu_shadow. */
public final class EditorSubMenuShadowBinding {
    public final EditorSubMenuShadowView root;
    public final ImageView shadowBelow;
    public final ImageView shadowBelowLeft;
    public final ImageView shadowBelowRight;
    public final ImageView shadowRight;
    public final EpoxyRecyclerView rvColor;
    public final NestedScrollView scrollView;
    public final Slider sliderBlur;
    /**
     * sliderDirection is the only slider here typed MiddleSlider. The other three are Material
     * Slider.
     */
    public final MiddleSlider sliderDirection;
    public final Slider sliderDistance;
    public final Slider sliderIntensity;
    public final EditorSubMenuTopBinding viewTop;

    /**
     * The four shadow ImageView parameters share one type, and three parameters share the Slider
     * type, so the compiler will not catch two of them swapped. Callers must keep this order.
     */
    public EditorSubMenuShadowBinding(EditorSubMenuShadowView root, ImageView shadowBelow, ImageView shadowBelowLeft,
            ImageView shadowBelowRight, ImageView shadowRight, EpoxyRecyclerView rvColor, NestedScrollView scrollView,
            Slider sliderBlur, MiddleSlider sliderDirection, Slider sliderDistance, Slider sliderIntensity,
            EditorSubMenuTopBinding viewTop) {
        this.root = root;
        this.shadowBelow = shadowBelow;
        this.shadowBelowLeft = shadowBelowLeft;
        this.shadowBelowRight = shadowBelowRight;
        this.shadowRight = shadowRight;
        this.rvColor = rvColor;
        this.scrollView = scrollView;
        this.sliderBlur = sliderBlur;
        this.sliderDirection = sliderDirection;
        this.sliderDistance = sliderDistance;
        this.sliderIntensity = sliderIntensity;
        this.viewTop = viewTop;
    }
}
