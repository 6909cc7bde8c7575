/*
 * Shows one editor image layer inside a frame that fills the canvas, and paints a shadow and
 * outline behind the picture using the picture's alpha mask. setData loads the picture through
 * Coil into the inner image view. It then applies the tint, transform, shadow, outline, lock and
 * visibility, and asks for layout. onMeasure sizes the image view as a share of the frame width
 * taken from initialInfo, and onLayout passes the resulting sizes to updateLayoutSize. The image
 * view's onDraw paints the effects before the picture, reusing a cached mask that is cleared
 * whenever a new Uri starts loading or a load succeeds. drawLayer loads its own copy of the
 * picture and draws it with the current transform onto another canvas.
 */
package layerview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import coil.imageLoader
import coil.request.ImageRequest
import app.valvotec.util.UiHelpers
import editorlayer.EditorLayerView
import extensions.isNone
import imaging.loadBitmap
import ixvelio.app.valvotec.screen.editor.common.LayerTransformInfo
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.valvotec.screen.editor.main.model.LayerOutline
import ixvelio.app.valvotec.screen.editor.main.model.LayerShadow
import layerstyle.StyledLayerView
import layertools.applyTransform
import layertools.captureBitmap
import layertools.currentTransformInfo
import layertools.updateLayoutSize
import transform.WrapperLayerView
import kotlin.math.cos
import kotlin.math.sin

/**
 * An image layer: fills the canvas and places the picture by its transform. The picture is
 * imageWidth / aspectWidth of the canvas wide, its height follows the picture's ratio, and its
 * shadow and outline are drawn from the picture's alpha.
 */
class ImageLayerView(context: Context) : FrameLayout(context), EditorLayerView, WrapperLayerView,
    StyledLayerView {

    override var initialInfo = LayerTransformInfo()
    private var item: EditorMenuImageItem? = null
    private var shadow = LayerShadow.None
    private var outline = LayerOutline.None
    /**
     * Alpha-only copy of the shown bitmap, built by drawEffects on first need and reused across
     * draws; null means the next draw rebuilds it.
     */
    private var silhouette: Bitmap? = null
    private val effectPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * drawEffects runs before super.onDraw, so the shadow and outline land underneath the picture
     * rather than over it.
     */
    private val imageView: ImageView = object : AppCompatImageView(context) {
        override fun onDraw(canvas: Canvas) {
            drawEffects(canvas)
            super.onDraw(canvas)
        }
    }

    override val mainView: View
        get() = imageView

    override val transformInfo: LayerTransformInfo
        get() = currentTransformInfo()

    init {
        clipChildren = false
        imageView.adjustViewBounds = true
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        // The width starts as WRAP_CONTENT; onMeasure replaces it with a share of the canvas
        // whenever imageWidth is positive.
        addView(imageView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setData(item: EditorMenuImageItem) {
        // Only a new Uri starts a load, so changing the tint, transform or effects reuses the
        // loaded drawable. On the first call item is null, so this is true unless the new Uri is
        // also null.
        val uriChanged = this.item?.uri != item.uri
        this.item = item
        if (uriChanged) {
            silhouette = null
            // allowHardware(false) keeps the bitmap software-backed, which extractAlpha needs. The
            // success listener drops any mask built from the drawable shown while loading.
            context.imageLoader.enqueue(
                ImageRequest.Builder(context).data(item.uri).allowHardware(false)
                    .listener(onSuccess = { _, _ -> silhouette = null })
                    .target(imageView).build()
            )
        }
        // A colour tints the picture's opaque parts (graphics).
        val color = item.color
        // SRC_IN replaces the picture's colours with the tint wherever it has alpha.
        // Color.parseColor throws if the string is not a colour it accepts.
        if (color != null) imageView.setColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_IN)
        else imageView.clearColorFilter()
        setTransform(item.transformInfo)
        setShadow(item.shadow)
        setOutline(item.outline)
        isEnabled = !item.isLocked
        isVisible = item.isShow
        requestLayout()
    }

    override fun setShadow(shadow: LayerShadow) {
        this.shadow = shadow
        imageView.invalidate()
    }

    override fun setOutline(outline: LayerOutline) {
        this.outline = outline
        imageView.invalidate()
    }

    /** Template pixels to view pixels: the canvas width over the width the layer was laid out on. */
    private fun pixelScale(): Float = width.toFloat() / initialInfo.aspectWidth.coerceAtLeast(1)

    private fun drawEffects(canvas: Canvas) {
        // With neither effect set, no mask is built at all.
        if (UiHelpers.isNoShadow(shadow) && outline.isNone()) return
        // Only a BitmapDrawable exposes pixels to mask; with any other drawable, or none, nothing
        // is drawn.
        val source = (imageView.drawable as? BitmapDrawable)?.bitmap ?: return
        val alpha = silhouette ?: source.extractAlpha().also { silhouette = it }
        // The mask is stretched over the image view's whole bounds, matching the FIT_XY scaling of
        // the picture.
        val bounds = RectF(0f, 0f, imageView.width.toFloat(), imageView.height.toFloat())
        // Example: a frame 1080 wide with aspectWidth 540 gives scale 2, so a shadow blur of 5 and
        // offset of 3 become 10 and 6 view pixels.
        val scale = pixelScale()
        if (!UiHelpers.isNoShadow(shadow)) {
            effectPaint.reset()
            effectPaint.color = shadow.color
            effectPaint.alpha = shadow.intensity255
            // BlurMaskFilter needs a positive radius, so a blur of 0 leaves the mask sharp.
            if (shadow.blur > 0) effectPaint.maskFilter = BlurMaskFilter(shadow.blur * scale, BlurMaskFilter.Blur.NORMAL)
            canvas.drawBitmap(alpha, null, RectF(bounds).apply { offset(shadow.distanceX * scale, shadow.distanceY * scale) }, effectPaint)
        }
        if (!outline.isNone()) {
            effectPaint.reset()
            effectPaint.color = outline.color
            if (outline.blur > 0) effectPaint.maskFilter = BlurMaskFilter(outline.blur * scale, BlurMaskFilter.Blur.NORMAL)
            val radius = outline.size * scale
            // The silhouette stamped around the picture at the outline's width.
            for (step in 0 until 16) {
                // Sixteen steps of π/8 space the copies 22.5° apart around a full circle. For
                // example, step 4 is π/2, an offset of (0, radius) straight down.
                val angle = step * Math.PI / 8
                val dest = RectF(bounds).apply { offset((radius * cos(angle)).toFloat(), (radius * sin(angle)).toFloat()) }
                canvas.drawBitmap(alpha, null, dest, effectPaint)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val info = initialInfo
        // Example: imageWidth 300, aspectWidth 600 and a width spec of 1080 give 540 px.
        // adjustViewBounds then derives the height from the picture's ratio.
        imageView.layoutParams.width = if (info.imageWidth > 0) {
            (info.imageWidth.toFloat() / info.aspectWidth.coerceAtLeast(1) * MeasureSpec.getSize(widthMeasureSpec)).toInt()
        } else {
            LayoutParams.WRAP_CONTENT
        }
        // The width is set before super.onMeasure so the child is measured with it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Called after super.onLayout, so the image view's laid-out size is already known.
        updateLayoutSize(imageView.width, imageView.height, width, height)
    }

    override fun getView(): View = imageView

    override fun getParentView(): View = this

    override fun setTransform(info: LayerTransformInfo?) {
        applyTransform(info)
        requestLayout()
    }

    override fun toBitmap(forExport: Boolean): Bitmap = captureBitmap(forExport)

    /** Draws the picture with its transform onto a canvas the size of this view's frame. */
    override suspend fun drawLayer(canvas: Canvas) {
        // No item, or a Uri that fails to load, draws nothing.
        val uri = item?.uri ?: return
        val bitmap = loadBitmap(context, uri) ?: return
        app.valvotec.util.LayerHelpers.drawLayer(canvas, bitmap, transformInfo)
        // The bitmap was loaded for this call alone, so it is recycled once drawn.
        bitmap.recycle()
    }
}
