package presets

import extensions.TEMPLATE_PLACEHOLDER
import ixvelio.app.valvotec.data.template.AspectRatio
import ixvelio.app.valvotec.data.template.Background
import ixvelio.app.valvotec.data.template.Template

object TemplatePresets {
    /** The one item every placeholder of a pinned category becomes: an empty square canvas. */
    @JvmField
    val placeholder = Template(
        id = TEMPLATE_PLACEHOLDER,
        subtype = TEMPLATE_PLACEHOLDER,
        aspectRatio = AspectRatio(1080, 1080),
        background = Background()
    )
}
