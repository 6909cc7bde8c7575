package graphics

/** The graphics catalogue's types, as GraphicCategoryScroller names them. */
typealias GraphicCategory = ik.GraphicCategory
typealias GraphicItem = ik.GraphicItem
