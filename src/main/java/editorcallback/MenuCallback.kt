package editorcallback

/** Told each height the editor's bottom panel is dragged or snapped to. */
fun interface MenuCallback {
    fun onHeightChange(oldHeight: Int, newHeight: Int)
}
