/*
 * Shows template categories in a horizontal Epoxy list above a two-column staggered grid of
 * templates, and scrolls the grid to a chosen category. Categories and both controllers are built
 * on first access through lazy suppliers, and the view binding is lazy too, so setupViews can
 * configure views before onCreate sets binding.root as the content. An optional "item" intent
 * extra picks a starting category, which is then selected by a coroutine launched in
 * lifecycleScope. Scrolling the grid to a category goes through scrollToCategory, which jumps or
 * smooth-scrolls depending on how far the selection moved in the category row.
 */
package ixvelio.app.valvotec.screen.home.list

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.widget.ImageButton
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.recyclerview.widget.DividerItemDecoration
import app.templates.TemplateSelectActivity
import kotlinx.coroutines.Job
import com.airbnb.epoxy.EpoxyRecyclerView
import app.valvotec.util.DisplayHelpers
import app.valvotec.util.UiHelpers
import databinding.ActivityTemplateListBinding
import app.dialog.ViewBindingFactory
import kotlin.math.abs
import kotlinx.coroutines.launch
import logging.screenLogger
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.data.HomeTemplateCategory
import ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.graphic.ScrollSelectionListener
import app.templatelist.SelectCategoryJob
import templatelist.TemplateListCallback
import app.templatelist.TemplateListSupplier
import tracking.Analytics

class TemplateListActivity : TemplateSelectActivity() {

    companion object {
        @JvmField
        val DEFAULT_INDEX = 0
    }

    /**
     * Starts true and is cleared by every call to scrollToCategory, including calls that then
     * return without scrolling.
     */
    var job: Job? = null

    val bindingLazy = lazy(LazyThreadSafetyMode.NONE, ViewBindingFactory(this, 3))

    val binding: ActivityTemplateListBinding
        get() = bindingLazy.value as ActivityTemplateListBinding

    val analytics = Analytics

    val categoriesLazy = lazy(TemplateListSupplier(this, 0))
    val categoryControllerLazy = lazy(TemplateListSupplier(this, 1))
    val templateControllerLazy = lazy(TemplateListSupplier(this, 2))

    @JvmField
    var awaitingScroll = true

    val categories: List<*>
        get() = categoriesLazy.value as List<*>

    val categoryController: TemplateCategoryController
        get() = categoryControllerLazy.value as TemplateCategoryController

    val templateController: TemplateController
        get() = templateControllerLazy.value as TemplateController

    fun scrollToCategory(category: HomeTemplateCategory, position: Int) {
        awaitingScroll = false

        // Index of the selected category in the category row; this is 0 when nothing is selected
        // or the selection is not in the items.
        val displayedCategoryIndex = categoryController.selectedItem?.let { selected ->
            categoryController.items.indexOf(selected).takeIf { it >= 0 }
        } ?: 0
        val rowsPerCol =
            (binding.rvTemplate.layoutManager as StaggeredGridLayoutManager).spanCount

        // Targets the middle of the category's templates, shifted back by the span count
        val lastIndex = templateController.items.indexOfLast { it.category == category.id }
            .takeIf { it >= 0 } ?: return
        val firstIndex = templateController.items.indexOfFirst { it.category == category.id }
            .takeIf { it >= 0 } ?: return
        // Worked example: templates 10 to 20 with 2 spans give (10 + 20) / 2 - 2 = 13; a small
        // category at the top floors to 0.
        val targetPosition = ((firstIndex + lastIndex) / 2 - rowsPerCol).coerceAtLeast(0)
        // Moving to a neighbouring category, within one index of the shown one, animates the
        // scroll; farther moves jump straight there to avoid a long animation.
        if (abs(position - displayedCategoryIndex) <= 1) {
            binding.rvTemplate.smoothScrollToPosition(targetPosition)
            return
        }
        binding.rvTemplate.scrollToPosition(targetPosition)
    }

    /**
     * Touching binding here creates the lazy binding, and onCreate later reuses that same instance
     * for setContentView.
     */
    fun setupViews() {
        categoryController.setCallback(TemplateListCallback(this, 0))
        binding.rvCategory.setItemSpacingDp(8)
        binding.rvCategory.setController(categoryController)

        val templateList: EpoxyRecyclerView = binding.rvTemplate
        val manager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // Gap strategy 0 is GAP_HANDLING_NONE, so the grid does not move items between spans to
        // close gaps; the relayout is only requested when the value actually changes.
        manager.assertNotInLayoutOrScroll(null)
        if (manager.gapStrategy != 0) {
            manager.gapStrategy = 0
            manager.requestLayout()
        }
        templateList.layoutManager = manager
        binding.rvTemplate.setItemSpacingDp(12)
        // Uses 16dp left and bottom padding and 4dp right padding, and keeps the top padding from
        // the layout.
        binding.rvTemplate.setPadding(
            DisplayHelpers.dpToPx(16f),
            binding.rvTemplate.paddingTop,
            DisplayHelpers.dpToPx(4f),
            DisplayHelpers.dpToPx(16f)
        )
        val recyclerView: RecyclerView = binding.rvTemplate
        val divider = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        // The non-null assertion throws if this drawable cannot be loaded.
        val drawable: Drawable = ContextCompat.getDrawable(this, R.drawable.divider_horizontal_12dp)!!
        divider.setDrawable(drawable)
        recyclerView.addItemDecoration(divider)

        templateController.setCallback(TemplateListCallback(this, 1))
        binding.rvTemplate.setController(templateController)
        binding.rvTemplate.addOnScrollListener(ScrollSelectionListener(this, 1))

        // Nothing is launched when the extra is missing or already names the first category.
        val item = intent.getStringExtra("item")?.takeIf {
            it != (categories.firstOrNull() as HomeTemplateCategory?)?.id
        } ?: return
        lifecycleScope.launch(block = SelectCategoryJob(this, item, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()

        setContentView(binding.root)
        val backButton: ImageButton = binding.ibBack
        UiHelpers.setOnClick(backButton) {
            callbacks.DispatchLambda(this, 26).handleClick(it)
        }

        screenLogger(analytics).log()
    }
}
