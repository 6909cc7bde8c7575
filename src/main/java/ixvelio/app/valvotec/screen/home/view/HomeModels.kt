package ixvelio.app.valvotec.screen.home.view

import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyModel
import app.valvotec.util.DisplayHelpers
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.data.template.Template
import java.util.BitSet

/**
 * A home feed model whose view is built in code. HomeEpoxyController sets its fields directly and
 * calls [m] (the id) and [o] (mark a change) as Epoxy's generated models do.
 */
abstract class HomeModel<T : View> : EpoxyModel<T>() {
    @JvmField
    val assignedAttributes = BitSet(7)

    fun m(id: CharSequence): HomeModel<T> {
        id(id)
        return this
    }

    fun o() = onMutation()

    override fun getDefaultLayout(): Int =
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")

    override fun getViewType(): Int = 0
}

/** A horizontal row of the models of one category. */
class HomeCarouselViewModel : HomeModel<Carousel>() {
    @JvmField var paddingDp: Int = Carousel.NO_VALUE_SET
    @JvmField var pool: RecyclerView.RecycledViewPool? = null
    @JvmField var models: List<EpoxyModel<*>> = emptyList()

    override fun buildView(parent: ViewGroup): View = Carousel(parent.context).apply {
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun bind(view: Carousel) {
        view.setPaddingDp(paddingDp)
        pool?.let { view.setRecycledViewPool(it) }
        view.setModels(models)
    }

    override fun unbind(view: Carousel) {
        view.clear()
    }
}

/** A template card sized by the row's [gridCol]; the sized variants differ only in class. */
open class NormalTemplateViewModel : HomeModel<TemplateItemView>() {
    @JvmField var template: Template? = null
    @JvmField var gridCol: String = ""
    @JvmField var clickListener: View.OnClickListener? = null

    open fun createView(context: Context): TemplateItemView = TemplateItemView(context, null)

    override fun buildView(parent: ViewGroup): View = createView(parent.context).apply {
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun bind(view: TemplateItemView) {
        view.item = template!!
        view.gridCol = gridCol
        view.clickListener = clickListener
        view.bind()
    }

    override fun unbind(view: TemplateItemView) {
        view.clickListener = null
    }
}

class Normal552x686ViewModel : NormalTemplateViewModel()

class Normal1x1ViewModel : NormalTemplateViewModel()

class Normal1080x1920ViewModel : NormalTemplateViewModel()

class Normal1080x1440ViewModel : NormalTemplateViewModel()

/** A white canvas card of a canvas-size row, drawn at the row's [ratioLabel] with rounded corners. */
class WhiteTemplateViewModel : NormalTemplateViewModel() {
    @JvmField var ratioLabel: String? = null
    @JvmField var cornerRadius: Float? = null

    override fun createView(context: Context): TemplateItemView = WhiteTemplateItemView(context)

    override fun bind(view: TemplateItemView) {
        (view as WhiteTemplateItemView).ratioLabel = ratioLabel
        cornerRadius?.let { view.binding.previewWithThumbnail.radius = it }
        super.bind(view)
    }
}

/** A template card whose preview takes the row's shared ratio rather than its template's. */
class WhiteTemplateItemView(context: Context) : TemplateItemView(context, null) {
    var ratioLabel: String? = null

    override fun applyAspectRatio() {
        val label = ratioLabel ?: return super.applyAspectRatio()
        binding.previewWithThumbnail.layoutParams = (binding.previewWithThumbnail.layoutParams as LayoutParams).apply { dimensionRatio = label }
    }
}

/** The cut-out card at the top of the feed: the cut-out image; a tap edits it. */
class CutoutViewModel : HomeModel<ImageView>() {
    @JvmField var uri: Uri? = null
    @JvmField var clickListener: View.OnClickListener? = null

    override fun buildView(parent: ViewGroup): View = ImageView(parent.context).apply {
        val size = DisplayHelpers.dpToPx(120f)
        layoutParams = ViewGroup.MarginLayoutParams(size, size)
        scaleType = ImageView.ScaleType.FIT_CENTER
        setBackgroundResource(R.drawable.bg_stroke_gray_corner_8dp)
    }

    override fun bind(view: ImageView) {
        view.load(uri)
        view.setOnClickListener(clickListener)
    }

    override fun unbind(view: ImageView) {
        view.setOnClickListener(null)
    }
}
