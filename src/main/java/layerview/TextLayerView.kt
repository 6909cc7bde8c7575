/*
 * Shows one text layer as two stacked text views in a box: a stroke-painted copy underneath for
 * the outline, and the filled text on top carrying the shadow. setData copies the text, gravity,
 * caps, spacing and font to both views, then applies colours, transform, effects, lock and
 * visibility. onMeasure sizes the box as a share of the canvas width and scales the template text
 * size by the same ratio. applyEffects runs again on setShadow, setOutline and every size change,
 * so effect sizes follow the canvas. drawLayer captures the box as a bitmap and draws it with the
 * current transform.
 */
package layerview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.graphics.ColorUtils
import androidx.core.view.isVisible
import app.valvotec.util.UiHelpers
import editorlayer.EditorLayerView
import extensions.isNone
import ixvelio.app.valvotec.screen.editor.addtext.applyFont
import ixvelio.app.valvotec.screen.editor.common.LayerTransformInfo
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuTextItem
import ixvelio.app.valvotec.screen.editor.main.model.LayerOutline
import ixvelio.app.valvotec.screen.editor.main.model.LayerShadow
import layerstyle.StyledLayerView
import layertools.applyTransform
import layertools.captureBitmap
import layertools.currentTransformInfo
import layertools.updateLayoutSize
import transform.WrapperLayerView

/**
 * A text layer: fills the canvas and places the text box by its transform. The box is
 * imageWidth / aspectWidth of the canvas wide; text size, shadow and outline are in template
 * pixels and scale with the canvas. The outline is a stroked copy of the text behind it.
 */
class TextLayerView(context: Context) : FrameLayout(context), EditorLayerView, WrapperLayerView,
    StyledLayerView {

    override var initialInfo = LayerTransformInfo()
    private var item: EditorMenuTextItem? = null
    private var shadow = LayerShadow.None
    private var outline = LayerOutline.None
    /**
     * It is added to the box before textView, so it is drawn beneath the filled text.
     */
    private val strokeView: TextView = AppCompatTextView(context)
    private val textView: TextView = AppCompatTextView(context)
    private val box = FrameLayout(context)

    override val mainView: View
        get() = box

    override val transformInfo: LayerTransformInfo
        get() = currentTransformInfo()

    init {
        clipChildren = false
        box.clipChildren = false
        strokeView.paint.style = Paint.Style.STROKE
        strokeView.paint.strokeJoin = Paint.Join.ROUND
        box.addView(strokeView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        box.addView(textView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(box, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setData(item: EditorMenuTextItem) {
        this.item = item
        val textItem = item.textItem
        // Both views get the same text settings so the stroke lines up with the fill glyph for
        // glyph.
        for (view in listOf(strokeView, textView)) {
            view.text = textItem.text
            view.gravity = textItem.gravity
            view.isAllCaps = textItem.allCaps
            view.letterSpacing = textItem.characterSpacing
            view.applyFont(textItem.font, textItem.textStyle)
        }
        // The stroke style is set again after the font settings, keeping the stroke view outlined
        // whatever those calls change.
        strokeView.paint.style = Paint.Style.STROKE
        textView.setTextColor(textItem.textColor)
        box.setBackgroundColor(textItem.backgroundColor)
        setTransform(item.transformInfo)
        setShadow(item.shadow)
        setOutline(item.outline)
        isEnabled = !item.isLocked
        isVisible = item.isShow
        requestLayout()
    }

    override fun setShadow(shadow: LayerShadow) {
        this.shadow = shadow
        applyEffects()
    }

    override fun setOutline(outline: LayerOutline) {
        this.outline = outline
        applyEffects()
    }

    /** Template pixels to view pixels: the canvas width over the width the layer was laid out on. */
    private fun pixelScale(canvasWidth: Int = width): Float =
        canvasWidth.toFloat() / initialInfo.aspectWidth.coerceAtLeast(1)

    private fun applyEffects() {
        // Before the first layout, width is 0, so scale is 0 and every effect size is 0 until
        // onSizeChanged runs this again.
        val scale = pixelScale()
        if (UiHelpers.isNoShadow(shadow)) {
            textView.setShadowLayer(0f, 0f, 0f, 0)
        } else {
            // A shadow radius of 0 removes the shadow layer, so the blur is floored at 0.01 to
            // keep an unblurred shadow visible.
            textView.setShadowLayer(
                (shadow.blur * scale).coerceAtLeast(0.01f),
                shadow.distanceX * scale,
                shadow.distanceY * scale,
                ColorUtils.setAlphaComponent(shadow.color, shadow.intensity255)
            )
        }
        strokeView.isVisible = !outline.isNone()
        strokeView.setTextColor(outline.color)
        // A stroke is centred on the glyph edge and the fill covers its inner half, so doubling
        // the width leaves outline.size visible outside. Example: size 3 at scale 2 gives a 12 px
        // stroke, 6 px beyond the fill.
        strokeView.paint.strokeWidth = outline.size * scale * 2
        // Setting null clears a blur left from an earlier outline.
        strokeView.paint.maskFilter =
            if (outline.blur > 0) BlurMaskFilter(outline.blur * scale, BlurMaskFilter.Blur.NORMAL) else null
        strokeView.invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The spec gives the width being offered now; width still holds the last layout's value.
        val canvasWidth = MeasureSpec.getSize(widthMeasureSpec)
        val info = initialInfo
        box.layoutParams.width = if (info.imageWidth > 0) {
            (info.imageWidth.toFloat() / info.aspectWidth.coerceAtLeast(1) * canvasWidth).toInt()
        } else {
            LayoutParams.WRAP_CONTENT
        }
        // Example: textSize 40, aspectWidth 540 and a canvas 1080 wide give 80 px. Skipping equal
        // sizes avoids a new layout request from each setTextSize.
        val textSize = (item?.textItem?.textSize ?: 0f) * pixelScale(canvasWidth)
        if (textSize > 0f && textSize != textView.textSize) {
            strokeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // pixelScale depends on width, so effect sizes are recomputed whenever the view's size
        // changes.
        applyEffects()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Runs after super.onLayout, so the box's laid-out size is already known.
        updateLayoutSize(box.width, box.height, width, height)
    }

    override fun getView(): View = box

    override fun getParentView(): View = this

    override fun setTransform(info: LayerTransformInfo?) {
        applyTransform(info)
        requestLayout()
    }

    override fun toBitmap(forExport: Boolean): Bitmap = captureBitmap(forExport)

    /** Draws the text box with its transform onto a canvas the size of this view's frame. */
    override suspend fun drawLayer(canvas: Canvas) {
        // The capture is made for this call alone and recycled once it has been drawn.
        val bitmap = toBitmap(true)
        app.valvotec.util.LayerHelpers.drawLayer(canvas, bitmap, transformInfo)
        bitmap.recycle()
    }
}
