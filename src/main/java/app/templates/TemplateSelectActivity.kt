/*
 * Lets a screen pick a template and opens the layer editor with it, and builds template data that
 * holds a user's cut-out image. The companion builds that data: buildCategories takes the remote
 * home categories and runs each template through buildConcepts, which places the image into
 * replaceable concepts. When a template is picked, onTemplateSelected sends non-pro users to an
 * upgrade screen through proLauncher and keeps a retry in _pendingAction. It asks for a size for
 * custom-size templates, and otherwise goes straight to openEditor.
 */
package app.templates

import android.content.Intent
import android.util.Size
import androidx.activity.result.contract.ActivityResultContracts
import app.config.RemoteConfigManager
import app.dialog.CustomSizeDialog
import app.preview.orFalse
import app.render.CommonUtils
import app.util.TemplateSizes
import app.viewmodel.BaseActivity
import cache.CacheStore
import kotlinx.coroutines.runBlocking
import ixvelio.app.valvotec.data.HomeTemplateCategory
import ixvelio.app.valvotec.data.template.Concept
import ixvelio.app.valvotec.data.template.Template
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity
import ixvelio.app.valvotec.screen.removebg.dialog.RemovingImageData
import ixvelio.app.valvotec.util.isProUser

abstract class TemplateSelectActivity : BaseActivity() {

    companion object {
        const val REQUEST_CODE = 0

        /**
         * Builds a concept from [removingData] and puts it, scaled to fit, into every replaceable
         * concept of [template]; a template without concepts gets it as its only concept.
         */
        @JvmStatic
        fun buildConcepts(removingData: RemovingImageData, template: Template): List<Concept> {
            // The image concept is built once, against the template's aspect ratio, and is shared
            // by every replaced concept.
            val imageLayerConcept = with(CommonUtils) { removingData.toConcept(template.aspectRatio) }
            val template_concepts = template.concepts

            if (template_concepts.isEmpty()) {
                return listOf(imageLayerConcept)
            }

            return template_concepts.map { concept ->
                if (concept.isReplaceable.orFalse() && imageLayerConcept.image != null && concept.image != null) {
                    val newImage = imageLayerConcept.image!!
                    val originalImage = concept.image!!

                    // The fraction is kept: a width of 2500 over an aspect width of 1000 gives 2.5.
                    val scaleFactor = maxOf(
                        originalImage.width / template.aspectRatio.width,
                        originalImage.height / template.aspectRatio.height
                    ).toFloat()

                    // The new image is fitted inside the aspect box while keeping its own ratio.
                    // With a 1000x1000 box, an 800x400 image (ratio 2.0) gives 1000x500, and a
                    // 400x800 image (ratio 0.5) gives 500x1000. The result is then multiplied by
                    // scaleFactor.
                    val newImageRatio = newImage.width.toFloat() / newImage.height.toFloat()
                    val sampleRatio = template.aspectRatio.width.toFloat() / template.aspectRatio.height.toFloat()

                    val scaleSize =
                        if (sampleRatio > newImageRatio) Size(
                            (newImageRatio * template.aspectRatio.height).toInt(),
                            template.aspectRatio.height
                        )
                        else Size(
                            template.aspectRatio.width,
                            (template.aspectRatio.width / newImageRatio).toInt()
                        )

                    // The slot keeps its other fields but takes the new concept's id and label,
                    // and it stays replaceable.
                    concept.copy(
                        id = imageLayerConcept.id,
                        image = newImage.copy(
                            width = scaleSize.width * scaleFactor,
                            height = scaleSize.height * scaleFactor
                        ),
                        label = imageLayerConcept.label,
                        isReplaceable = true
                    )
                } else {
                    // A concept that is not replaceable, or where either side has no image, passes
                    // through unchanged.
                    concept
                }
            }
        }

        /**
         * Returns the home template categories with [image] put into every template; templates
         * without a custom size lose their pro requirement.
         */
        @JvmStatic
        fun buildCategories(image: RemovingImageData): ArrayList<HomeTemplateCategory> {
            // The first pass drops the pro requirement from every template that is not
            // custom-size. The second pass fills in the concepts, so custom-size templates keep
            // their requiredPro. A null items list becomes an empty one.
            val categories = RemoteConfigManager.getHomeTemplates()
                .map { category ->
                    category.copy(
                        items = (category.items ?: emptyList()).map { template ->
                            if (!TemplateSizes.isCustomSize(template)) {
                                template.copy(requiredPro = null)
                            } else {
                                template
                            }
                        }
                    )
                }
                .map { category ->
                    category.copy(
                        items = (category.items ?: emptyList()).map { template ->
                            template.copy(
                                concepts = buildConcepts(image, template)
                            )
                        }
                    )
                }

            return ArrayList(categories)
        }
    }

    /**
     * Holds the selection to retry after the upgrade screen returns; it is set only in
     * onTemplateSelected.
     */
    var _pendingAction: (() -> Unit)? = null

    val proLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Checks pro status again, blocking, when the upgrade screen closes. If the user is still
        // not pro, the pending action does not run.
        if (runBlocking { isProUser() }) {
            _pendingAction?.invoke()
        }
    }

    open fun onTemplateSelected(item: Template) {
        when {
            // The pro check comes first; after upgrade the choice runs again, so a pro custom-size
            // template still asks for its size.
            item.requiredPro.orFalse() && !runBlocking { isProUser() } -> {
                _pendingAction = { onTemplateSelected(item) }

                proLauncher.launch(
                    CacheStore.createIntent(this, "select_template_pro_icon")
                )

            }

            // The listener fires only for a result under the key "CustomSizeDialogFragment". A
            // missing "width" or "height" reads as 0 through Bundle.getInt.
            TemplateSizes.isCustomSize(item) -> {
                // The chosen width and height become the template's size. Registering again with
                // this key replaces the earlier listener.
                supportFragmentManager.setFragmentResultListener("CustomSizeDialogFragment", this) { _, result ->
                    openEditor(item.copy(aspectRatio = item.aspectRatio.copy(width = result.getInt("width"), height = result.getInt("height"))))
                }
                CustomSizeDialog().show(supportFragmentManager, null)
            }

            else -> openEditor(item)
        }
    }

    fun openEditor(template: Template) {
        val intent = Intent(this, LayerEditorActivity::class.java)
        // The template travels to LayerEditorActivity under the extra key "data".
        intent.putExtra("data", template)
        startActivity(intent)
    }

}
