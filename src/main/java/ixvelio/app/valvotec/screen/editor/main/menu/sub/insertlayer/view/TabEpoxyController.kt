/*
 * Builds one padded TextView model per tab, in the order of the given list, and calls onTabClicked
 * with the tapped tab. The models create their views in code instead of inflating a layout.
 */
package ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.view

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel

/** The tab bar of the insert sheet: one label per tab; a tap reports the tab. */
class TabEpoxyController(
    private val tabs: List<InsertLayerTab>,
    private val onTabClicked: (InsertLayerTab) -> Unit,
) : EpoxyController() {
    /**
     * The tab list is fixed at construction, so this single build is the only one this class asks
     * for.
     */
    init {
        requestModelBuild()
    }

    override fun buildModels() {
        tabs.forEach { tab ->
            TabModel(tab, onTabClicked).id(tab.name).addTo(this)
        }
    }

    private data class TabModel(val tab: InsertLayerTab, val onClick: (InsertLayerTab) -> Unit) : EpoxyModel<TextView>() {
        /**
         * No layout resource is used, because buildView creates the TextView.
         */
        override fun getDefaultLayout(): Int = 0

        override fun buildView(parent: ViewGroup): View = TextView(parent.context).apply {
            // Gives 12 dp of horizontal and 6 dp of vertical padding, for example 36 and 18 px at
            // density 3.
            val pad = (12 * resources.displayMetrics.density).toInt()
            setPadding(pad, pad / 2, pad, pad / 2)
        }

        override fun bind(view: TextView) {
            view.setText(tab.titleRes)
            view.setOnClickListener { onClick(tab) }
        }
    }
}
