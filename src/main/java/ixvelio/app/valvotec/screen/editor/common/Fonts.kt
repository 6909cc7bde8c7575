package ixvelio.app.valvotec.screen.editor.common

import ixvelio.app.valvotec.data.template.Font

/**
 * The template fonts the editor knows, each with the text font that draws it. No font files are
 * bundled, so every style has font id 0 (the system font in that style).
 */
val fonts: Map<Font, TextFont> = listOf("regular", "bold", "italic", "bold_italic").associate { style ->
    Font(style, "Inter") to TextFont("Inter $style", 0)
}
