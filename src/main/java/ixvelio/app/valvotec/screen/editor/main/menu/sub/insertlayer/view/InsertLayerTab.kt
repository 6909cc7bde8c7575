/*
 * Each of the insert sheet's four tabs carries the string resource id that TabEpoxyController
 * shows as its label.
 */
package ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.view

import ixvelio.app.valvotec.R

/** The insert sheet's tabs, with their titles. */
enum class InsertLayerTab(val titleRes: Int) {
    GALLERY(R.string.insert_layer_tab_gallery),
    GRAPHIC(R.string.insert_layer_tab_graphic),
    COLLECTION(R.string.insert_layer_tab_collection),
    STOCK(R.string.insert_layer_tab_stock)
}
