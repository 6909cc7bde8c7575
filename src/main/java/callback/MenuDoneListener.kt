package callback

/** Told the layer item a sub-menu was editing when its Done is tapped. */
typealias MenuDoneListener = (Any?) -> Any?
