package callback

/** Told a layer by its view or its id (preview double tap, edit and delete icons). */
typealias LayerCallback = (Any?) -> Any?
