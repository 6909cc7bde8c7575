package layertools

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.core.graphics.createBitmap
import editorlayer.EditorLayerView
import ixvelio.app.valvotec.screen.editor.common.LayerTransformInfo

/** Sets rotation and scale at once and the place as soon as the view and its frame have a size. */
fun EditorLayerView.applyTransform(info: LayerTransformInfo?) {
    if (info == null) return
    initialInfo = info
    val view = getView()
    view.rotation = info.rotation
    view.scaleX = info.scaleX
    view.scaleY = info.scaleY
    val parent = getParentView() ?: return
    updateLayoutSize(view.width, view.height, parent.width, parent.height)
}

/** The transform the view shows now; before the first layout, the one last set. */
fun EditorLayerView.currentTransformInfo(): LayerTransformInfo {
    val view = getView()
    val parent = getParentView()
    if (parent == null || parent.width == 0 || parent.height == 0 || view.width == 0) return initialInfo
    return initialInfo.copy(
        rotation = view.rotation,
        scaleX = view.scaleX,
        scaleY = view.scaleY,
        centerX = (view.x + view.width / 2f) / parent.width,
        centerY = (view.y + view.height / 2f) / parent.height
    )
}

/** Puts the view's centre on initialInfo's centre for the given view and frame sizes. */
fun EditorLayerView.updateLayoutSize(width: Int, height: Int, parentWidth: Int, parentHeight: Int) {
    if (width == 0 || parentWidth == 0 || parentHeight == 0) return
    val view = getView()
    view.x = initialInfo.centerX * parentWidth - width / 2f
    view.y = initialInfo.centerY * parentHeight - height / 2f
}

/** Records a new view position (x, y in the frame) as initialInfo's centre. */
fun EditorLayerView.updatePosition(x: Float? = null, y: Float? = null) {
    val view = getView()
    val parent = getParentView() ?: return
    if (view.width == 0 || parent.width == 0 || parent.height == 0) return
    initialInfo = initialInfo.copy(
        centerX = x?.let { (it + view.width / 2f) / parent.width } ?: initialInfo.centerX,
        centerY = y?.let { (it + view.height / 2f) / parent.height } ?: initialInfo.centerY
    )
}

/** The view drawn at its own size, without its transform. */
fun EditorLayerView.captureBitmap(forExport: Boolean): Bitmap {
    val view = getView()
    val bitmap = createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1))
    view.draw(Canvas(bitmap))
    return bitmap
}
