package ixvelio.app.valvotec.screen.home.view

import delegates.ObservableValue
import kotlin.reflect.KProperty

/** One property of [HomeEpoxyController] (by [index]); setting it rebuilds the feed. */
class HomeControllerProperty(
    initialValue: Any?,
    private val controller: HomeEpoxyController,
    @JvmField val index: Int
) : ObservableValue(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: Any?, newValue: Any?) {
        controller.requestModelBuild()
    }
}
