package l6;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** View-binding lookups. */
public final class a_2 {
    private a_2() {
    }

    /** The descendant of root with this id, or null. */
    public static View e(int id, View root) {
        return ViewBindings.findChildViewById(root, id);
    }
}
