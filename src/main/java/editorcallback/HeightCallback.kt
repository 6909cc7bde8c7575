package editorcallback

/** Run when the editor's bottom panel has finished animating to its new height. */
typealias HeightCallback = () -> Unit
