package ixvelio.app.valvotec.screen.editor.main.menu.main

import android.view.View

import app.editor.menu.LayerItem

import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.customview.ItemModel
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuBackgroundItem

/** The background's row, always last in the layer list; it cannot be dragged or swiped away. */
class SectionModel(
    val item: EditorMenuBackgroundItem,
    onClick: (View, LayerItem) -> Unit
) : ItemModel<View>(R.layout.item_editor_layer, item, bind = { view -> LayerModel.bindRow(view, item, onClick) })
