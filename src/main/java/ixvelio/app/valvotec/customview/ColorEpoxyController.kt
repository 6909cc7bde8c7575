package ixvelio.app.valvotec.customview

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View

import com.airbnb.epoxy.EpoxyController

import ixvelio.app.valvotec.R

/** A row of colour swatches; a tap selects the colour and reports it as "#RRGGBB". */
class ColorEpoxyController : EpoxyController() {

    /** Told the colour the user tapped. */
    fun interface Callbacks {
        fun onColorSelected(color: String)
    }

    private var colors: List<String> = emptyList()
    private var callbacks: Callbacks? = null

    var selectedItem: String? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    fun setColors(colors: List<String>) {
        this.colors = colors
        requestModelBuild()
    }

    fun setCallbacks(callbacks: Callbacks?) {
        this.callbacks = callbacks
    }

    override fun buildModels() {
        colors.forEach { color ->
            val selected = color.equals(selectedItem, ignoreCase = true)
            ItemModel<View>(R.layout.item_editor_color, color to selected) { view ->
                view.background = GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    setColor(Color.parseColor(color))
                    // A thick purple ring marks the selected colour, a thin grey one the rest.
                    if (selected) setStroke(6, Color.parseColor("#7E57C2")) else setStroke(2, Color.LTGRAY)
                }
                view.contentDescription = color
                view.isSelected = selected
                view.setOnClickListener {
                    selectedItem = color
                    callbacks?.onColorSelected(color)
                }
            }.id(color).addTo(this)
        }
    }
}
