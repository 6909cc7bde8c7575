package ixvelio.app.valvotec.customview.slider

import android.content.Context
import android.util.AttributeSet

import com.google.android.material.slider.Slider

/** A slider whose range is centred on zero; its listeners are kept in [onChangeListeners]. */
class MiddleSlider(context: Context, attrs: AttributeSet?) : Slider(context, attrs) {

    val onChangeListeners: MutableList<Slider.OnChangeListener> = mutableListOf()

    init {
        addOnChangeListener { slider, value, fromUser ->
            onChangeListeners.forEach { it.onValueChange(slider, value, fromUser) }
        }
    }
}
