// Stands in for androidx.cardview's RoundRectDrawable, library residue.
package cardshadow;

import android.graphics.Rect;

public class ShadowDrawable {
    public float padding;
    public boolean insetForPadding;
    public boolean insetForRadius;
    public float radius;

    public void updateBounds(Rect bounds) {
    }

    public void invalidateSelf() {
    }
}
