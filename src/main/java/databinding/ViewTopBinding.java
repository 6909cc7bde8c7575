/*
 * Offers the same top-bar views as EditorSubMenuTopBinding under its own type. bind leaves every
 * lookup and missing-view check to EditorSubMenuTopBinding.bind, then copies the five references
 * across.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.switchmaterial.SwitchMaterial;

/** The views of layout layout_sub_menu_top, as the transform menu reads them. */
public final class ViewTopBinding {
    public final View root;
    public final TextView title;
    public final ImageView btnReset;
    public final SwitchMaterial switchOnOff;
    public final ImageView btnDone;

    /**
     * Copies references, not views, so both bindings point at the same widgets.
     */
    private ViewTopBinding(EditorSubMenuTopBinding top) {
        this.root = top.root;
        this.title = top.title;
        this.btnReset = top.btnReset;
        this.switchOnOff = top.switchOnOff;
        this.btnDone = top.btnDone;
    }

    public static ViewTopBinding bind(View view) {
        return new ViewTopBinding(EditorSubMenuTopBinding.bind(view));
    }
}
