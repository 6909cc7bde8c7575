package effect

/** How an outline is rendered around a layer; DEFAULT draws it in the outline's own colour. */
enum class OutlineStyle {
    DEFAULT
}
