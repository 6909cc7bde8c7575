package transform

import android.view.View

/** A layer view that fills the canvas and moves an inner view, the layer's visible part. */
interface WrapperLayerView {
    val mainView: View
}
