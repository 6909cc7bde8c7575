/*
 * Shows and edits the outline of one editor layer, using a color list and size and blur sliders
 * under a top bar that has an on/off switch, a reset button and a done button. setItem must run
 * first. It stores the layer in inputItem and then either shows the layer's own outline without
 * reporting it, or gives the layer a default outline that it passes through updateOutline. Clicks
 * and slider moves go to listener objects built with this view and an index, and edits end in
 * applyEditedOutline or updateOutline. updateOutline keeps appliedOutline as the last outline it
 * was given and calls the LayerEventListener only when the outline changes and is not None on both
 * sides.
 */
package ixvelio.app.valvotec.screen.editor.main.menu.sub

import action.DoneClickListener
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import callback.LayerEventListener
import callback.MenuDoneListener
import com.airbnb.epoxy.EpoxyRecyclerView
import app.valvotec.util.DisplayHelpers
import app.valvotec.util.LayerHelpers
import app.valvotec.util.UiHelpers
import com.google.android.material.slider.Slider
import databinding.EditorSubMenuOutlineBinding
import databinding.EditorSubMenuTopBinding
import kotlin.math.min
import app.editor.menu.LayerItem
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.customview.ColorEpoxyController
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuTextItem
import ixvelio.app.valvotec.screen.editor.main.model.LayerOutline
import submenu.ColorSelectionCallbacks
import submenu.OutlineClickListener
import submenu.OutlineSliderListener
import util.OutlineUtils

class EditorSubMenuOutlineView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private var callback: LayerEventListener? = null
    internal lateinit var inputItem: LayerItem

    /**
     * Created on first use, which happens during init when the color list and its callbacks are
     * wired.
     */
    private val colorController by lazy {
        app.editor.menu.ControllerFactory.instanceZero.createColorController()
    }

    /**
     * Template for edited outlines: every field except size, blur and color comes from it, and its
     * color is used when the list has no selection.
     */
    private var currentOutline = LayerOutline.Default
    /**
     * Starts as None, so the first outline given to updateOutline that is not None counts as a
     * change.
     */
    private var appliedOutline = LayerOutline.None

    internal val binding: EditorSubMenuOutlineBinding

    /**
     * The outline last reported. The editor sets it to None each time it opens this menu, so that
     * a default given to a layer without an outline is reported.
     */
    var selectedOutline: LayerOutline
        get() = appliedOutline
        set(value) {
            appliedOutline = value
        }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.editor_sub_menu_outline, this)

        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))

        // Every required child of the inflated layout must be present
        val rvColor = ViewBindings.findChildViewById<EpoxyRecyclerView>(this, R.id.rv_color)
            ?: throw missingView(R.id.rv_color)
        val scroller = ViewBindings.findChildViewById<NestedScrollView>(this, R.id.scroller)
            ?: throw missingView(R.id.scroller)
        val sliderBlur = ViewBindings.findChildViewById<Slider>(this, R.id.slider_blur)
            ?: throw missingView(R.id.slider_blur)
        val sliderSize = ViewBindings.findChildViewById<Slider>(this, R.id.slider_size)
            ?: throw missingView(R.id.slider_size)
        val viewTopRoot = ViewBindings.findChildViewById<View>(this, R.id.view_top)
            ?: throw missingView(R.id.view_top)
        val viewTop = EditorSubMenuTopBinding.bind(viewTopRoot)

        // The binding is built by hand from the children checked above, and then the title, the
        // color list and all listeners are set up once.
        binding = EditorSubMenuOutlineBinding(this, rvColor, scroller, sliderBlur, sliderSize, viewTop).also {
            val title = context.getString(R.string.edit_layer_add_outline_title)
            it.viewTop.title.text = title

            it.rvColor.setItemSpacingDp(8)
            it.rvColor.setController(colorController)

            colorController.setCallbacks(ColorSelectionCallbacks(this, 0))

            UiHelpers.setOnClick(it.viewTop.btnReset, OutlineClickListener(this, 2))

            it.sliderSize.addOnChangeListener(OutlineSliderListener(this, 0))
            it.sliderBlur.addOnChangeListener(OutlineSliderListener(this, 1))

            UiHelpers.setOnClick(it.viewTop.switchOnOff, OutlineClickListener(this, 0))
        }
    }

    private fun setDefaultItemIfInputNone(item: LayerItem) {
        // A text item's default size is a third of its text size, truncated and capped at 8. For
        // example, text size 18 gives 6, while text size 30 gives 10, which is capped to 8.
        val defaultOutline = when (item) {
            is EditorMenuTextItem -> LayerOutline.Default.copy(
                size = min(8, item.textItem.textSize.toInt() / 3),
            )

            else -> LayerOutline.Default
        }
        // The default is stored on a copy of the layer, and that copy is what the callback
        // receives.
        inputItem = LayerHelpers.copy(item, outline = defaultOutline)

        // The controls are bound before updateOutline, so they already show the default when the
        // listener is called.
        bindOutline(defaultOutline)
        updateOutline(defaultOutline)
    }

    /**
     * Shows an existing outline without calling the listener, because appliedOutline is set equal
     * to it before any update.
     */
    private fun setItemNormal(item: LayerItem) {
        inputItem = item
        appliedOutline = item.outline
        bindOutline(appliedOutline)
    }

    fun getBinding(): EditorSubMenuOutlineBinding = binding

    fun applyEditedOutline() = with(binding) {
        viewTop.switchOnOff.isChecked = true

        // The list stores hex strings. When nothing is selected, the color of currentOutline is
        // kept.
        val color = colorController.selectedItem?.let { Color.parseColor(it) } ?: currentOutline.color
        // Slider floats are truncated, so a slider at 4.7 gives size 4.
        val size = sliderSize.value.toInt()
        val blur = sliderBlur.value.toInt()

        updateOutline(
            currentOutline.copy(
                size = size,
                blur = blur,
                color = color,
            )
        )
    }

    fun updateOutline(outline: LayerOutline) {
        // needCallback is false only when both the old and the new outline count as None, so a
        // change between two None variants is not reported.
        val needCallback = !(OutlineUtils.isNone(appliedOutline) && OutlineUtils.isNone(outline))
        val isChanged = appliedOutline != outline && needCallback

        // appliedOutline is replaced even when nothing is reported, while inputItem keeps the
        // layer given to setItem.
        appliedOutline = outline

        if (isChanged) {
            // With a callback set, a change reported before setItem fails on the uninitialized
            // lateinit inputItem.
            callback?.onOutlineChanged(inputItem, outline)
        }
    }

    fun bindOutline(outline: LayerOutline) = with(binding) {
        viewTop.switchOnOff.isChecked = !OutlineUtils.isNone(outline)

        sliderBlur.value = outline.blur.toFloat()
        sliderSize.value = outline.size.toFloat()

        // When the outline counts as None, the color list keeps its earlier selection.
        if (!OutlineUtils.isNone(outline)) {
            colorController.selectedItem = DisplayHelpers.toColorHex(outline.color)
        }
    }

    fun getCallback(): LayerEventListener? = callback

    fun setCallback(callback: LayerEventListener?) {
        this.callback = callback
    }

    fun setDoneClickListener(listener: MenuDoneListener) {
        UiHelpers.setOnClick(binding.viewTop.btnDone, DoneClickListener(3, listener, this))
    }

    /**
     * Chooses between showing the layer's outline and assigning it a default, depending on whether
     * its outline counts as None.
     */
    fun setItem(menuItem: LayerItem) {
        if (!OutlineUtils.isNone(menuItem.outline)) {
            setItemNormal(menuItem)
        } else {
            setDefaultItemIfInputNone(menuItem)
        }
    }

}
