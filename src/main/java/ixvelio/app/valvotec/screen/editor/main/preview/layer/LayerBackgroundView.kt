/*
 * Shows an editor background layer, either a solid colour or an image loaded from a URI, and
 * exposes it through EditorLayerView so that transforms, positions and exports go through shared
 * layer helpers. setData first resets the view's transform and content. It then either queues an
 * image load, whose success callback stores an aspect ratio and requests layout, or paints the
 * colour directly. While an aspect ratio is known, onMeasure sizes the view to cover the measured
 * space and setX and setY forward to updatePosition. drawLayer redraws the same content onto a
 * separate canvas, apart from what is on screen.
 */
package ixvelio.app.valvotec.screen.editor.main.preview.layer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import androidx.core.graphics.createBitmap
import androidx.core.view.isVisible
import coil.imageLoader
import coil.request.ImageRequest
import app.valvotec.util.LayerHelpers
import app.valvotec.util.UiHelpers
import com.google.android.material.imageview.ShapeableImageView
import editorlayer.EditorLayerView
import extensions.asColor
import imaging.loadBitmap
import layertools.applyTransform
import layertools.captureBitmap
import layertools.currentTransformInfo
import layertools.updateLayoutSize
import layertools.updatePosition
import ixvelio.app.valvotec.screen.editor.common.LayerTransformInfo
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuBackgroundItem

class LayerBackgroundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ShapeableImageView(context, attrs, defStyleAttr), EditorLayerView {

    override var initialInfo: LayerTransformInfo = LayerTransformInfo()
    private var backgroundItem: EditorMenuBackgroundItem? = null
    private var aspectRatio: Float? = null

    override val transformInfo: LayerTransformInfo
        get() = currentTransformInfo()

    override fun getView(): View = this

    override fun getParentView(): View? = UiHelpers.parentView(this)

    override fun setTransform(info: LayerTransformInfo?) {
        applyTransform(info)
    }

    override fun setPosition(x: Float?, y: Float?) {
        updatePosition(x, y)
    }

    override fun updateScaleX(value: Float) {
        getView().scaleX = value
    }

    override fun updateX(value: Float) {
        getView().x = value
    }

    override fun updateRotation(value: Float) {
        getView().rotation = value
    }

    override fun updateScaleY(value: Float) {
        getView().scaleY = value
    }

    override fun updateY(value: Float) {
        getView().y = value
    }

    override fun toBitmap(forExport: Boolean): Bitmap = captureBitmap(forExport)

    /**
     * Renders from the stored item rather than from the view's pixels. A colour becomes a
     * width-by-height bitmap filled with it, and a URI is decoded again; both are drawn with the
     * current transform, then the temporary bitmap is recycled. Nothing is drawn if setData was
     * never called, if the item has neither a URI nor a colour, or if decoding returns null.
     */
    override suspend fun drawLayer(canvas: Canvas) {
        val item = backgroundItem ?: return
        val transformInfo = this.transformInfo
        val uri = item.uri
        if (uri == null) {
            item.color?.also {
                val bitmap = createBitmap(width, height).apply {
                    eraseColor(it.asColor())
                }
                LayerHelpers.drawLayer(canvas, bitmap, transformInfo)
                bitmap.recycle()
            }
        } else {
            val bitmap =
                loadBitmap(context, uri) ?: return
            LayerHelpers.drawLayer(canvas, bitmap, transformInfo)
            bitmap.recycle()
        }
    }

    /**
     * Resets rotation, translation, scale, aspect ratio and content so that nothing from the
     * previous item remains. The image arrives asynchronously, so its aspect ratio and drawable
     * are set after setTransform, isEnabled and isVisible have already run.
     */
    fun setData(backgroundItem: EditorMenuBackgroundItem) {
        rotation = 0f
        translationX = 0f
        translationY = 0f
        scaleX = 1f
        scaleY = 1f
        aspectRatio = null
        setImageBitmap(null)
        setBackgroundColor(Color.TRANSPARENT)

        this.backgroundItem = backgroundItem
        if (backgroundItem.uri != null) {
            // The stored ratio is width divided by height: for example, a 1600 by 900 drawable
            // gives about 1.78, and onMeasure then uses it.
            val request =
                ImageRequest.Builder(context).data(backgroundItem.uri)
                    .listener(onSuccess = { _, result ->
                        // A later setData has replaced this item, so its image is not shown.
                        if (this.backgroundItem !== backgroundItem) return@listener
                        // Size the view to the loaded image's aspect ratio
                        val drawable = result.drawable
                        aspectRatio = drawable.intrinsicWidth.toFloat() / drawable.intrinsicHeight
                        setImageDrawable(drawable)
                        requestLayout()
                    }).build()
            context.imageLoader.enqueue(request)
        } else {
            if (backgroundItem.color != null) {
                setBackgroundColor(backgroundItem.color.asColor())
            }
        }
        setTransform(backgroundItem.transformInfo)
        isEnabled = !backgroundItem.isLocked
        isVisible = backgroundItem.isShow
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // If the parent is not a View, layout proceeds without reporting sizes to
        // updateLayoutSize.
        val parent = parent as? View ?: return
        updateLayoutSize(right - left, bottom - top, parent.width, parent.height)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val aspectRatio = aspectRatio
        // Without a ratio (a colour background, or an image still loading), the normal ImageView
        // measuring applies.
        if (aspectRatio != null) {
            val width = View.MeasureSpec.getSize(widthMeasureSpec)
            val height = View.MeasureSpec.getSize(heightMeasureSpec)
            val newSize = UiHelpers.coveringSize(aspectRatio, width, height)
            setMeasuredDimension(newSize.width, newSize.height)
        } else super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun setX(x: Float) {
        super.setX(x)
        // Until an image has loaded, only the view's own x is set and the layer's stored position
        // is left alone.
        if (aspectRatio == null) return
        updatePosition(x = x)
    }

    override fun setY(y: Float) {
        super.setY(y)
        if (aspectRatio == null) return
        updatePosition(y = y)
    }
}
