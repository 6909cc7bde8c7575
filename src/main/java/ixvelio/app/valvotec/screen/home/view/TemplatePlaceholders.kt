package ixvelio.app.valvotec.screen.home.view

import ixvelio.app.valvotec.data.template.AspectRatio
import ixvelio.app.valvotec.data.template.Background
import ixvelio.app.valvotec.data.template.Template

/** Items that stand for a card rather than a template. */
object TemplatePlaceholders {
    /** The See all card at the end of a home row, known by its id. */
    @JvmField
    val SEE_ALL = Template(id = "home_see_all", aspectRatio = AspectRatio(1, 1), background = Background())
}
