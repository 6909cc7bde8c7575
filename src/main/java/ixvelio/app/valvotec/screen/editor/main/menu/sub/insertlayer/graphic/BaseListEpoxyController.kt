package ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.graphic

import com.airbnb.epoxy.EpoxyController

/** A list of items, one of them selected; a tap on an item goes to the callbacks as (item, position). */
abstract class BaseListEpoxyController<T> : EpoxyController() {

    var items: List<T> = emptyList()
        set(value) {
            field = value
            requestModelBuild()
        }

    var selectedItem: T? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    protected var onItemClick: ((Any, Any) -> Any)? = null

    /** The tap callback, as subclasses read it. */
    protected val callbacks: ((Any, Any) -> Any)?
        get() = onItemClick

    fun setCallbacks(callbacks: (Any, Any) -> Any) {
        onItemClick = callbacks
    }
}
