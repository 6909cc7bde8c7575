/*
 * Binds the shared sub-menu top bar from a view that is already inflated. bind first checks that
 * all four child ids resolve, and fails with a NullPointerException naming the missing resource if
 * one does not. It then looks each view up again and passes them, with the given view as root, to
 * the private constructor.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.switchmaterial.SwitchMaterial;

import ixvelio.app.valvotec.R;

/** The views of layout layout_sub_menu_top: a sub-menu's title, reset, on/off switch and done. */
public final class EditorSubMenuTopBinding {
    public final View root;
    public final TextView title;
    public final ImageView btnReset;
    public final SwitchMaterial switchOnOff;
    public final ImageView btnDone;

    private EditorSubMenuTopBinding(View root, TextView title, ImageView btnReset, SwitchMaterial switchOnOff,
            ImageView btnDone) {
        this.root = root;
        this.title = title;
        this.btnReset = btnReset;
        this.switchOnOff = switchOnOff;
        this.btnDone = btnDone;
    }

    public static EditorSubMenuTopBinding bind(View view) {
        int[] ids = {R.id.title, R.id.btn_reset, R.id.switch_on_off, R.id.btn_done};
        // All ids are checked before anything is built, so a partial binding is never returned.
        // When several are missing, the first in array order (title, reset, switch, done) is the
        // one reported.
        for (int id : ids) {
            if (view.findViewById(id) == null) {
                throw new NullPointerException("Missing required view with ID: "
                        + view.getResources().getResourceName(id));
            }
        }
        return new EditorSubMenuTopBinding(view, view.findViewById(R.id.title), view.findViewById(R.id.btn_reset),
                view.findViewById(R.id.switch_on_off), view.findViewById(R.id.btn_done));
    }
}
