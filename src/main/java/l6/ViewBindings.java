package l6;

import android.view.View;

/** View-binding lookups (note the argument order: id, then root). */
public final class ViewBindings {
    private ViewBindings() {
    }

    /** The descendant of root with this id, or null. */
    public static View findChildViewById(int id, View root) {
        return androidx.viewbinding.ViewBindings.findChildViewById(root, id);
    }
}
