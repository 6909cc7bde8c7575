/*
 * Renders a Template into a bitmap, and its class and companion also hold unrelated helpers:
 * session analytics events, migration clean-up, UTF-8 validation, Paging log checks and
 * card-shadow padding. Rendering starts at renderTemplate. It sizes the output from the aspect
 * ratio, calls drawBackground, then walks the concepts in order. Image concepts go to
 * drawImageConcept, and text concepts go through LayerHelpers.textBitmap; every concept layer ends
 * in the companion drawLayer, which recycles each bitmap it draws, so callers give up the bitmaps
 * they pass in. The analytics helpers check CrashShield.isCrashing first and hand caught
 * throwables to CrashShield.handle instead of letting them escape.
 */
package app.render

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import cardshadow.CardShadowMath
import cardshadow.ShadowDrawable
import certificate.CertificateUtils
import coil.Coil
import com.facebook.appevents.h_2
import com.facebook.appevents.j_2
import com.facebook.appevents.k_2
import app.valvotec.util.LayerHelpers
import com.facebook.appevents.o_2
import com.facebook.e0_2
import com.facebook.y_2
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.internal.ads.s21
import com.google.android.gms.internal.ads.t70
import com.google.android.gms.internal.ads.x90
import app.valvotec.util.UiHelpers
import com.google.android.gms.internal.measurement.k3_2
import com.google.android.gms.internal.measurement.x6_2
import coil.request.ImageRequest
import crashshield.CrashShield
import effect.OutlineStyle
import extensions.EditorExtensions
import coil.size.Precision
import coil.size.Scale
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.suspendCancellableCoroutine
import loading.BitmapLoader
import logging.LogWriter
import migration.DataUpdater
import migration.MigrationStep
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.data.template.Concept
import ixvelio.app.valvotec.data.template.Template
import ixvelio.app.valvotec.screen.editor.common.LayerTransformInfo
import ixvelio.app.valvotec.screen.editor.common.toTextItem
import ixvelio.app.valvotec.screen.editor.main.model.LayerOutline
import ixvelio.app.valvotec.screen.editor.main.model.LayerShadow
import supplier.ValueSupplier
import target.BitmapTarget

/**
 * Implements the rewarded-ad listener plus x90, s21 and ValueSupplier; onUserEarnedReward and the
 * two zza members at the end of the class are its overrides, and the class declares no fields.
 */
class TemplateRenderer() : x90, OnUserEarnedRewardListener, s21, ValueSupplier {

    /**
     * The integer argument is ignored; this builds the same field-less instance as the primary
     * constructor.
     */
    constructor(i: Int) : this()

    companion object {
        // Shared instance used by the session-logging helpers; getPackageChecksum is called
        // through it, so CrashShield.isCrashing(this) inside that method checks this object.
        @JvmField
        val INSTANCE = TemplateRenderer()


        // Ascending upper bounds in milliseconds for bucketing the gap between sessions.
        // getQuantaIndex scans them linearly and stops at the first bound not below the gap, so
        // the entries must stay sorted. The products are computed in Long arithmetic, for example
        // 365 * 24 * 60 * 60 * 1000 = 31,536,000,000, which is beyond the Int range.
        @JvmField
        val SESSION_QUANTA_MILLIS = longArrayOf(
                (5L * 60 * 1000),  // 5m
                (15L * 60 * 1000),  // 15m
                (30L * 60 * 1000),  // 30m
                (60L * 60 * 1000),  // 1h
                (6L * 60 * 60 * 1000),  // 6h
                (12L * 60 * 60 * 1000),  // 12h
                (24L * 60 * 60 * 1000),  // 1d
                (2L * 24 * 60 * 60 * 1000),  // 2d
                (3L * 24 * 60 * 60 * 1000),  // 3d
                (7L * 24 * 60 * 60 * 1000),  // 7d
                (14L * 24 * 60 * 60 * 1000),  // 14d
                (21L * 24 * 60 * 60 * 1000),  // 21d
                (28L * 24 * 60 * 60 * 1000),  // 28d
                (60L * 24 * 60 * 60 * 1000),  // 60d
                (90L * 24 * 60 * 60 * 1000),  // 90d
                (120L * 24 * 60 * 60 * 1000),  // 120d
                (150L * 24 * 60 * 60 * 1000),  // 150d
                (180L * 24 * 60 * 60 * 1000),  // 180d
                (365L * 24 * 60 * 60 * 1000) // 365d
        )
        // Separate instances for different render roles; the class has no fields, so they behave
        // alike, and renderTemplate uses only IMAGE_RENDERER.
        @JvmField
        val SHADOW_RENDERER = TemplateRenderer()
        @JvmField
        val OUTLINE_RENDERER = TemplateRenderer()


        @JvmField
        val CONCEPT_RENDERER = TemplateRenderer()
        @JvmField
        val BACKGROUND_RENDERER = TemplateRenderer()
        @JvmField
        val IMAGE_RENDERER = TemplateRenderer()

        // Applies the migrations through the updater, then runs every collected clean-up;
        // clean-up failures are gathered and rethrown once all clean-ups have run.
        @JvmStatic
        suspend fun runMigrations(
                renderer: TemplateRenderer,
                migrations: List<*>,
                updater: DataUpdater
        ) {
            // Handed to the updater inside MigrationStep, so whatever is added to it during update
            // runs below, in insertion order.
            val cleanUps = ArrayList<suspend () -> Unit>()
            updater.update(MigrationStep(migrations, cleanUps, null))
            var cleanUpFailure: Throwable? = null
            // Every clean-up runs even after one fails; the first failure is kept and later ones
            // are attached to it with addSuppressed.
            for (cleanUp in cleanUps) {
                try {
                    cleanUp()
                } catch (e: Throwable) {
                    val failure = cleanUpFailure
                    if (failure == null) {
                        cleanUpFailure = e
                    } else {
                        failure.addSuppressed(e)
                    }
                }
            }
            // Thrown only after the loop, so a failing clean-up never stops the others; if update
            // itself throws, no clean-up runs at all.
            cleanUpFailure?.let { throw it }
        }

        // Draws a concept layer in three passes: shadow, then outline, then the bitmap itself, so
        // each later pass sits on top. All three bitmaps are recycled after drawing, so the caller
        // must not touch bitmap once this returns.
        @JvmStatic
        fun drawLayer(
                canvas: Canvas,
                concept: Concept,
                bitmap: Bitmap,
                layerTransformInfo: LayerTransformInfo
        ) {
            // Shadow
            concept.shadow?.let {
                // The shadow pass is skipped when the concept has no shadow, when
                // UiHelpers.isNoShadow is true for the wrapped shadow, or when shadowBitmap
                // returns null.
                val layerShadow = LayerShadow(it)
                if (!UiHelpers.isNoShadow(layerShadow)) {
                    val finalShadow = LayerHelpers.shadowBitmap(bitmap, layerShadow)
                    if (finalShadow != null) {
                        LayerHelpers.drawLayer(canvas, finalShadow, layerTransformInfo)
                        // The shadow bitmap is a temporary built here, so it is released as soon
                        // as it is drawn.
                        finalShadow.recycle()
                    }
                }
            }

            concept.outline?.let {
                val imgOutline =
                        LayerOutline(it)
                // The outline pass follows the same pattern. It is skipped when the concept has no
                // outline, when EditorExtensions.isEmpty is true, or when no outline bitmap comes
                // back. Otherwise it is drawn with no color effect and OutlineStyle.DEFAULT.
                if (!EditorExtensions.isEmpty(imgOutline)) {
                    val colorEffect = null
                    val olBitmap = LayerHelpers.outlineBitmap(
                            bitmap,
                            imgOutline,
                            colorEffect,
                            OutlineStyle.DEFAULT)

                    if (olBitmap != null) {
                        LayerHelpers.drawLayer(canvas, olBitmap, layerTransformInfo)
                        olBitmap.recycle()
                    }
                }
            }

            // Drawn last so the layer covers its own shadow and outline.
            LayerHelpers.drawLayer(canvas, bitmap, layerTransformInfo)
            bitmap.recycle()
        }

        // Delegates to Log.isLoggable with the fixed tag "Paging", so the answer follows whatever
        // level is configured for that tag.
        @JvmStatic
        fun isPagingLoggable(level: Int): Boolean {
            return Log.isLoggable("Paging", level)
        }


        // Throws IllegalArgumentException for any level other than Log.DEBUG or Log.VERBOSE.
        @JvmStatic
        fun logPaging(message: String, level: Int) {
            if (level != Log.DEBUG && level != Log.VERBOSE) {
                throw IllegalArgumentException(
                        "debug level " + level + " is requested but Paging only supports "
                                + "default logging for level 2 (DEBUG) or level 3 (VERBOSE)"
                )
            }
        }

        // Builds the activation bundle: launch source is always "Unclassified", plus the value of
        // getPackageChecksum and the value of CertificateUtils.certificateHash for the given
        // context.
        @JvmStatic
        fun logActivateApp(
                applicationId: String,
                accessToken: String?,
                context: Context
        ) {
            // Returns immediately while CrashShield flags this class, so nothing is built or
            // logged.
            if (CrashShield.isCrashing(TemplateRenderer::class.java)) {
                return
            }
            try {
                val sourceApplication = "Unclassified"

                val supportBundle = Bundle()
                supportBundle.putString("fb_mobile_launch_source", sourceApplication)

                // Called through INSTANCE because getPackageChecksum is an instance method; a null
                // result is still put into the bundle.
                val packageChecksum = INSTANCE.getPackageChecksum(context)
                supportBundle.putString("fb_mobile_pckg_fp", packageChecksum)

                val certHash = CertificateUtils.certificateHash(context)
                supportBundle.putString("fb_mobile_app_cert_hash", certHash)

                // The activation event goes through this logger only when e0_2.b() returns true.
                // The h_2.c call below is attempted when k_2.c.o() differs from j_2.EXPLICIT_ONLY.
                // A failure there is passed to CrashShield.handle with the logger and does not
                // reach the outer catch.
                val logger = k_2(applicationId, accessToken)
                if (e0_2.b()) {
                    logger.d(supportBundle, "fb_mobile_activate_app")
                }

                if (j_2.EXPLICIT_ONLY != k_2.c.o() && !CrashShield.isCrashing(logger)) {
                    try {
                        h_2.c(o_2.EXPLICIT)
                    } catch (e: Throwable) {
                        CrashShield.handle(logger, e)
                    }
                }
            } catch (e: Throwable) {
                CrashShield.handle(TemplateRenderer::class.java, e)
            }
        }

        // Logs a deactivation event for one session. The gap before the session is turned into a
        // quanta label, and the session length is reported in seconds. Nothing is logged when
        // state is null or the class is flagged by CrashShield.
        @JvmStatic
        fun logDeactivateApp(
                applicationId: String,
                state: SessionInfo?,
                accessToken: String?
        ) {
            if (CrashShield.isCrashing(TemplateRenderer::class.java)) {
                return
            }
            if (state == null) {
                return
            }
            var timeSpent: Long

            try {
                // A null timeBetweenSessions counts as a gap of 0 ms, which falls into bucket 0.
                timeSpent = if (state.timeBetweenSessions == null) 0L else state.timeBetweenSessions!!.toLong()
                if (timeSpent == null) {
                    timeSpent = 0L - if (state.sessionLastEventTime == null) 0L else state.sessionLastEventTime!!.toLong()
                }
            } catch (e: Throwable) {
                CrashShield.handle(TemplateRenderer::class.java, e)
                return
            }
            val INSTANCE = Companion.INSTANCE
            val APP_EVENTS = y_2.APP_EVENTS
            try {
                // A negative gap means the clock went backwards; it is logged as clock skew and
                // clamped to 0.
                if (timeSpent < 0) {
                    if (!CrashShield.isCrashing(INSTANCE)) {
                        try {
                            LogWriter.log(APP_EVENTS, "w7.m", "Clock skew detected")
                        } catch (e: Throwable) {
                            CrashShield.handle(INSTANCE, e)
                        }
                    }
                    timeSpent = 0L
                }
                // Length is the last event time minus the start time, and 0 when either is
                // missing. For example, a start of 1,000,000 and a last event of 1,090,000 give
                // 90,000 ms, reported below as 90.0 seconds.
                var sessionLength: Long = if (state.sessionStartTime != null && state.sessionLastEventTime != null) {
                    state.sessionLastEventTime!!.toLong() - state.sessionStartTime!!.toLong()
                } else {
                    0L
                }
                // The same clock-skew logging and clamping apply when the last event predates the
                // start.
                if (sessionLength < 0) {
                    if (!CrashShield.isCrashing(INSTANCE)) {
                        try {
                            LogWriter.log(APP_EVENTS, "w7.m", "Clock skew detected")
                        } catch (e: Throwable) {
                            CrashShield.handle(INSTANCE, e)
                        }
                    }
                    sessionLength = 0L
                }

                val supportBundle = Bundle()
                supportBundle.putInt("fb_mobile_app_interruptions", state.interruptionCount)
                // Example: a 20-minute gap is 1,200,000 ms. It passes the 5m and 15m bounds and
                // stops at 30m, giving "session_quanta_2". Locale.ROOT keeps the digits ASCII
                // whatever the device locale.
                val quantaIndex =
                        java.lang.String.format(
                                Locale.ROOT,
                                "session_quanta_%d",
                                *arrayOf<Any>(getQuantaIndex(timeSpent))
                        )
                supportBundle.putString("fb_mobile_time_between_sessions", quantaIndex)

                // Falls back to "Unclassified" when the session carries no source application
                // info.
                var sourceApplication: String? = null
                if (state.sourceApplicationInfo != null) {
                    sourceApplication = state.sourceApplicationInfo!!.toString()
                }
                if (sourceApplication == null) {
                    sourceApplication = "Unclassified"
                }
                supportBundle.putString("fb_mobile_launch_source", sourceApplication)

                // Last event time converted from milliseconds to whole seconds by integer
                // division, or 0 when absent.
                supportBundle.putLong("_logTime", (if (state.sessionLastEventTime == null) 0L else state.sessionLastEventTime!!.toLong()) / 1000)

                val logger = k_2(applicationId, accessToken)
                val lengthSeconds = sessionLength.toDouble() / 1000
                // Sent only when e0_2.b() is true and CrashShield does not flag the logger; the
                // session id comes from SessionTracker.currentSessionId().
                if (e0_2.b() && !CrashShield.isCrashing(logger)) {
                    try {
                        logger.e(
                                "fb_mobile_deactivate_app",
                                lengthSeconds, supportBundle, false,
                                SessionTracker.currentSessionId())
                    } catch (e: Throwable) {
                        CrashShield.handle(logger, e)
                    }
                }
            } catch (e: Throwable) {
                CrashShield.handle(TemplateRenderer::class.java, e)
            }
        }

        // 86400000 = 1day
        private fun getQuantaIndex(timeBetweenSessions: Long): Int {
            // Returns 0 early while CrashShield flags the class; the quantaIndex declared inside
            // the try shadows this one.
            val quantaIndex = 0
            if (CrashShield.isCrashing(TemplateRenderer::class.java)) {
                return quantaIndex
            }
            try {
                var quantaIndex = 0
                // Finds the first bound not below the gap, so a gap exactly equal to a bound stays
                // in that bucket: 300,000 ms gives 0, and 300,001 gives 1. Any gap at or below 0
                // gives 0. A gap above 365 days runs past the end and returns the array size, 19.
                while (quantaIndex < SESSION_QUANTA_MILLIS.size &&
                        SESSION_QUANTA_MILLIS[quantaIndex] < timeBetweenSessions) {
                    ++quantaIndex
                }
                return quantaIndex
            } catch (e: Throwable) {
                CrashShield.handle(TemplateRenderer::class.java, e)
                return 0
            }
        }

        // Checks whether buffer from start up to limit is well-formed UTF-8, reading bytes as
        // signed values: -0x20 is 0xE0, -0x10 is 0xF0, -0x3e is 0xC2, -0x41 is 0xBF, -0x60 is 0xA0
        // and -0x13 is 0xED. The first loop skips the leading run of ASCII bytes, which are the
        // non-negative ones.
        @JvmStatic
        fun isValidUtf8(start: Int, buffer: ByteArray, limit: Int): Boolean {
            var offset = start
            val end = limit
            while (offset < end && buffer[offset] >= 0) {
                offset++
            }
            // An all-ASCII range, including an empty one where start equals limit, is valid
            // without further checks.
            if (offset == end) {
                return true
            }
            while (offset < end) {
                val byte1 = buffer[offset++]
                if (byte1 >= 0) {
                    // 1 byte, 7 bits: 0xxxxxxx
                    continue
                }
                // Lead bytes below 0xE0 start two-byte sequences. Stray continuation bytes 0x80 to
                // 0xBF and the lead bytes 0xC0 and 0xC1 also land here and fail the 0xC2 check,
                // which rules out overlong encodings of ASCII.
                if (byte1 < -0x20.toByte()) {
                    // 2 bytes, 11 bits: 110xxxxx 10xxxxxx
                    if (offset == end) {
                        return byte1 == 0.toByte()
                    }
                    if (byte1 < -0x3e.toByte() ||
                            // byte1 is in [C2, DF]
                            buffer[offset++] > -0x41) {
                        // byte2 is not in [80, BF]
                        return false
                    }
                } else if (byte1 < -0x10.toByte()) {
                    // 3 bytes, 16 bits: 1110xxxx 10xxxxxx 10xxxxxx
                    if (offset >= end - 1) {
                        // When fewer than two bytes follow the lead byte, the truncated tail is
                        // passed to x6_2.a, and the range counts as valid only if that call
                        // returns 0.
                        return x6_2.a(offset, buffer, end) == 0
                    }
                    val byte2 = buffer[offset++]
                    // The second byte must be a continuation byte. After 0xE0 it must be at least
                    // 0xA0, which excludes overlong forms. After 0xED it must be below 0xA0, which
                    // rejects the surrogates U+D800 to U+DFFF. The third byte is read only if
                    // these pass, because || short-circuits.
                    if (byte2 > -0x41 ||
                            // byte2 is not in [80, BF]
                            byte1 == (-0x20).toByte() && byte2 < -0x60.toByte() ||
                            // overlong? 5 most upper bits are all zeros
                            byte1 == (-0x13).toByte() && byte2 >= -0x60.toByte() ||
                            // surrogate? 5 most upper bits are 11011
                            buffer[offset++] > -0x41) {
                        // byte3 is not in [80, BF]
                        return false
                    }
                } else {
                    // 4 bytes, 21 bits: 11110xxx 10xxxxxx 10xxxxxx 10xxxxxx
                    if (offset >= end - 2) {
                        // Same tail handling for four-byte sequences when fewer than three bytes
                        // follow the lead byte.
                        return x6_2.a(offset, buffer, end) == 0
                    }
                    val byte2 = buffer[offset++]
                    // The shift test combines the lead byte's low bits with the second byte and is
                    // zero only for code points U+10000 to U+10FFFF. F0 90 gives (0 + 0) shr 30 =
                    // 0 and passes. F0 80 gives -16 shr 30 = -1 and fails as overlong. F4 90 gives
                    // 0x40000000 shr 30 = 1 and fails as above U+10FFFF. Lead bytes 0xF5 and
                    // higher also give non-zero.
                    if (byte2 > -0x41 ||
                            // byte2 is not in [80, BF]
                            (byte1.toInt() shl 28) + (byte2 + 0x70) shr 30 != 0 ||
                            // If valid so far, just ensure that the code point is in [0x10000, 0x10FFFF].
                            buffer[offset++] > -0x41) {
                        // byte3 is not in [80, BF]
                        return false
                    } else if (buffer[offset++] > -0x41) {
                        // byte4 is not in [80, BF]
                        return false
                    }
                }
            }
            // Reached only when every multi-byte sequence was complete inside the range.
            return true
        }
    }

    // Loads the background image, or fills the color, or falls back to the transparent pattern;
    // up to three attempts, and nothing is drawn if all of them fail.
    suspend fun drawBackground(
            canvas: Canvas,
            template: Template,
            context: Context
    ) {
        // The background source is chosen in a fixed order: image, then a hex color, then the
        // bundled transparent pattern.
        val background = template.background

        var backgroundBitmap: Bitmap? = null
        for (i in 0..2) {
            if (backgroundBitmap != null) break


            // A null optimizeHomePreviewPath passes a null Uri to BitmapLoader.getBitmap; any null
            // result leads to another pass of the loop.
            if (background.image != null) {
                backgroundBitmap =
                        BitmapLoader.getBitmap(context, background.image!!.optimizeHomePreviewPath?.let { Uri.parse(it) })
            } else if (EditorExtensions.isColorHex(background.color)) {
                // The color fill is sized to the whole canvas.
                backgroundBitmap = Bitmap.createBitmap(canvas.width, canvas.height, Bitmap.Config.ARGB_8888)
                backgroundBitmap.eraseColor(EditorExtensions.toColorHex(background.color))
            } else {
                val drawable = ContextCompat.getDrawable(context, R.drawable.im_transparent_bg)
                if (drawable != null) {
                    val width = drawable.intrinsicWidth
                    val height = drawable.intrinsicHeight
                    var bm: Bitmap? = null
                    // A BitmapDrawable's bitmap is reused when it already has the intrinsic size
                    // and scaled otherwise. For example, a 64x64 intrinsic size over a 128x128
                    // bitmap yields a filtered 64x64 copy.
                    if (drawable is BitmapDrawable) {
                        val bitmapDrawable = drawable as BitmapDrawable?
                        if (bitmapDrawable!!.bitmap != null) {
                            bm = if (width == bitmapDrawable.bitmap.width &&
                                    height == bitmapDrawable.bitmap.height
                            ) {
                                bitmapDrawable.bitmap
                            } else {
                                val scaledBitmap =
                                        Bitmap.createScaledBitmap(bitmapDrawable.bitmap, width, height, true)
                                scaledBitmap
                            }
                        }
                    } else {
                        // Other drawables are drawn into a new bitmap at intrinsic size; their old
                        // bounds are saved and restored so the drawable keeps the bounds it had.
                        val saved = drawable.bounds

                        val left = saved.left
                        val top = saved.top
                        val right = saved.right
                        val bottom = saved.bottom

                        bm = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                        drawable.setBounds(0, 0, width, height)
                        drawable.draw(Canvas(bm))
                        drawable.setBounds(left, top, right, bottom)
                    }

                    // Copied so that the recycle at the end of this method frees only this copy,
                    // never the drawable's own bitmap, which bm may be.
                    backgroundBitmap = bm?.copy(Bitmap.Config.ARGB_8888, false)
                }

            }
        }

        // All attempts gave null, so the canvas is left untouched.
        if (backgroundBitmap == null) return

        val layerTransformInfo: LayerTransformInfo
        // Position data is applied only to image backgrounds; colors and the pattern use a default
        // LayerTransformInfo.
        if (background.position != null && background.image != null) {
            val bgPosition = background.position!!
            val centerX = bgPosition.center.x
            val centerY = bgPosition.center.y
            val rotation = bgPosition.rotation360
            layerTransformInfo = LayerTransformInfo(
                    rotation = rotation,
                    scaleX = bgPosition.sclX,
                    scaleY = bgPosition.sclY,
                    centerX = centerX,
                    centerY = centerY,
                    imageWidth = background.image!!.width.toInt(),
                    aspectWidth = template.aspectRatio.width
            )
        } else {
            layerTransformInfo = LayerTransformInfo()
        }

        // Unlike concept layers, the background goes straight to LayerHelpers.drawLayer with no
        // shadow or outline, and is recycled right after.
        LayerHelpers.drawLayer(canvas, backgroundBitmap, layerTransformInfo)
        backgroundBitmap.recycle()
    }

    /**
     * Returns a checksum of the installed package, cached in the
     * "com.facebook.sdk.appEventPreferences" preferences under a key tied to versionName, so a new
     * versionName forces a recompute. A cached value is reused only when it has exactly 32
     * characters.
     */
    fun getPackageChecksum(context: Context): String? {
        if (CrashShield.isCrashing(this)) {
            return null
        }
        var packageChecksum: String? = null
        try {
            val packageManager = context.packageManager
            val packageName = context.packageName
            val pi = packageManager.getPackageInfo(packageName, 0)
            val versionCode = pi.versionName

            // The key joins the fixed prefix and versionName with a semicolon; a null versionName
            // puts the text null into the key.
            val checksumKey = "PCKGCHKSUM" + ";" + versionCode
            val sharedPreferences = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE)

            val previousChecksum = sharedPreferences.getString(checksumKey, null)
            if (previousChecksum != null && previousChecksum.length == 32) {
                packageChecksum = previousChecksum
            } else {
                // Tries ChecksumUtils.computeFromPackageManager first and falls back to
                // ChecksumUtils.computeFromFile on the application's sourceDir only when that
                // returns null.
                var checksum = ChecksumUtils.computeFromPackageManager(context)
                if (checksum == null) {
                    val ai = packageManager.getApplicationInfo(context.packageName, 0)
                    checksum = ChecksumUtils.computeFromFile(ai.sourceDir)
                }

                // Stored whatever its length; a value that is not 32 characters long fails the
                // cache check and is computed again on the next call.
                sharedPreferences.edit()
                        .putString(checksumKey, checksum)
                        .apply()
                packageChecksum = checksum
            }
        } catch (e: Exception) {
            // Any Exception, such as a package lookup failure, returns null, since packageChecksum
            // is assigned only as the last step of each branch; other throwables go to
            // CrashShield.handle.
            return packageChecksum
        } catch (e: Throwable) {
            CrashShield.handle(this, e)
        }
        return packageChecksum
    }

    /**
     * Wall-clock time scaled to nanoseconds, so the resolution stays one millisecond: 1,500 ms
     * becomes 1,500,000,000 ns.
     */
    fun currentNanos(): Long {
        return TimeUnit.MILLISECONDS.toNanos(System.currentTimeMillis())
    }

    /**
     * Returns a new ARGB_8888 bitmap templateBitmapSize pixels wide with the background and all
     * concepts drawn; the caller owns it.
     */
    suspend fun renderTemplate(
            template: Template,
            context: Context,
            templateBitmapSize: Int
    ): Bitmap {
        // Height keeps the aspect ratio using integer math, multiplying before dividing to keep
        // precision: a 4:5 ratio at 1080 gives 5 * 1080 / 4 = 1350. An aspect width of 0 throws
        // ArithmeticException.
        val height = (
                template.aspectRatio.height
                        * templateBitmapSize / template.aspectRatio.width)
        val bitmap = Bitmap.createBitmap(templateBitmapSize, height, Bitmap.Config.ARGB_8888)


        val canvas = Canvas(bitmap)


        drawBackground(
                canvas,
                template,
                context)

        // Concepts are drawn in list order, so later ones cover earlier ones. A concept with
        // neither image nor text is skipped, and the image wins when both are set.
        for (concept in template.concepts) {
            if (concept.image != null) {


                // Goes through IMAGE_RENDERER; drawImageConcept reads no instance state, so this
                // behaves the same as calling it on this.
                IMAGE_RENDERER.drawImageConcept(
                        canvas,
                        template,
                        concept,
                        context)

            } else if (concept.text != null) {
                val text = concept.text ?: continue

                val item =
                        text.toTextItem()


                val position = concept.position


                val transformInfo = LayerTransformInfo(
                        rotation = position.rotation360,
                        scaleX = position.sclX,
                        scaleY = position.sclY,
                        centerX = position.center.x,
                        centerY = position.center.y,
                        imageWidth = text.width.toInt(),
                        aspectWidth = template.aspectRatio.width)

                // The text is drawn into a bitmap at text.width, the same value stored as
                // imageWidth in transformInfo, and the bitmap is then given to drawLayer, which
                // recycles it.
                val textBitmap =
                        LayerHelpers.textBitmap(item, context, transformInfo.imageWidth)

                drawLayer(canvas, concept, textBitmap, transformInfo)
            }
        }

        return bitmap
    }

    // Requests the concept image up to three times at the canvas width, tints graphics
    // with the concept color and draws the result with its shadow and outline.
    suspend fun drawImageConcept(
            canvas: Canvas,
            template: Template,
            concept: Concept,
            context: Context
    ) {
        // Returns without drawing when the concept has no image or the image has no
        // optimizeHomePreviewPath.
        val image = concept.image ?: return

        val path = image.optimizeHomePreviewPath ?: return
        val imageUri = Uri.parse(path)


        val position = concept.position


        val transformInfo = LayerTransformInfo(
                rotation = position.rotation360,
                scaleX = position.sclX,
                scaleY = position.sclY,
                centerX = position.center.x,
                centerY = position.center.y,
                imageWidth = image.width.toInt(),
                aspectWidth = template.aspectRatio.width)

        var bm: Bitmap? = null
        // Each pass builds a fresh Coil request for the canvas width and suspends until
        // BitmapTarget resumes the continuation. A null result starts another pass, up to three in
        // total.
        for (i in 0..2) {
            val width = canvas.width

            bm = suspendCancellableCoroutine<Bitmap?> { continuation ->
                val builder = ImageRequest.Builder(context)
                builder.data(imageUri)
                builder.scale(Scale.FIT)
                // With Scale.FIT and Precision.INEXACT, Coil may return a bitmap whose size does
                // not exactly match the requested one.
                builder.precision(Precision.INEXACT)
                builder.target(BitmapTarget(continuation, width, continuation))
                val request = builder.build()
                Coil.imageLoader(context).enqueue(request)
            }

            if (bm != null) break
        }

        // All three attempts gave null, so nothing is drawn.
        if (bm == null) return

        // Only graphic concepts whose color is a valid hex string are tinted. SRC_IN keeps each
        // pixel's alpha and replaces its color, so the shape becomes a solid silhouette in the
        // concept color.
        if (concept.isGraphic) {
            val color = concept.color
            if (color?.let { EditorExtensions.isColorHex(it) } == true) {
                val tintColor = concept.color ?: ""
                val paint = Paint()
                paint.colorFilter = PorterDuffColorFilter(Color.parseColor(tintColor), PorterDuff.Mode.SRC_IN)
                // The tinted bitmap has the same size as bm and replaces it, so drawLayer receives
                // and recycles the tinted one.
                val tinted = Bitmap.createBitmap(bm.width, bm.height, Bitmap.Config.ARGB_8888)
                Canvas(tinted).drawBitmap(bm, 0.0f, 0.0f, paint)
                bm = tinted
            }
        }

        // Ownership of bm passes to drawLayer, which recycles it after drawing.
        drawLayer(canvas, concept, bm, transformInfo)
    }

    // Stores the new elevation and inset flags on the card background and updates the card padding.
    fun updateElevation(cardHolder: k3_2, elevation: Float) {
        // Both holder members are cast on every access, to ShadowDrawable and CardView; a holder
        // with other types throws ClassCastException.
        val drawable = cardHolder.d as ShadowDrawable
        val useCompatPadding = (cardHolder.e as CardView).useCompatPadding
        val preventCornerOverlap = (cardHolder.e as CardView).preventCornerOverlap
        // The drawable is touched only when the elevation or either inset flag changed, so
        // repeated calls with the same values skip the bounds update and redraw.
        if (elevation != drawable.padding || drawable.insetForPadding != useCompatPadding ||
                drawable.insetForRadius != preventCornerOverlap) {
            drawable.padding = elevation
            drawable.insetForPadding = useCompatPadding
            drawable.insetForRadius = preventCornerOverlap
            // Bounds are recomputed before invalidateSelf so the redraw uses the new padding.
            drawable.updateBounds(null)
            drawable.invalidateSelf()
        }
        // Without compat padding, all four values passed to x are 0.
        if (!(cardHolder.e as CardView).useCompatPadding) {
            cardHolder.x(0, 0, 0, 0)
        } else {
            val current = cardHolder.d as ShadowDrawable
            val padding = current.padding
            val radius = current.radius
            // With corner-overlap prevention, horizontal padding adds the part of the radius left
            // after CardShadowMath.cornerFactor, (1 - cornerFactor) * radius + padding; otherwise
            // it is the padding alone.
            val horizontal: Float = if ((cardHolder.e as CardView).preventCornerOverlap) {
                ((1.0 - CardShadowMath.cornerFactor) * radius + padding).toFloat()
            } else {
                padding
            }
            // Both paddings are rounded up to whole pixels, so 6.2 becomes 7 and 6.0 stays 6.
            val horizontalPadding = Math.ceil(horizontal.toDouble()).toInt()
            val verticalPadding = Math.ceil(
                    CardShadowMath.verticalPadding(padding, radius, (cardHolder.e as CardView).preventCornerOverlap)
                            .toDouble()
            ).toInt()
            // The horizontal value goes to the first and third arguments, the vertical value to
            // the second and fourth.
            cardHolder.x(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        }
    }

    /**
     * Earned rewards are ignored; the callback does nothing.
     */
    override fun onUserEarnedReward(reward: RewardItem) {}


    /**
     * Always returns the boxed Int -1.
     */
    override fun zza(): Any = -1


    /**
     * The argument must be a t70; anything else, including null, makes the cast throw before L()
     * runs.
     */
    override fun zza(o1: Any?) {
        (o1 as t70).L()
    }
}
