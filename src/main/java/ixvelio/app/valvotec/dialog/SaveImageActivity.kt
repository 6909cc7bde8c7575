/*
 * Shows a popup for an image that has already been saved. It reads a SaveData parcel from the
 * launching intent, previews the image from its saved URI, and shows its resolution and a readable
 * file size. Close, edit and save only dismiss the screen, while share sends the URI to a chooser.
 * On each resume a banner is built when remote config enables ads, and it is destroyed on pause.
 */
package ixvelio.app.valvotec.dialog

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import android.widget.Toast
import androidx.core.content.IntentCompat
import androidx.lifecycle.ViewModelProvider
import java.io.FileNotFoundException
import java.text.DecimalFormat
import kotlin.math.log10
import kotlin.math.pow
import kotlinx.parcelize.Parcelize
import app.ads.manager.AdManager
import base.BaseActivity
import base.BaseViewModel
import callbacks.DispatchLambda
import coil.load
import app.valvotec.util.LayerHelpers
import app.valvotec.util.UiHelpers
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.IronSourceBannerLayout
import app.config.RemoteConfigManager
import databinding.ActivitySaveImageBinding
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.data.SaveImageResult
import ixvelio.app.valvotec.util.isPremiumUser
import viewmodel.SaveImageViewModel

class SaveImageActivity : BaseActivity() {

    val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySaveImageBinding.inflate(layoutInflater)
    }

    private val viewModel: SaveImageViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[SaveImageViewModel::class.java]
    }

    /**
     * Read on first use and unwrapped with !!, so the launching intent must carry a SaveData under
     * "save_data" or the first access throws.
     */
    private val saveData = lazy {
        IntentCompat.getParcelableExtra(intent, "save_data", SaveData::class.java)!!
    }

    // Banner
    var bannerLayout: IronSourceBannerLayout? = null

    override fun provideViewModel(): BaseViewModel {
        return viewModel
    }

    companion object {

        const val initialFlag: Int = 0
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        LayerHelpers.setStatusBarColor(this, R.color.white)

        binding.close.setOnClickListener {
            finish()
        }

        // Writes nothing; it only shows a toast and closes, since the result already holds the
        // saved URI.
        binding.save.setOnClickListener {
            Toast.makeText(this, R.string.result_save_folder, Toast.LENGTH_SHORT).show()
            finish()
        }

        UiHelpers.setOnClick(binding.banner) {
            DispatchLambda(this, 18).invoke(it)
        }

        binding.edit.setOnClickListener {
            finish()
        }
        binding.share.setOnClickListener {
            // Does nothing when the result has no saved URI.
            saveData.value.saveImageResult.savedUri?.let { uri ->
                val shareIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "image/*"
                    putExtra(Intent.EXTRA_STREAM, uri)
                    // Lets the app picked in the chooser read the content URI.
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                startActivity(Intent.createChooser(shareIntent, null))
            }
        }

        saveData.value.saveImageResult.savedUri?.let { savedUri ->
            binding.imgResult.load(savedUri)
            val size = viewModel.getImageInfoFromFileUri(savedUri)
            // Falls back to 0x0 when the view model returns no dimensions.
            val resolution = "%dx%d".format(size?.first ?: 0, size?.second ?: 0)

            // File size: descriptor length first, then the provider's _size column
            val fileDescriptor = try {
                contentResolver.openAssetFileDescriptor(savedUri, "r")
            } catch (e: FileNotFoundException) {
                null
            }
            // The descriptor is closed by use. A value of -1 covers both a failed open and a
            // descriptor whose length is unknown.
            var fileSize = fileDescriptor?.use { it.length } ?: -1L
            if (fileSize == -1L) {
                var querySize = -1L
                // Only content URIs are queried, and the scheme match is case-sensitive. Any other
                // URI without a descriptor length ends at -1.
                if (savedUri.scheme.equals("content", ignoreCase = false)) {
                    contentResolver.query(savedUri, arrayOf("_size"), null, null, null)?.use { cursor ->
                        val columnIndex = cursor.getColumnIndex("_size")
                        if (columnIndex != -1) {
                            cursor.moveToFirst()
                            querySize = try {
                                // A read failure, such as on an empty cursor where moveToFirst
                                // found no row, keeps the size at -1.
                                cursor.getLong(columnIndex)
                            } catch (e: Throwable) {
                                -1L
                            }
                        }
                    }
                }
                fileSize = querySize
            }

            // Any size of zero or below is shown as a bare 0 with no unit.
            val fileSizeText = if (fileSize <= 0L) {
                "0"
            } else {
                val units = arrayOf("B", "KB", "MB", "GB", "TB")
                // Picks the 1024-based unit. For 1,536,000 bytes, log1024 is about 2.05, so the
                // index is 2 (MB), and 1,536,000 / 1,048,576 ≈ 1.46 formats as 1.5 MB.
                val digitGroups = (log10(fileSize.toDouble()) / log10(1024.0)).toInt()
                DecimalFormat("#,##0.#").format(fileSize / 1024.0.pow(digitGroups)) + " " + units[digitGroups]
            }

            binding.size.text =
                getString(
                    R.string.popup_saved_image_output_format,
                    resolution,
                    fileSizeText,
                )
        }

        binding.banner.visibility = if (!isPremiumUser()) View.VISIBLE else View.GONE

        val sessionId = saveData.value.sessionId
        val imageId = saveData.value.imageId

        Firebase.analytics.logEvent("POPUP_SAVED_IMAGE_LAUNCH") {
            param("session_id", sessionId ?: "")
            param("image_id", imageId ?: "")
        }
        // A 20 ms one-shot buzz. The pre-O overload is deprecated, which is why onCreate
        // suppresses deprecation warnings.
        val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val effect = VibrationEffect.createOneShot(
                20,
                VibrationEffect.DEFAULT_AMPLITUDE
            )
            vibrator.vibrate(effect)
        } else {
            vibrator.vibrate(20)
        }
    }

    override fun onPause() {
        super.onPause()
        // Destroys the banner made in onResume, so each resume builds a new one.
        bannerLayout?.let {
            IronSource.destroyBanner(it)
        }
    }

    override fun onResume() {
        super.onResume()
        if (RemoteConfigManager.isAdsEnabled()) {
            // The callback closes the popup when the load result is anything other than true,
            // unless it is already finishing. A non-null layout replaces whatever the placeholder
            // held.
            bannerLayout = AdManager.createBanner(
                this,
                "Banner_PopupSaved"
            ) {
                if (isFinishing) return@createBanner
                if (it != true) {
                    finish()
                }
            }?.also {
                binding.adPlaceholder.removeAllViews()
                binding.adPlaceholder.addView(it)
            }
        }
    }

    /**
     * The payload passed in the "save_data" extra.
     */
    @Parcelize
    data class SaveData(
        val saveImageResult: SaveImageResult,
        val sessionId: String,
        val imageId: String
    ) : Parcelable
}
