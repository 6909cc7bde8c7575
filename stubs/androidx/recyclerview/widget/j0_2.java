// RecyclerView ItemTouchHelper gesture listener (residue).
package androidx.recyclerview.widget;

import android.view.GestureDetector;

public class j0_2 extends GestureDetector.SimpleOnGestureListener {
}
