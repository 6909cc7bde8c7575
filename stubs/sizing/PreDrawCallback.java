// Stands in for Coil's ViewSizeResolver pre-draw listener, library residue.
package sizing;

import android.view.ViewTreeObserver;

public class PreDrawCallback implements ViewTreeObserver.OnPreDrawListener {
    @Override
    public boolean onPreDraw() {
        return true;
    }
}
