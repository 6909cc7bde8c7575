/*
 * Inflates its layout into itself as a vertical, centred column and looks up the icon, label and
 * dot once into binding. It then fills the icon and label from the layerActionIcon and
 * layerActionLabel XML attributes. Callers reach the children through binding or the two getters.
 */
package ixvelio.app.valvotec.customview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import ixvelio.app.valvotec.R

/** A menu option: an icon over a label, with a dot that marks an effect in use. */
class LayerActionItemView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    class Binding(
        @JvmField val imageView: ImageView,
        @JvmField val textView: TextView,
        @JvmField val viewDot: View
    )

    @JvmField
    val binding: Binding

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        isClickable = true
        LayoutInflater.from(context).inflate(R.layout.layer_action_item_view, this)
        // requireViewById throws when an id is missing from the layout, so a broken layout fails
        // at construction.
        binding = Binding(requireViewById(R.id.iv_icon), requireViewById(R.id.tv_label), requireViewById(R.id.view_dot))
        val a = context.obtainStyledAttributes(attrs, R.styleable.LayerActionItemView)
        // Without the attribute the icon keeps whatever the layout sets. A missing label attribute
        // leaves the text empty.
        a.getDrawable(R.styleable.LayerActionItemView_layerActionIcon)?.let { binding.imageView.setImageDrawable(it) }
        binding.textView.text = a.getString(R.styleable.LayerActionItemView_layerActionLabel)
        // The TypedArray must not be read after recycle, so every read comes before it.
        a.recycle()
    }

    fun getImageView(): ImageView = binding.imageView

    fun getTextView(): TextView = binding.textView
}
