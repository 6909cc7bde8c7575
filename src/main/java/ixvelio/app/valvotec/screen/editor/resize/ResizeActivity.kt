/*
 * Lets the user pick a new aspect ratio for a template, preview it over the current background and
 * concept image, and choose FILL or FIT. Input comes as ResizeData in the "data" extra. The list
 * shows the original ratio first, then a custom size saved within the last day if there is one,
 * then remote-config templates from the custom-size category with custom-size entries removed.
 * Picking a list entry or entering a size in the dialog goes through updateAspectRatio. Done
 * returns a ResizeResult in the "result" extra with RESULT_OK.
 */
package ixvelio.app.valvotec.screen.editor.resize

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.format.DateUtils
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import base.BaseViewModelActivity
import app.valvotec.util.UiHelpers
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import app.config.RemoteConfigManager
import databinding.ActivityResizeBinding
import extensions.isCustomSize
import extensions.isCustomSizeCategory
import json.TemplateJsonSerializer
import kotlinx.parcelize.Parcelize
import logging.Logging
import ixvelio.app.valvotec.ValvoTecApplication
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.data.ResizeCustomSize
import ixvelio.app.valvotec.data.template.AspectRatio
import ixvelio.app.valvotec.data.template.Background
import ixvelio.app.valvotec.data.template.Template
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuBackgroundItem

class ResizeActivity : BaseViewModelActivity() {

    companion object {

        const val initialValue = 0

        /**
         * The id and title both encode the size: for example, 1080 and 1920 give the id
         * template_custom_1080_1920 and the title 1080x1920, with a white background.
         */
        private fun createCustomTemplate(width: Int, height: Int): Template {
            return Template(
                id = "template_custom_${width}_${height}",
                aspectRatio = AspectRatio(width, height),
                thumbnailPath = "icons/icon-image.png",
                title = "${width}x${height}",
                background = Background(color = "#FFFFFF"),
            )
        }
    }

    private val controller by lazy {
        ResizeController()
    }

    /**
     * Read from the intent again on each access. The !! throws if the activity was started without
     * a ResizeData under "data".
     */
    private val resizeData get() = intent.getParcelableExtra<ResizeData>("data")!!


    private val binding: ActivityResizeBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityResizeBinding.inflate(layoutInflater)
    }


    private var scaleType: String? = null


    /**
     * Keeps the FILL and FIT button selection and the preview's scale mode in step with the stored
     * type.
     */
    private fun setScaleType(type: String) {
        scaleType = type

        binding.tvFill.isSelected = type == "FILL"
        binding.tvFit.isSelected = type == "FIT"
        binding.resizePreview.updateScaleType(type)
    }


    private var selectedRatio: AspectRatio? = null


    @SuppressLint("SetTextI18n")
    private fun updateAspectRatio(aspectRatio: AspectRatio) {
        // Stores the ratio that Done returns, reshapes the preview container and updates the size
        // label, then reapplies the background transform to the resized preview.
        selectedRatio = aspectRatio
        binding.layerContainer.updateLayoutParams<ConstraintLayout.LayoutParams> {
            // For example, a ratio of 4 by 5 gives the string "4: 5".
            dimensionRatio = "${aspectRatio.width}: ${aspectRatio.height}"
        }
        binding.tvImageSize.text = getString(
            R.string.dialog_template_custom_size_image_size_title,
            aspectRatio.width,
            aspectRatio.height
        )
        binding.resizePreview.updateBackgroundTransform(resizeData.background.transformInfo)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)


        // init component
        UiHelpers.setOnClick(binding.tvCancel) { finish() }
        UiHelpers.setOnClick(binding.tvDone) {
            // selectedRatio is already set by the updateAspectRatio call at the end of onCreate,
            // and scaleType was set to FIT there as well, so the FILL fallback applies only if it
            // is null.
            setResult(RESULT_OK, Intent().putExtra("result", ResizeResult(
                originalAspectRatio = resizeData.aspectRatio,
                newAspectRatio = selectedRatio!!,
                type = scaleType ?: "FILL"
            )))
            finish()
        }
        UiHelpers.setOnClick(binding.tvFill) { setScaleType("FILL") }
        UiHelpers.setOnClick(binding.tvFit) { setScaleType("FIT") }
        UiHelpers.setOnClick(binding.tvCustomSize) {
            ResizeCustomSizeDialog.show(this@ResizeActivity, resizeData.background) { width, height ->
                updateAspectRatio(createCustomTemplate(width, height).aspectRatio)
                // Clears the list selection, so no template appears chosen while a custom size is
                // in effect.
                controller.selectedTemplate = null
            }
        }
        binding.resizePreview.setBackground(resizeData.background)
        binding.resizePreview.setConcept(resizeData.preview)
        setScaleType("FIT")

        // init content
        val original = resizeData.let {
            Template(
                id = "Template_Original_Id",
                aspectRatio = it.aspectRatio,
                background = Background(color = "#ffffff"),
                titleIdName = "common_original",
            )
        }

        binding.rvTemplates.setItemSpacingDp(12)
        val context = ValvoTecApplication.appContext
        // A missing or blank stored value gives null, and a parse failure is logged and also gives
        // null. A parsed size is kept only if its timestamp is at most one day old: one saved 25
        // hours ago is dropped.
        val customSize = try {
            val json = context.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
                .getString("RESIZE_CUSTOM_SIZE", null)
                ?.takeIf { it.isNotBlank() }
            json?.let { TemplateJsonSerializer().fromJson(ResizeCustomSize::class.java, it) }
        } catch (e: Exception) {
            Logging.error(e)
            null
        }?.takeIf { System.currentTimeMillis() - it.timestamp <= DateUtils.DAY_IN_MILLIS }

        // Both insertions go to index 0, so the original ends up first and the saved custom size
        // second, ahead of the remote items.
        val items = RemoteConfigManager.getHomeTemplates()
            .firstOrNull { it.isCustomSizeCategory }?.items.orEmpty()
            .filter { !it.isCustomSize }
            .toMutableList().apply {
                customSize?.also {
                    add(0, createCustomTemplate(it.width, it.height))
                }
                add(0, original)
            }
        binding.rvTemplates.setController(controller)
        controller.run {
            setItems(items)
            setCallback { template ->
                updateAspectRatio(template.aspectRatio)
            }
            // The original starts as the selected entry, matching the updateAspectRatio call that
            // follows.
            selectedTemplate = original
        }
        updateAspectRatio(original.aspectRatio)
        Firebase.analytics.logEvent("RESIZE_LAUNCH", Bundle())
    }

    @Parcelize
    data class ResizeResult(
        val originalAspectRatio: AspectRatio,
        val newAspectRatio: AspectRatio,
        val type: String
    ) : Parcelable

    @Parcelize
    data class ResizeData(
        val aspectRatio: AspectRatio,
        val background: EditorMenuBackgroundItem,
        val preview: Uri
    ) : Parcelable
}
