// Stands in for androidx.core's EditorInfoCompat.Api30Impl, library residue.
package b3;

import android.view.inputmethod.EditorInfo;

public final class b_2 {
    private b_2() {
    }

    public static void a(EditorInfo info, CharSequence text) {
        info.setInitialSurroundingText(text);
    }
}
