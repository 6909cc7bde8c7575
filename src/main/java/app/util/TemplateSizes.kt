package app.util

import extensions.isCustomSize
import ixvelio.app.valvotec.data.template.Template

object TemplateSizes {
    /** Whether the template asks the user for its size. */
    @JvmStatic
    fun isCustomSize(template: Template): Boolean = template.isCustomSize
}
