/*
 * A RecyclerView view holder that keeps a reference to one row's root view.
 */
package app.premium;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PlanItemHolder extends RecyclerView.ViewHolder {
    public final View view;

    public PlanItemHolder(View view) {
        super(view);
        this.view = view;
    }
}
