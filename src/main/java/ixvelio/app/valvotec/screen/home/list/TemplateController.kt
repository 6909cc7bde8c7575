/*
 * Shows the items as TemplateItemView cards built in code, each bound to its template, and passes
 * the tapped TemplateItem to the callback set with setCallback.
 */
package ixvelio.app.valvotec.screen.home.list

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.graphic.BaseListEpoxyController
import ixvelio.app.valvotec.screen.home.view.TemplateItemView

/** The template cards of the list, two columns wide, in category order. */
class TemplateController : BaseListEpoxyController<TemplateItem>() {
    private var callback: ((TemplateItem) -> Unit)? = null

    fun setCallback(callback: (TemplateItem) -> Unit) {
        this.callback = callback
    }

    override fun buildModels() {
        // Ids are list positions, not template ids, so the same template at a new position counts
        // as a different model.
        items.forEachIndexed { index, item ->
            CardModel(item) { callback?.invoke(item) }
                .id(index.toLong())
                .addTo(this)
        }
    }

    private data class CardModel(val item: TemplateItem, val onClick: () -> Unit) : EpoxyModel<TemplateItemView>() {
        /**
         * No layout resource is used, because buildView creates the card.
         */
        override fun getDefaultLayout(): Int = 0

        override fun buildView(parent: ViewGroup): View = TemplateItemView(parent.context, null).apply {
            // bind() sizes the card through its layout params, so it needs them before binding.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        override fun bind(view: TemplateItemView) {
            view.item = item.template
            view.gridCol = "2"
            view.clickListener = View.OnClickListener { onClick() }
            view.bind()
            // The same listener is also set on the card root, so a tap anywhere on the card
            // reports the item.
            view.setOnClickListener(view.clickListener)
        }
    }
}
