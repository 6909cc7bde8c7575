package ixvelio.app.valvotec.screen.home.list

import ixvelio.app.valvotec.data.template.Template

/** A template in the list, with the id of its category. */
data class TemplateItem(val category: String, val template: Template)
