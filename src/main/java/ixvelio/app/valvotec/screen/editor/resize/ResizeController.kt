/*
 * Lists the resize templates as TextView items and highlights the one whose id matches
 * selectedTemplate. Setting the items or the selection requests a model rebuild. A tap does two
 * things: it sets the selection, which rebuilds the list with the new highlight, and it passes the
 * template to the callback set with setCallback.
 */
package ixvelio.app.valvotec.screen.editor.resize

import android.widget.TextView
import com.airbnb.epoxy.EpoxyController
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.customview.ItemModel
import ixvelio.app.valvotec.data.template.Template

/** The resize screen's sizes; a tap selects one and reports it. */
class ResizeController : EpoxyController() {
    private var items: List<Template> = emptyList()
    private var callback: ((Template) -> Unit)? = null

    var selectedTemplate: Template? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    fun setItems(items: List<Template>) {
        this.items = items
        requestModelBuild()
    }

    fun setCallback(callback: (Template) -> Unit) {
        this.callback = callback
    }

    override fun buildModels() {
        items.forEach { template ->
            val selected = template.id == selectedTemplate?.id
            ItemModel<TextView>(R.layout.item_resize_template, template to selected) { view ->
                view.text = title(view, template)
                view.isSelected = selected
                view.setTextColor(view.context.getColor(if (selected) R.color.purple_400 else R.color.gray))
                view.setOnClickListener {
                    // The selection is set before the callback runs, so the highlight moves even
                    // when no callback has been set.
                    selectedTemplate = template
                    callback?.invoke(template)
                }
            }.id(template.id).addTo(this)
        }
    }

    /** The title, else the string named by titleIdName, else the size, e.g. "1080x1350". */
    private fun title(view: TextView, template: Template): String {
        // A non-null title wins, even when it is empty.
        template.title?.let { return it }
        val resources = view.resources
        // getIdentifier returns 0 for an unknown name; that case and a null titleIdName both fall
        // through to the size label.
        val id = template.titleIdName?.let { resources.getIdentifier(it, "string", view.context.packageName) } ?: 0
        return if (id != 0) resources.getString(id) else "${template.aspectRatio.width}x${template.aspectRatio.height}"
    }
}
