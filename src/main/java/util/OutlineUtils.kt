/*
 * Lets Java code call the LayerOutline isNone extension as a static method.
 */
package util

import extensions.isNone

import ixvelio.app.valvotec.screen.editor.main.model.LayerOutline

/** Outline helpers. */
object OutlineUtils {
    @JvmStatic
    fun isNone(outline: LayerOutline): Boolean = outline.isNone()
}
