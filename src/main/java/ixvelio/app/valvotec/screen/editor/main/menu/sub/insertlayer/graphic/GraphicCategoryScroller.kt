/*
 * A two-argument callback whose `kind` fixes its role. With `kind` 0 it takes a category and its
 * position, finds the first and last graphic items with that category id, and scrolls the graphic
 * grid near their middle. It scrolls smoothly when the click is within one place of the currently
 * selected category, and jumps otherwise. Any other `kind` passes the clicked item to
 * `panel.selectGraphic`.
 */
package ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.graphic

import androidx.recyclerview.widget.GridLayoutManager

import ixvelio.app.valvotec.data.editor.GraphicCategory
import ixvelio.app.valvotec.data.editor.GraphicItem

import kotlin.jvm.internal.Lambda

class GraphicCategoryScroller(private val panel: GraphicLayerPanel<*, *>, private val kind: Int) :
    Lambda<Any>(2), (Any, Any) -> Any {

    // kind 0 handles a category click, any other kind a graphic item click
    override operator fun invoke(p1: Any, p2: Any): Any {
        if (kind == 0) {
            val category: GraphicCategory = p1 as GraphicCategory
            val position: Int = p2 as Int
            // Cleared before any scroll starts; nothing in this method sets it back to true.
            panel.isScrollSyncEnabled = false
            val selectedCategory = panel.categoryAdapter().selectedItem as GraphicCategory?
            val selectedPosition: Int
            // Falls back to 0 both when nothing is selected and when `indexOf` gives -1 because
            // the selection is no longer in the list.
            selectedPosition = if (selectedCategory != null) {
                val previousCategoryPosition = panel.categoryAdapter().items.indexOf(selectedCategory)
                if (previousCategoryPosition < 0) {
                    0
                } else previousCategoryPosition
            } else 0
            val layoutManager = panel.graphicRecyclerView().layoutManager as GridLayoutManager
            val spanCount: Int = layoutManager.spanCount
            var lastCategoryPosition : Int = -1
            val items = panel.graphicAdapter().items
            // Walks backward from past the end, so the first match is the last item of the
            // category. After `previous()`, `nextIndex()` is that item's own index: a match at 7
            // gives 7.
            val l = items.listIterator(items.size)
            while (l.hasPrevious()){
                if ((l.previous() as GraphicItem).category == category.id){
                    lastCategoryPosition = l.nextIndex()
                    break
                }
            }
            // If no item has this category id, nothing scrolls.
            if (lastCategoryPosition >= 0) {
                var firstCategoryPosition: Int = -1
                var currentCategoryPosition : Int = 0
                val k = panel.graphicAdapter().items.iterator()

                // Forward scan in which the counter equals the index of the item just read.
                while (k.hasNext()) {
                    if ((k.next() as GraphicItem).category == category.id) {
                        firstCategoryPosition = currentCategoryPosition
                        break
                    }
                    currentCategoryPosition += 1
                }

                // Example: items 8..15 with 4 spans give target 11 and scroll position 7.
                if (firstCategoryPosition >= 0) {
                    // middle of the category's items, moved back by one row
                    val target = (firstCategoryPosition + lastCategoryPosition) / 2
                    // Kept at 0 or more: items 0..3 with 4 spans give target 1, which would be
                    // -3.
                    val position1 = maxOf(0, target - spanCount)
                    // With category 2 selected, clicking 3 gives a difference of 1 and a smooth
                    // scroll, while clicking 5 gives 3 and an instant jump.
                    if (Math.abs(position - selectedPosition) <= 1) {
                        panel.graphicRecyclerView().smoothScrollToPosition(position1)
                    } else {
                        panel.graphicRecyclerView().scrollToPosition(position1)
                    }
                }
            }
        } else {
            // Casts throw if the caller passes other types.
            val item: GraphicItem =  p1 as GraphicItem
            @Suppress("UNUSED_VARIABLE") val position: Int =  p2 as Int
            panel.selectGraphic(item)
        }

        // Both branches return `Unit`.
        return Unit
    }
}
