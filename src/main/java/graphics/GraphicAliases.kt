package graphics

/** The graphics catalogue's types, as GraphicCategoryScroller names them. */
typealias GraphicCategory = ixvelio.app.valvotec.data.editor.GraphicCategory
typealias GraphicItem = ixvelio.app.valvotec.data.editor.GraphicItem
