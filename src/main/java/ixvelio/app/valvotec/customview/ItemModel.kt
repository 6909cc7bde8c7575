package ixvelio.app.valvotec.customview

import android.view.View

import com.airbnb.epoxy.EpoxyModel

/**
 * A list row built in code: [bind] draws the row inflated from [layout]. Rows with equal [data]
 * are not drawn again. In a grid a row takes [spanSize] columns (0: the whole width).
 */
open class ItemModel<V : View>(
    private val layout: Int,
    val data: Any?,
    private val spanSize: Int = 0,
    private val bind: (V) -> Unit
) : EpoxyModel<V>() {

    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int =
        if (spanSize > 0) spanSize else totalSpanCount

    override fun getDefaultLayout(): Int = layout

    /** A view type of its own, apart from other models that share the layout in a view pool. */
    override fun getViewType(): Int = -layout

    override fun bind(view: V) = bind.invoke(view)

    override fun equals(other: Any?): Boolean =
        other is ItemModel<*> && super.equals(other) && other.data == data

    override fun hashCode(): Int = 31 * super.hashCode() + (data?.hashCode() ?: 0)
}
