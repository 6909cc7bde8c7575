/*
 * Shows premium plans as plain text rows and keeps which plan is selected. The product list and
 * best-plan ids are public fields set from outside, and setting them notifies nothing, so the
 * caller must refresh the adapter. A tap stores the plan, calls the selector with it and true, and
 * rebinds every row so only one shows as selected.
 */
package app.premium;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function2;

import product.PremiumProduct;

/** The plan rows; a tap selects the plan and tells the selector. */
public final class PlanAdapter extends RecyclerView.Adapter<PlanItemHolder> {
    public final Function2 selector;
    /** Ids of the best plans, marked in their rows. */
    public List<String> productIds;
    public List<PremiumProduct> products = Collections.emptyList();
    public PremiumProduct selectedProduct;

    public PlanAdapter(Function2 selector) {
        this.selector = selector;
    }

    @Override
    public PlanItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        // 16 dp of padding in pixels: on a density 2.0 screen this is 32 px.
        int pad = (int) (16 * parent.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new PlanItemHolder(row);
    }

    @Override
    public void onBindViewHolder(PlanItemHolder holder, int position) {
        PremiumProduct product = products.get(position);
        boolean best = productIds != null && productIds.contains(product.getProductId());
        // Compares by identity, so an equal but different product object is not shown as selected.
        boolean selected = product == selectedProduct;
        TextView row = (TextView) holder.view;
        row.setText(product.getPeriodLabel() + " · " + product.getRegularPrice() + (best ? " ★" : ""));
        row.setSelected(selected);
        row.setTextColor(selected ? Color.WHITE : Color.BLACK);
        row.setBackgroundColor(selected ? 0xFF6200EE : Color.WHITE);
        row.setOnClickListener(v -> {
            selectedProduct = product;
            selector.invoke(product, Boolean.TRUE);
            // Rebinding all rows clears the highlight on the previously selected row.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return products.size();
    }
}
