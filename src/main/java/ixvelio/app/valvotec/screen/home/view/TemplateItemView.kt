/*
 * Renders one template card with a thumbnail, a title and a pro badge inside a ConstraintLayout.
 * The constructor inflates the layout and builds the binding, failing fast if any required child
 * is missing. The caller must assign item, and may set gridCol, before calling bind. bind loads a
 * remote thumbnail with Coil or renders one locally, then sizes the card from the template's
 * aspect ratio and the grid column value, and finally wires the click.
 */
package ixvelio.app.valvotec.screen.home.view

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import coil.imageLoader
import coil.request.ImageRequest
import app.valvotec.util.LayerHelpers
import app.valvotec.util.UiHelpers
import databinding.HomeTemplateItemViewBinding
import app.preview.orFalse
import app.render.CommonUtils
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.data.template.Template

open class TemplateItemView : ConstraintLayout {

    val binding: HomeTemplateItemViewBinding
    /**
     * This must be set before bind or applyAspectRatio runs, or the access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var item: Template
    var clickListener: View.OnClickListener? = null
    /**
     * This is the number of grid columns as text; when it is blank or not numeric, bind falls back
     * to 2.
     */
    var gridCol = ""

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // The layout is inflated straight into this view, so the child lookups below search its
        // own children.
        LayoutInflater.from(context).inflate(R.layout.home_template_item_view, this)
        val view1 = ViewBindings.findChildViewById<TextView>(this, R.id.icon_pro)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                resources.getResourceName(R.id.icon_pro)
                }")
        val view2 = ViewBindings.findChildViewById<CardView>(this, R.id.preview_with_thumbnail)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.preview_with_thumbnail)
            )
        val view3 = ViewBindings.findChildViewById<TextView>(this, R.id.title)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.title)
            )
        val view4 = ViewBindings.findChildViewById<ImageView>(this, R.id.view_thumbnail)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.view_thumbnail)
            )
        this.binding = HomeTemplateItemViewBinding(this, view1, view2, view3, view4)
    }

    /**
     * This is open so subclasses can change how the preview's dimensionRatio is derived from the
     * item.
     */
    open fun applyAspectRatio() {
        binding.previewWithThumbnail.apply {
            layoutParams = (layoutParams as LayoutParams).apply {
                dimensionRatio = with(CommonUtils) { item.getAspectRatioLabel() }
            }
        }
    }

    fun bind() {
        val parsedFormat = gridCol.toFloatOrNull()
        val sizeRatio = parsedFormat ?: 2.0f
        val widthPx: Int = Resources.getSystem().displayMetrics.widthPixels
        // Example: a 1080px-wide screen with gridCol "2" gives 540px, which is only used when the
        // thumbnail is rendered locally.
        val targetWidth = widthPx / sizeRatio

        val thumbnailUrl = item.optimizeThumbnailUrl
        // A usable URL is loaded by Coil, with the placeholder shown until it completes; otherwise
        // the placeholder is set and the thumbnail is drawn from the template's own data.
        if (!thumbnailUrl.isNullOrBlank()) {
            val thumbnailView: ImageView = binding.viewThumbnail
            val imageLoader = thumbnailView.context.imageLoader
            val request = ImageRequest.Builder(thumbnailView.context)
            request.data(thumbnailUrl)
            request.target(thumbnailView)
            request.crossfade(true)
            request.placeholder(R.drawable.ic_image_place_holder)
            imageLoader.enqueue(request.build())
        } else {
            binding.viewThumbnail.setImageResource(R.drawable.ic_image_place_holder)
            ThumbnailLayouts.renderThumbnail(this, item, targetWidth.toInt(), TemplateItemViewActions(this, 0))
        }

        applyAspectRatio()

        // When calculateSize returns null, the card keeps its current width.
        val size = ThumbnailLayouts.calculateSize(gridCol, with(CommonUtils) { item.getAspectRatioValue() })
        if (size != null) {
            layoutParams = (layoutParams as ViewGroup.LayoutParams).apply { width = (size.c as Number).toInt() }
        }

        // A string resource found by titleIdName takes precedence over the raw title, and the
        // title view is hidden when the result is blank.
        val text = LayerHelpers.stringByName(context, item.titleIdName) ?: item.title.orEmpty()
        binding.title.isVisible = text.isNotBlank()
        binding.title.text = text

        // icon pro
        binding.iconPro.isVisible = item.requiredPro.orFalse()

        val color = item.background.color
        var foregroundWhite: Drawable? = null
        // Only a pure white background, matched without regard to case, gets the gray stroke; any
        // other color clears the foreground.
        if (color?.equals("#ffffff", ignoreCase = true).orFalse()) {
            foregroundWhite = ContextCompat.getDrawable(context, R.drawable.bg_stroke_gray_corner_8dp)
        }
        binding.previewWithThumbnail.foreground = foregroundWhite
        applyAspectRatio()

        UiHelpers.setOnClick(this, TemplateItemViewActions(this, 1))
    }
}
