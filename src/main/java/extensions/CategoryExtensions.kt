package extensions

import ixvelio.app.valvotec.data.HomeTemplateCategory
import ixvelio.app.valvotec.data.template.Template

/** The category that lists canvas sizes. */
val HomeTemplateCategory.isCustomSizeCategory: Boolean
    get() = type == "custom_size"

/** The template that asks the user for a width and height. */
val Template.isCustomSize: Boolean
    get() = subtype == "custom_size"
