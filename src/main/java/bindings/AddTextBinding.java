package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import ixvelio.app.valvotec.R;

/** Binding of activity_setting: the screen and its switch row's switch. */
public final class AddTextBinding implements ViewBinding {
    public final LinearLayout root;
    public final SwitchMaterial switchView;

    private AddTextBinding(LinearLayout root, SwitchMaterial switchView) {
        this.root = root;
        this.switchView = switchView;
    }

    public static AddTextBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_setting, null, false);
        return new AddTextBinding((LinearLayout) view, view.findViewById(R.id.switchView));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
