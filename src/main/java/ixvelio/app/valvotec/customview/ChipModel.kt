package ixvelio.app.valvotec.customview

import android.graphics.Color
import android.widget.TextView

import ixvelio.app.valvotec.R

/** A category chip: purple with white text when selected, grey with dark text otherwise. */
class ChipModel(
    label: String,
    selected: Boolean,
    onClick: () -> Unit
) : ItemModel<TextView>(R.layout.item_editor_chip, label to selected, bind = { view ->
    view.text = label
    view.isSelected = selected
    view.setBackgroundColor(if (selected) Color.parseColor("#7E57C2") else Color.parseColor("#EEEEEE"))
    view.setTextColor(if (selected) Color.WHITE else Color.parseColor("#212121"))
    view.setOnClickListener { onClick() }
})
