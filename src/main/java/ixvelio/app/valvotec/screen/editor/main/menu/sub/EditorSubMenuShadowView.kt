/*
 * Shows and edits the shadow of one editor layer, using four direction icons, a color list and
 * intensity, blur, distance and direction sliders under a top bar that has an on/off switch, a
 * reset button and a done button. setItem must run first. It stores the layer in inputItem and
 * then either shows the layer's own shadow without reporting it, or gives the layer a default
 * shadow that applyShadow both binds and reports. Clicks and slider moves go to listener objects
 * built with this view and an index, and edits end in applyShadow, applyEditedShadow or
 * updateShadow. updateShadow keeps appliedShadow as the last shadow it was given and calls the
 * LayerEventListener with inputItem and the new shadow when it changes.
 */
package ixvelio.app.valvotec.screen.editor.main.menu.sub

import action.DoneClickListener
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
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
import databinding.EditorSubMenuShadowBinding
import databinding.EditorSubMenuTopBinding
import app.editor.menu.LayerItem
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.customview.ColorEpoxyController
import ixvelio.app.valvotec.customview.slider.MiddleSlider
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuTextItem
import ixvelio.app.valvotec.screen.editor.main.model.LayerShadow
import submenu.ColorSelectionCallbacks
import submenu.ShadowClickListener
import submenu.ShadowSliderListener

class EditorSubMenuShadowView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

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
     * Template for edited shadows: every field except intensity, blur, color, distance and
     * direction comes from it, and its color is used when the list has no selection. Only
     * setItemNormal replaces it, so a layer given a default keeps whatever value was here before,
     * which is BelowRight on first use.
     */
    internal var currentShadow = LayerShadow.BelowRight
    /**
     * Starts as None, so the first shadow given to updateShadow that counts as a real shadow is
     * reported.
     */
    private var appliedShadow = LayerShadow.None

    internal val binding: EditorSubMenuShadowBinding

    /**
     * The shadow last reported. The editor sets it to None each time it opens this menu, so that a
     * default given to a layer without a shadow is reported.
     */
    var selectedShadow: LayerShadow
        get() = appliedShadow
        set(value) {
            appliedShadow = value
        }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.editor_sub_menu_shadow, this)

        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))

        // Every required child of the inflated layout must be present
        val shadowBelow = ViewBindings.findChildViewById<ImageView>(this, R.id.ic_shadow_below)
            ?: throw missingView(R.id.ic_shadow_below)
        val shadowBelowLeft = ViewBindings.findChildViewById<ImageView>(this, R.id.ic_shadow_below_left)
            ?: throw missingView(R.id.ic_shadow_below_left)
        val shadowBelowRight = ViewBindings.findChildViewById<ImageView>(this, R.id.ic_shadow_below_right)
            ?: throw missingView(R.id.ic_shadow_below_right)
        val shadowRight = ViewBindings.findChildViewById<ImageView>(this, R.id.ic_shadow_right)
            ?: throw missingView(R.id.ic_shadow_right)
        val rvColor = ViewBindings.findChildViewById<EpoxyRecyclerView>(this, R.id.rv_color)
            ?: throw missingView(R.id.rv_color)
        val scroller = ViewBindings.findChildViewById<NestedScrollView>(this, R.id.scroller)
            ?: throw missingView(R.id.scroller)
        val sliderBlur = ViewBindings.findChildViewById<Slider>(this, R.id.slider_blur)
            ?: throw missingView(R.id.slider_blur)
        val sliderDirection = ViewBindings.findChildViewById<MiddleSlider>(this, R.id.slider_direction)
            ?: throw missingView(R.id.slider_direction)
        val sliderDistance = ViewBindings.findChildViewById<Slider>(this, R.id.slider_distance)
            ?: throw missingView(R.id.slider_distance)
        val sliderIntensity = ViewBindings.findChildViewById<Slider>(this, R.id.slider_intensity)
            ?: throw missingView(R.id.slider_intensity)
        val viewTopRoot = ViewBindings.findChildViewById<View>(this, R.id.view_top)
            ?: throw missingView(R.id.view_top)
        val viewTop = EditorSubMenuTopBinding.bind(viewTopRoot)

        // The binding is built by hand from the children checked above, and then the title, the
        // color list and all listeners are set up once.
        binding = EditorSubMenuShadowBinding(
            this, shadowBelow, shadowBelowLeft, shadowBelowRight, shadowRight, rvColor, scroller,
            sliderBlur, sliderDirection, sliderDistance, sliderIntensity, viewTop,
        ).also {
            val title = context.getString(R.string.edit_layer_add_shadow_title)
            it.viewTop.title.text = title

            it.rvColor.setItemSpacingDp(8)
            it.rvColor.setController(colorController)

            colorController.setCallbacks(ColorSelectionCallbacks(this, 1))

            UiHelpers.setOnClick(it.shadowBelow, ShadowClickListener(this, 2))
            UiHelpers.setOnClick(it.shadowRight, ShadowClickListener(this, 3))
            UiHelpers.setOnClick(it.shadowBelowRight, ShadowClickListener(this, 4))
            UiHelpers.setOnClick(it.shadowBelowLeft, ShadowClickListener(this, 5))
            UiHelpers.setOnClick(it.viewTop.btnReset, ShadowClickListener(this, 6))

            it.sliderIntensity.addOnChangeListener(ShadowSliderListener(this, 0))
            it.sliderBlur.addOnChangeListener(ShadowSliderListener(this, 1))
            it.sliderDistance.addOnChangeListener(ShadowSliderListener(this, 2))
            // The direction slider is a MiddleSlider, so its listener is added to its
            // onChangeListeners list instead of through addOnChangeListener.
            it.sliderDirection.onChangeListeners.add(ShadowSliderListener(this, 3))

            UiHelpers.setOnClick(it.viewTop.switchOnOff, ShadowClickListener(this, 0))
        }
    }

    private fun setDefaultItemIfInputNone(item: LayerItem) {
        // A text item's default is BelowRight moved to distance 10, and every other layer gets
        // BelowRight unchanged.
        val defaultShadow = when (item) {
            is EditorMenuTextItem -> LayerShadow.BelowRight.copy(
                distance = 10.0f,
            )

            else -> LayerShadow.BelowRight
        }

        // The default is stored on a copy of the layer, and that copy is what the callback
        // receives.
        inputItem = LayerHelpers.copy(item, shadow = defaultShadow)

        // Binds and reports the default in one step, and leaves currentShadow as it was.
        applyShadow(inputItem.shadow)
    }

    private fun setItemNormal(item: LayerItem) {
        inputItem = item
        // The current and applied shadows both take the layer's shadow, so binding shows it and no
        // callback fires.
        currentShadow = item.shadow
        appliedShadow = item.shadow
        bindShadow(item.shadow)
    }

    fun getBinding(): EditorSubMenuShadowBinding = binding

    fun applyShadow(shadow: LayerShadow) {
        // The controls are set before the listener is told, so they already show the shadow when
        // it is called.
        bindShadow(shadow)
        updateShadow(shadow)
    }

    fun applyEditedShadow() = with(binding) {
        viewTop.switchOnOff.isChecked = true

        // Intensity and blur are truncated to whole numbers, so a slider at 12.9 gives 12, while
        // distance and direction stay as Float values.
        val intensity = sliderIntensity.value.toInt()
        val blur = sliderBlur.value.toInt()
        // The list stores hex strings. When nothing is selected, the color of currentShadow is
        // kept.
        val color = colorController.selectedItem?.let { Color.parseColor(it) } ?: currentShadow.color
        val distance = sliderDistance.value
        val direction = sliderDirection.value

        updateShadow(
            currentShadow.copy(
                intensity = intensity,
                blur = blur,
                color = color,
                distance = distance,
                direction = direction,
            )
        )
    }

    fun applyEditedShadowOrElse(orElse: () -> Unit) {
        // orElse runs in place of applying the slider values whenever UiHelpers.isNoShadow reports false for the
        // shadow last applied.
        if (!UiHelpers.isNoShadow(appliedShadow)) {
            orElse.invoke()
        } else {
            applyEditedShadow()
        }
    }

    fun updateShadow(shadow: LayerShadow) {
        // When UiHelpers.isNoShadow is true for both the applied and the new shadow, no callback fires, even if
        // their other fields differ.
        val needCallback = !(UiHelpers.isNoShadow(appliedShadow) && UiHelpers.isNoShadow(shadow))
        val isChanged = appliedShadow != shadow && needCallback

        // appliedShadow is replaced even when nothing is reported. inputItem is not replaced, so
        // every report carries the layer given to setItem.
        appliedShadow = shadow

        if (isChanged) {
            // With a callback set, a change reported before setItem fails on the uninitialized
            // lateinit inputItem.
            callback?.onShadowChanged(inputItem, shadow)
        }
    }

    fun bindShadow(shadow: LayerShadow) = with(binding) {
        viewTop.switchOnOff.isChecked = !UiHelpers.isNoShadow(shadow)

        // Each icon is selected only when its preset's id matches, so a shadow whose id matches
        // none of the four presets leaves all four icons cleared.
        shadowBelow.isSelected = shadow.id == LayerShadow.Below.id
        shadowRight.isSelected = shadow.id == LayerShadow.Right.id
        shadowBelowRight.isSelected = shadow.id == LayerShadow.BelowRight.id
        shadowBelowLeft.isSelected = shadow.id == LayerShadow.BelowLeft.id

        sliderBlur.value = shadow.blur.toFloat()
        sliderIntensity.value = shadow.intensity.toFloat()

        // Distance and direction are already Float in the model, so they are set without
        // conversion.
        sliderDistance.value = shadow.distance
        sliderDirection.value = shadow.direction

        // The color list keeps its previous selection when UiHelpers.isNoShadow is true for the shadow.
        if (!UiHelpers.isNoShadow(shadow)) {
            colorController.selectedItem = DisplayHelpers.toColorHex(shadow.color)
        }
    }

    fun getCallback(): LayerEventListener? = callback

    fun setCallback(callback: LayerEventListener?) {
        this.callback = callback
    }

    fun setDoneClickListener(listener: MenuDoneListener) {
        UiHelpers.setOnClick(binding.viewTop.btnDone, DoneClickListener(4, listener, this))
    }

    fun setItem(menuItem: LayerItem) {
        // A layer whose shadow counts as no shadow gets a default, which is reported. Any other
        // layer is shown without a report.
        if (!UiHelpers.isNoShadow(menuItem.shadow)) {
            setItemNormal(menuItem)
        } else {
            setDefaultItemIfInputNone(menuItem)
        }
    }

}
