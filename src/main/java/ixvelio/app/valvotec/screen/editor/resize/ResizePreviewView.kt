/*
 * Stacks two full-size children: a background view drawn first and an ImageView for the captured
 * design above it. Callers set the background's data and transform on the lower view and choose
 * the design's scale type. They also hand over a URI, which Coil loads into the upper view
 * asynchronously.
 */
package ixvelio.app.valvotec.screen.editor.resize

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import coil.imageLoader
import coil.request.ImageRequest
import ixvelio.app.valvotec.screen.editor.common.LayerTransformInfo
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuBackgroundItem
import ixvelio.app.valvotec.screen.editor.main.preview.layer.LayerBackgroundView

/**
 * The resize screen's preview: the background fills the new size and the captured design sits on
 * it, cropped to fill ("FILL") or fitted whole ("FIT").
 */
class ResizePreviewView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val backgroundView = LayerBackgroundView(context)
    private val conceptView = ImageView(context)

    init {
        // The background is added first so that it draws beneath the design.
        addView(backgroundView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(conceptView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun updateScaleType(type: String) {
        // Any string other than "FILL", including "FIT" or an unknown value, fits the whole image.
        conceptView.scaleType = if (type == "FILL") ImageView.ScaleType.CENTER_CROP else ImageView.ScaleType.FIT_CENTER
    }

    fun updateBackgroundTransform(info: LayerTransformInfo) {
        backgroundView.setTransform(info)
    }

    fun setBackground(item: EditorMenuBackgroundItem) {
        backgroundView.setData(item)
    }

    fun setConcept(uri: Uri) {
        // The request targets the view, so the image appears when loading finishes, not when this
        // method returns.
        context.imageLoader.enqueue(ImageRequest.Builder(context).data(uri).target(conceptView).build())
    }
}
