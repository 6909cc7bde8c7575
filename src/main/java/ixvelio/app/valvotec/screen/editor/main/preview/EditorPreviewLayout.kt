package ixvelio.app.valvotec.screen.editor.main.preview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import ixvelio.app.valvotec.data.template.AspectRatio

/** Holds the canvas; its parent sizes it to the template's aspect ratio. */
class EditorPreviewLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private var ratio: AspectRatio? = null

    fun setAspectRatio(ratio: AspectRatio) {
        this.ratio = ratio
        requestLayout()
    }
}
