/*
 * Builds one padded TextView chip per category from the inherited items list. The chip equal to
 * the inherited selectedItem gets white text on purple; the others get black text on light gray. A
 * tap only calls the callback, because this class never changes the selection itself.
 */
package ixvelio.app.valvotec.screen.home.list

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModel
import ixvelio.app.valvotec.data.HomeTemplateCategory
import ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.graphic.BaseListEpoxyController

/** The category chips of the template list; the selected chip is highlighted. */
class TemplateCategoryController : BaseListEpoxyController<HomeTemplateCategory>() {
    private var callback: ((HomeTemplateCategory) -> Unit)? = null

    fun setCallback(callback: (HomeTemplateCategory) -> Unit) {
        this.callback = callback
    }

    override fun buildModels() {
        // Selection is tested with ==, which calls equals rather than comparing identity.
        items.forEach { category ->
            ChipModel(category, category == selectedItem) { callback?.invoke(category) }
                .id(category.id)
                .addTo(this)
        }
    }

    private data class ChipModel(
        val category: HomeTemplateCategory,
        val selected: Boolean,
        val onClick: () -> Unit,
    ) : EpoxyModel<TextView>() {
        override fun getDefaultLayout(): Int = 0

        override fun buildView(parent: ViewGroup): View = TextView(parent.context).apply {
            val pad = (12 * resources.displayMetrics.density).toInt()
            setPadding(pad, pad / 2, pad, pad / 2)
        }

        override fun bind(view: TextView) {
            // A category without a title shows its id instead.
            view.text = category.title ?: category.id
            view.isSelected = selected
            view.setTextColor(if (selected) Color.WHITE else Color.BLACK)
            // The colours are ARGB with full alpha; toInt keeps the bit pattern of the Long
            // literal.
            view.setBackgroundColor(if (selected) 0xFF6200EE.toInt() else 0xFFEEEEEE.toInt())
            view.setOnClickListener { onClick() }
        }
    }
}
