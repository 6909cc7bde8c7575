/*
 * Builds one swatch model per listed colour and then one trailing rainbow tile. Both setColors and
 * the selectedItem setter request a rebuild, so the rings always follow the latest list and
 * selection. A tap, or a colour returned from the picker, sets selectedItem first and only then
 * tells the callbacks. Each swatch is keyed by its colour string, and its ItemModel data is the
 * (colour, selected) pair, so a swatch whose selection did not change is not drawn again.
 */
package ixvelio.app.valvotec.customview

import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import app.valvotec.util.AppHelpers
import com.airbnb.epoxy.EpoxyController

import ixvelio.app.valvotec.R

/** A row of colour swatches; a tap selects the colour and reports it as "#RRGGBB". */
class ColorEpoxyController : EpoxyController() {

    /** Told the colour the user tapped. */
    fun interface Callbacks {
        fun onColorSelected(color: String)
    }

    /**
     * Each entry must be a string that Color.parseColor accepts; any other string makes parseColor
     * throw when its swatch is bound.
     */
    private var colors: List<String> = emptyList()
    private var callbacks: Callbacks? = null

    /**
     * Matched ignoring case, so a selection of "#ff0000" still rings a listed "#FF0000".
     */
    var selectedItem: String? = null
        set(value) {
            field = value
            // The rebuild moves the ring to the new colour. It runs whether the value comes from a
            // tap or is set from outside.
            requestModelBuild()
        }

    fun setColors(colors: List<String>) {
        this.colors = colors
        requestModelBuild()
    }

    /**
     * With null callbacks, taps still move the selection but nothing is reported.
     */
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
                    // The selection is set before the report, so a callback that reads
                    // selectedItem already sees the tapped colour.
                    selectedItem = color
                    callbacks?.onColorSelected(color)
                }
            }.id(color).addTo(this)
        }
        // A last rainbow tile opens the colour wheel for any other colour.
        ItemModel<View>(R.layout.item_editor_color, null) { view ->
            view.background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                gradientType = GradientDrawable.SWEEP_GRADIENT
                // Red is both the first and last stop, so the sweep has no visible seam where it
                // wraps round.
                setColors(intArrayOf(Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED))
            }
            view.contentDescription = view.context.getString(R.string.color_more)
            view.setOnClickListener {
                // Walks the ContextWrapper chain out from the view's context. first() throws if no
                // AppCompatActivity is found.
                val activity = generateSequence(view.context) { (it as? ContextWrapper)?.baseContext }
                    .filterIsInstance<AppCompatActivity>().first()
                AppHelpers.showColorPicker(activity.supportFragmentManager, activity) { picked ->
                    val color = app.valvotec.util.DisplayHelpers.toColorHex(picked)
                    // If the picked hex matches a listed swatch, ignoring case, that swatch shows
                    // as selected after the rebuild.
                    selectedItem = color
                    callbacks?.onColorSelected(color)
                }
            }
        }.id("more_colors").addTo(this)
    }
}
