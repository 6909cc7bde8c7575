/*
 * Builds a row of text-style cells from the items set on it and marks the cell whose id equals the
 * selected id. A "see all" cell is added only once a see-all callback has been set. Setters that
 * change what is drawn ask Epoxy for a rebuild, but setCallbacks does not, because taps read the
 * callback field when they happen.
 */
package ixvelio.app.valvotec.screen.editor.addtext

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import com.airbnb.epoxy.EpoxyController
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.customview.ItemModel
import ixvelio.app.valvotec.screen.editor.common.TextItem

/** The short row of text styles, then a "see all" cell; a tap reports the style. */
open class AddTextController : EpoxyController() {
    private var items: List<TextItem> = emptyList()
    /**
     * Null selects no cell, since no item id equals null.
     */
    private var selectedId: Int? = null
    private var callbacks: ((TextItem) -> Unit)? = null
    private var seeAllCallback: (() -> Unit)? = null

    fun setItems(items: List<TextItem>) {
        this.items = items
        requestModelBuild()
    }

    fun setSelectedId(id: Int) {
        selectedId = id
        requestModelBuild()
    }

    fun setCallbacks(callbacks: (TextItem) -> Unit) {
        this.callbacks = callbacks
    }

    fun setSeeAllCallback(callback: () -> Unit) {
        seeAllCallback = callback
        requestModelBuild()
    }

    /**
     * Each cell's Epoxy id comes from the item id, so ids must be distinct within the list.
     */
    override fun buildModels() {
        items.forEach { item ->
            val selected = item.id == selectedId
            ItemModel<TextView>(R.layout.item_text_style, item to selected) { view -> bindStyle(view, item, selected) }
                .id("style", item.id.toLong()).addTo(this)
        }
        // With no see-all callback the row ends after the styles.
        val seeAll = seeAllCallback ?: return
        ItemModel<TextView>(R.layout.item_text_style, "see_all") { view ->
            view.text = "…"
            view.background = null
            view.setOnClickListener { seeAll() }
        }.id("see_all").addTo(this)
    }

    private fun bindStyle(view: TextView, item: TextItem, selected: Boolean) {
        view.text = "Aa"
        view.applyFont(item.font, item.textStyle)
        view.letterSpacing = item.characterSpacing
        view.setTextColor(item.textColor)
        view.isSelected = selected
        view.background = GradientDrawable().apply {
            cornerRadius = 12f
            // Transparent styles sit on light grey so white text stays readable.
            setColor(if (Color.alpha(item.backgroundColor) == 0) Color.parseColor("#EEEEEE") else item.backgroundColor)
            // Only the selected cell gets a 6 px purple border.
            if (selected) setStroke(6, Color.parseColor("#7E57C2"))
        }
        // The field is read at tap time, so a callback set after binding still receives taps, and
        // with none set a tap does nothing.
        view.setOnClickListener { callbacks?.invoke(item) }
    }
}
