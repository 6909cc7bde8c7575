/*
 * Inflates the settings screen and keeps its root and switch. Because the constructor is private,
 * inflate is the only way to build an instance.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import ixvelio.app.valvotec.R;

/** Binding of activity_setting: the screen and its switch row's switch. */
public final class ActivitySettingBinding implements ViewBinding {
    public final LinearLayout root;
    public final SwitchMaterial switchView;

    private ActivitySettingBinding(LinearLayout root, SwitchMaterial switchView) {
        this.root = root;
        this.switchView = switchView;
    }

    public static ActivitySettingBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_setting, null, false);
        // The root is cast to LinearLayout, so the layout must keep that root type or inflate
        // throws a ClassCastException. The switch lookup likewise must find a SwitchMaterial.
        return new ActivitySettingBinding((LinearLayout) view, view.findViewById(R.id.switchView));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
