/*
 * Builds the insert sheet's pager pages from the sheet's tab list, so page count and order follow
 * that list; each position gets a new fragment of its tab's kind.
 */
package app.insertlayer

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import insertcollection.CollectionFragment
import ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.gallery.GalleryFragment
import ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.graphic.GraphicFragment
import ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.stock.StockFragment
import ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.view.InsertLayerTab

/** One page per tab of the sheet, in the sheet's tab order. */
class ViewPagerAdapter(private val sheet: InsertLayerBottomSheetFragment) : FragmentStateAdapter(sheet) {
    override fun getItemCount(): Int = sheet.tabs.size

    /**
     * The when has no else, so it compiles only while every tab value has a page here.
     */
    override fun createFragment(position: Int): Fragment = when (sheet.tabs[position]) {
        InsertLayerTab.GALLERY -> GalleryFragment()
        InsertLayerTab.GRAPHIC -> GraphicFragment()
        InsertLayerTab.COLLECTION -> CollectionFragment()
        InsertLayerTab.STOCK -> StockFragment()
    }
}
