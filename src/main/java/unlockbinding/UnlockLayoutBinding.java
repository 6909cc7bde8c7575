/*
 * Wraps the generated binding of the unlock layout and exposes its root and lock button under the
 * names the text menu reads.
 */
package unlockbinding;

import android.view.View;
import android.widget.LinearLayout;

import ixvelio.app.valvotec.customview.LayerActionItemView;

/** The views of layout layout_unlock, as the text menu reads them. */
public final class UnlockLayoutBinding {
    public final LinearLayout root;
    public final LayerActionItemView llLockBtnUnlock;

    /**
     * Only bind creates instances, so both fields come from one generated binding.
     */
    private UnlockLayoutBinding(layouts.UnlockLayoutBinding binding) {
        this.root = binding.root;
        this.llLockBtnUnlock = binding.lockButton;
    }

    public static UnlockLayoutBinding bind(View view) {
        return new UnlockLayoutBinding(layouts.UnlockLayoutBinding.bind(view));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
