package extensions

import ixvelio.app.valvotec.data.HomeTemplateCategory
import ixvelio.app.valvotec.data.template.Template

/** A category pinned at the top of home; its items are placeholders. */
fun HomeTemplateCategory.isPinned(): Boolean = type == "pinned"

/** A category whose items keep their order instead of rotating by day. */
fun HomeTemplateCategory.isRandom(): Boolean = type == "random"

/** An item that only holds a place, drawn as [presets.TemplatePresets.placeholder]. */
fun Template.isPlaceholder(): Boolean = subtype == TEMPLATE_PLACEHOLDER

const val TEMPLATE_PLACEHOLDER = "placeholder"

/**
 * A dotted version as one comparable number, three digits per part: "2.4.2" gives 2004002. Parts
 * that are missing or not numbers count as 0, so "" gives 0.
 */
fun versionCode(version: String): Long =
    version.split('.').take(3).map { it.trim().toLongOrNull() ?: 0L }
        .plus(listOf(0L, 0L, 0L)).take(3)
        .fold(0L) { code, part -> code * 1000 + part }
