/*
 * Converts editor layer items back into template data, which means a background, concepts and
 * their effects, and caches the resulting template as JSON under "CACHE_TEMPLATE". Images
 * referenced by URI are copied through FileStorage, and the copy's path goes into the template.
 * saveTemplate first writes null JSON to the cache, then converts the background and layers, then
 * writes the new template. clearCache writes the same null JSON and deletes every entry in the
 * storage directory. Cache write errors are logged and swallowed rather than thrown.
 */
package app.editor.layer

import android.graphics.Typeface
import android.net.Uri
import java.io.File
import java.util.ArrayList

import app.cache.CacheStore
import app.config.FileStorage
import app.editor.menu.LayerItem
import logging.Logging
import extensions.isNone
import json.TemplateJsonSerializer
import app.render.CommonUtils.Companion.toPosition
import app.viewmodel.BaseRepository

import app.valvotec.util.UiHelpers

import ixvelio.app.valvotec.data.template.AspectRatio
import ixvelio.app.valvotec.data.template.Attributes
import ixvelio.app.valvotec.data.template.Background
import ixvelio.app.valvotec.data.template.Concept
import ixvelio.app.valvotec.data.template.Effect
import ixvelio.app.valvotec.data.template.Font
import ixvelio.app.valvotec.data.template.Image
import ixvelio.app.valvotec.data.template.Template
import ixvelio.app.valvotec.data.template.Text
import ixvelio.app.valvotec.screen.editor.common.fonts
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuBackgroundItem
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuTextItem

class TemplateRepository(private val storage: FileStorage) : BaseRepository() {
    companion object {
        @JvmStatic
        fun buildEffects(item: LayerItem): ArrayList<Effect>? {
            return ArrayList<Effect>().apply {
                // The outline is skipped when isNone() reports it empty; otherwise its size
                // becomes a float and its color is written as a hex string.
                item.outline.takeUnless { it.isNone() }?.let { outline ->
                    add(
                        Effect(
                            "outline",
                            Attributes(
                                outline.size.toFloat(),
                                app.valvotec.util.DisplayHelpers.toColorHex(outline.color),
                                outline.blur
                            )
                        )
                    )
                }
                // The shadow is skipped when UiHelpers.isNoShadow reports no shadow.
                item.shadow.takeUnless { UiHelpers.isNoShadow(it) }?.let { shadow ->
                    add(
                        Effect(
                            "shadow",
                            Attributes(
                                shadow.intensity.toFloat(),
                                app.valvotec.util.DisplayHelpers.toColorHex(shadow.color),
                                shadow.blur,
                                shadow.distance,
                                shadow.direction
                            )
                        )
                    )
                }
                // Every image item gets a color effect, whatever its color value.
                if (item is EditorMenuImageItem) {
                    add(
                        Effect(
                            "color",
                            Attributes(
                                color = item.color
                            )
                        )
                    )
                }
                // A negative scale marks a mirrored layer. If both scales are negative, both flip
                // effects are added.
                if (item.transformInfo.scaleX < 0) {
                    add(
                        Effect("flip_horizontal")
                    )
                }
                if (item.transformInfo.scaleY < 0) {
                    add(
                        Effect("flip_vertical")
                    )
                }
            }.takeIf { it.isNotEmpty() }
        }
    }

    /**
     * Returns whatever storage.copyUri returns, which may be null.
     */
    suspend fun storeUri(uri: Uri): Uri? {
        return storage.copyUri(uri)
    }

    suspend fun toBackground(item: EditorMenuBackgroundItem): Background {
        // The image is present only when the item has a uri. Its path comes from getUriPath, which
        // copies the uri again through storage.
        return Background(
            image = item.uri?.let {
                Image(
                    path = getUriPath(it),
                    width = item.transformInfo.imageWidth.toFloat(),
                    height = item.transformInfo.imageWidth.toFloat()
                )
            },
            position = item.transformInfo.toPosition(),
            color = item.color
        )
    }

    suspend fun toConcept(item: EditorMenuImageItem): Concept {
        // For image layers, a sample is deletable and alterable, and a non-sample is unalterable
        // and not deletable.
        return Concept(
            id = item.layerId.toString(),
            image = Image(
                path = getUriPath(item.uri),
                width = item.transformInfo.imageWidth.toFloat(),
                height = item.transformInfo.imageWidth.toFloat()
            ),
            position = item.transformInfo.toPosition(),
            isUnAlterable = !item.isSample,
            isDeleteable = item.isSample,
            effects = buildEffects(item),
            label = item.title
        )
    }

    suspend fun toConcepts(items: List<LayerItem>): List<Concept> {
        // Output keeps the input order. Items that are neither image nor text layers produce no
        // concept.
        return ArrayList<Concept>().apply {
            items.forEach { item ->
                when (item) {
                    is EditorMenuImageItem -> {
                        add(
                            toConcept(item)
                        )
                    }

                    is EditorMenuTextItem -> {
                        // Text layers are built inline, with colors converted to hex strings and
                        // the width taken from the transform's imageWidth.
                        val layerId = item.layerId.toString()
                        item.textItem.let { textItem ->
                            add(
                                Concept(
                                    id = layerId,
                                    text = Text(
                                        text = textItem.text,
                                        textSize = textItem.textSize,
                                        width = item.transformInfo.imageWidth.toFloat(),
                                        textColor = app.valvotec.util.DisplayHelpers.toColorHex(textItem.textColor),
                                        backgroundColor = app.valvotec.util.DisplayHelpers.toColorHex(textItem.backgroundColor),
                                        letterSpacing = textItem.characterSpacing,
                                        lineSpacing = textItem.lineSpacing,
                                        // Use a known font when one matches, else build one from style and family
                                        fontFamily = fonts.firstNotNullOfOrNull { font ->
                                            font.takeIf { (_, value) ->
                                                value.name == textItem.textFont.name
                                                        && value.fontId == textItem.font
                                            }?.let { it.key }
                                        } ?: Font(when (textItem.textStyle) {
                                            // Typeface styles map to names, and any other style,
                                            // including NORMAL, becomes "regular". The family name
                                            // comes from the first font whose fontId matches, else
                                            // "Inter". For example, a BOLD item with no matching
                                            // font gives Font("bold", "Inter").
                                            Typeface.BOLD -> "bold"
                                            Typeface.ITALIC -> "italic"
                                            Typeface.BOLD_ITALIC -> "bold_italic"
                                            else -> "regular"
                                        }, fonts.firstNotNullOfOrNull { font ->
                                            font.takeIf { (_, value) ->
                                                value.fontId == textItem.font
                                            }?.let { it.key.familyName }
                                        } ?: "Inter"),
                                        isAllCaps = textItem.allCaps,
                                        alignment = textItem.textAlignment
                                    ),
                                    position = item.transformInfo.toPosition(),
                                    isUnAlterable = item.isSample,
                                    isDeleteable = item.isSample,
                                    effects = buildEffects(item),
                                    label = item.title
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * listFiles returns null when the directory is missing, in which case nothing is deleted.
     */
    fun clearCache() {
        val cacheStore = CacheStore.context()
        try {
            CacheStore.putString(
                cacheStore, "CACHE_TEMPLATE", TemplateJsonSerializer()
                    .toJson(null)
            )
        } catch (e: Exception) {
            Logging.logger.error(e);
        }
        File(storage.directoryPath()).listFiles()?.forEach {
            it.deleteRecursively()
        }
    }


    /**
     * The cache is overwritten with null JSON before conversion, so if toBackground or toConcepts
     * throws, the cache is left holding that null entry.
     */
    suspend fun saveTemplate(
        item: EditorMenuBackgroundItem,
        items: ArrayList<LayerItem>,
        ratio: AspectRatio,
    ) {
        val cacheStore = CacheStore.context()
        try {
            CacheStore.putString(
                cacheStore, "CACHE_TEMPLATE", TemplateJsonSerializer()
                    .toJson(null)
            )
        } catch (e: Exception) {
            Logging.logger.error(e);
        }
        val background = toBackground(item)
        val concepts = toConcepts(items)
        // The template id is the current time in milliseconds as a string.
        val template = Template(
            id = System.currentTimeMillis().toString(),
            aspectRatio = ratio,
            background = background,
            concepts = concepts
        )
        val cacheStore2 = CacheStore.context()
        // A failed write is only logged, so callers get no sign that the template was not cached.
        try {
            CacheStore.putString(
                cacheStore2, "CACHE_TEMPLATE", TemplateJsonSerializer()
                    .toJson(template)
            )
        } catch (e: Exception) {
            Logging.logger.error(e);
        }
    }

    suspend fun getUriPath(uri: Uri): String {
        // Gives an empty string when the copy returns null or has no path.
        return storage.copyUri(uri)?.path ?: ""

    }
}
