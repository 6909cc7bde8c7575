package ixvelio.app.valvotec.screen.editor.main.menu.main

import android.view.View

import app.editor.menu.LayerItem

import callbacks.MenuOptionCallback

import com.airbnb.epoxy.EpoxyController

import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuBackgroundItem

import kotlin.math.min

/**
 * The main menu's layer list: one row per layer, topmost first, then the background row. A row
 * tap and its eye tap go to the callbacks as (view, layer); the eye tap passes the layer with its
 * visibility already flipped.
 */
class EditorMainMenuEpoxyController : EpoxyController() {

    private val layers = mutableListOf<LayerItem>()
    private var callbacks: MenuOptionCallback? = null

    /** The layers, topmost first; the background is not among them. */
    val items: List<LayerItem>
        get() = layers

    var backgroundItem = EditorMenuBackgroundItem(color = "#FFFFFF", title = "", layerId = View.NO_ID)
        private set

    fun setCallbacks(callbacks: MenuOptionCallback?) {
        this.callbacks = callbacks
    }

    fun addLayer(item: LayerItem, position: Int) {
        layers.add(position, item)
        requestModelBuild()
    }

    fun removeLayer(item: LayerItem) {
        layers.removeAll { it.layerId == item.layerId }
        requestModelBuild()
    }

    /** Puts the new state of a layer (or of the background) in place of the old one. */
    fun refreshLayer(item: LayerItem) {
        if (item is EditorMenuBackgroundItem) {
            backgroundItem = item
        } else {
            val index = indexOf(item)
            if (index >= 0) layers[index] = item
        }
        requestModelBuild()
    }

    fun indexOf(item: LayerItem): Int = layers.indexOfFirst { it.layerId == item.layerId }

    /** A row dragged from one place to another; the list view has already moved it. */
    fun moveLayer(from: Int, to: Int) {
        if (from !in layers.indices) return
        val item = layers.removeAt(from)
        layers.add(min(to, layers.size), item)
    }

    override fun buildModels() {
        layers.forEach { item ->
            LayerModel(item, ::onRowClick).id(item.layerId).addTo(this)
        }
        SectionModel(backgroundItem, ::onRowClick).id("background").addTo(this)
    }

    private fun onRowClick(view: View, item: LayerItem) {
        callbacks?.invoke(view, item)
    }
}
