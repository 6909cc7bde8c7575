/*
 * Holds an abstract base that routes stream and encoder calls to objects supplied by subclasses,
 * plus a companion of unrelated static helpers. CommonUtils implements h5_2 by asking getWriter()
 * for the writer and getEncoder() for the encoder state on every call, never caching either. The
 * companion covers a coroutine scope cached in a view tag, lifecycle-bound flow collection,
 * low-level continuation resume and claim helpers, EditorInfo surrounding-text packing, template
 * and layer conversions, tagged duration encoding, colour-picker clamping, signature hashing and
 * root-view lookup. The only state the helpers share is the view tag and the JvmField constants.
 */
package app.render

import android.app.Activity
import android.content.ComponentCallbacks
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import org.koin.core.scope.Scope

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.Lifecycle
import ci.f2_2
import ci.u_2
import kotlinx.coroutines.Job
import com.google.android.gms.internal.ads.sg0
import com.google.android.gms.internal.ads.yw0

import java.io.InputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.sqrt

import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.data.template.AspectRatio
import ixvelio.app.valvotec.data.template.Center
import ixvelio.app.valvotec.data.template.Concept
import ixvelio.app.valvotec.data.template.Image
import ixvelio.app.valvotec.data.template.Position
import ixvelio.app.valvotec.data.template.Template
import ixvelio.app.valvotec.screen.colorpicker.ColorPickerView
import ixvelio.app.valvotec.screen.editor.common.LayerTransformInfo
import ixvelio.app.valvotec.screen.removebg.dialog.RemovingImageData

import androidx.core.view.ViewCompat

import yf.h5_2
import yf.j1_2
import yf.y4_2

/**
 * Subclasses must supply the encoder state, the writer, the callback registration and
 * createClient; every h5_2 method below reads these through their getters.
 */
abstract class CommonUtils() : h5_2 {

    /**
     * Ignores its argument and delegates to the no-argument constructor.
     */
    constructor(unused: Int) : this()

    /**
     * Fails fast on a null stream, and writes through the writer only while getWriter().e() is
     * false. The finally block hands the stream to yf.n1_2.b even when f throws or is skipped.
     */
    override fun o(stream: InputStream) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(stream, "message")
        try {
            if (!getWriter().e()) {
                getWriter().f(stream)
            }
        } finally {
            yf.n1_2.b(stream)
        }
    }

    /**
     * Runs state.a.a(count) under the state.w lock, between the gg.b_2 bracket calls. A throwable
     * is passed to state.d and is not rethrown. Only if d itself throws does gg.b_2.f() run early,
     * before the rethrow, so f is called once on every path.
     */
    override fun a(count: Int) {
        val state = getEncoder()
        gg.b_2.b()
        synchronized(state.w) {
            gg.b_2.d()
            gg.b_2.a()
            try {
                state.a.a(count)
            } catch (e: Throwable) {
                try {
                    state.d(e)
                } catch (e2: Throwable) {
                    gg.b_2.f()
                    throw e2
                }
            }
            gg.b_2.f()
        }
    }

    /**
     * Reads the three fields under the s.b lock so they come from one consistent snapshot. The
     * result is true only when s.f is set, s.e is below 32768 and s.g is clear; for example, e =
     * 40000 gives false.
     */
    override fun f(): Boolean {
        val s = getEncoder()
        synchronized(s.b) { return s.f && s.e < 32768 && !s.g }
    }

    override fun c(packet: xf.n_2) {
        val writer = getWriter()
        kotlin.jvm.internal.Intrinsics.checkNotNull(packet, "compressor")
        writer.c(packet)
    }

    /**
     * Links the pipe back to the state through pipe.c before installing it as s.a. After this,
     * a(count) reaches the pipe through state.a.
     */
    override fun q() {
        val s = getEncoder()
        val pipe = s.d
        pipe.c = s
        s.a = pipe
    }

    /**
     * Applies the same writer guard as o, so flushing is skipped while e() reports true.
     */
    override fun flush() {
        if (!getWriter().e()) {
            getWriter().flush()
        }
    }

    abstract fun getEncoder(): zf.l_2
    abstract fun addCallback(callback: y4_2): Boolean
    abstract fun removeCallback(callback: y4_2)
    abstract fun getWriter(): j1_2
    abstract fun createClient(
        context: Context,
        looper: Looper,
        clientSettings: e9.g_2,
        connectionCallbacks: d9.b_2,
        connectionFailedListener: d9.i_2,
        signInOptions: d9.j_2
    ): e9.h_2


    companion object {

        @JvmField
        val EMPTY_STRINGS: Array<String> = arrayOf()

        @JvmField
        val NAL_START_CODE = byteArrayOf(0x00, 0x00, 0x00, 0x01)

        @JvmField
        val SCALE_FACTORS: FloatArray = floatArrayOf(1.0f, 1.0f, 1.0909091f, 0.90909094f, 1.4545455f, 1.2121212f, 2.1818182f, 1.8181819f, 2.909091f, 2.4242425f, 1.6363636f, 1.3636364f, 1.939394f, 1.6161616f, 1.3333334f, 1.5f, 2.0f)

        @JvmField
        val pool = yw0(27)

        @JvmField
        val buffers = sg0(27)


        /**
         * Returns the scope already cached under R.id.view_scope, so repeated calls share one
         * scope and register the listener once. A tag holding some other type is logged and then
         * overwritten.
         */
        @JvmStatic
        fun getViewScope(receiver: View): CoroutineScope {
            val tag = receiver.getTag(R.id.view_scope)
            if (tag != null) {
                if (tag is CoroutineScope) {
                    return tag
                }
                val message = "check why the value of KEY_VIEW_SCOPE is " + tag.javaClass.name
                val logger = logging.Logging.logger
                logger.tag("ViewScope")
                logger.d(message)
            }
            // Supervisor job on the immediate main dispatcher
            val context = kotlinx.coroutines.SupervisorJob() + kotlinx.coroutines.Dispatchers.Main.immediate
            // SupervisorJob keeps a failed child from cancelling its sibling jobs in the same view
            // scope.
            val scope = CoroutineScope(context)
            receiver.setTag(R.id.view_scope, scope)
            // The attachment check only produces a warning; the scope is still stored and
            // returned.
            if (!ViewCompat.isAttachedToWindow(receiver)) {
                val message = "Creating a CoroutineScope before " + receiver.javaClass.name +
                        " attaches to a window. Coroutine jobs won't be canceled if the view has never been attached to a window."
                val logger = logging.Logging.logger
                logger.tag("ViewScope")
                logger.w(message)
            }
            receiver.addOnAttachStateChangeListener(ViewScopeCanceller(receiver, scope, 1))
            return scope
        }


        /**
         * Returns true if any single build-string test matches. Because && binds tighter than ||,
         * the brand and device tests count only when both start with "generic".
         */
        @JvmStatic
        fun isEmulator(): Boolean {
            return Build.FINGERPRINT.startsWith("generic") ||
                    Build.FINGERPRINT.startsWith("unknown") ||
                    Build.MODEL.contains("google_sdk") ||
                    Build.MODEL.contains("Emulator") ||
                    Build.MODEL.contains("Android SDK built for x86") ||
                    Build.MANUFACTURER.contains("Genymotion") ||
                    Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic") ||
                    "google_sdk" == Build.PRODUCT
        }

        @JvmStatic
        fun wrapArray(array: Array<out Any?>): q.m_2 {
            return q.m_2(array)
        }

        /**
         * repeatOnLifecycle starts collecting each time the owner reaches state and cancels
         * collection when it drops below it. Cancelling the returned Job stops the whole loop.
         */
        @JvmStatic
        fun <T> Flow<T>.collectWithLifecycle(lifecycleOwner: LifecycleOwner, state: Lifecycle.State, action: suspend (T) -> Unit): Job {
            return lifecycleOwner.lifecycleScope.launch { lifecycleOwner.repeatOnLifecycle(state) { collect { action(it) } } }
        }

        /**
         * With CREATED, collection lasts until the owner is destroyed. The Job is discarded, so
         * callers cannot stop it earlier.
         */
        @JvmStatic
        fun <T> Flow<T>.collectWhenCreated(lifecycleOwner: LifecycleOwner, action: suspend (T) -> Unit) {
            collectWithLifecycle(lifecycleOwner, Lifecycle.State.CREATED, action)
        }


        /**
         * Builds the result from task.k(): a failure when task.h gives a throwable, otherwise
         * task.i of that state. In the undispatched case the delegate must be a hi.i_2, or the
         * cast throws. The inner continuation then resumes on the current thread.
         */
        @JvmStatic
        fun dispatchResume(task: ci.j0_2, delegate: hh.e_2, undispatched: Boolean) {
            val state = task.k()
            val thr = task.h(state)
            val result = if (thr != null) {
                Result.failure<Any?>(thr)
            } else {
                task.i(state)
            }
            if (undispatched) {
                val continuation = delegate as hi.i_2
                val inner = continuation.g
                val context = inner.context
                // oldValue comes from hi.a0_2.c with continuation.i. The finally block hands it
                // back to hi.a0_2.a, unless a non-null coroutine reports false from s0().
                val oldValue = hi.a0_2.c(context, continuation.i)
                val coroutine: f2_2? = if (oldValue !== hi.a0_2.a) hh.g_2.M(inner, context, oldValue) else null
                try {
                    continuation.g.g(result)
                } finally {
                    if (coroutine == null || coroutine.s0()) {
                        hi.a0_2.a(context, oldValue)
                    }
                }
            } else {
                delegate.g(result)
            }
        }


        // Binary search over the segment directory; returns the segment index holding the given position
        @JvmStatic
        fun findIndexForOffset(byteString: zi.b0_2, pos: Int): Int {
            // Searches the first g.size entries of the directory for pos + 1. With entries [3, 7,
            // 10], pos 5 has target 6, which misses and ends with low = 1. Pos 6 has target 7,
            // which hits index 1. So positions 3 through 6 map to index 1.
            val target = pos + 1
            var high = byteString.g.size
            val directory = byteString.h
            var low = 0
            high -= 1
            while (low <= high) {
                val mid = (high + low) ushr 1
                val value = directory[mid]
                if (value < target) {
                    low = mid + 1
                } else {
                    if (value > target) {
                        high = mid - 1
                    } else {
                        low = mid
                        break
                    }
                }
            }
            // -low - 1 is negative for any low ≥ 0, so inv() restores low. Both the hit and the
            // miss therefore return low: the matching index or the insertion point.
            low = -low - 1
            return if (low < 0) low.inv() else low
        }

        /**
         * From API 30 the work is delegated to b3.b_2.a. Below that, the selection is first
         * normalised so that selStart ≤ selEnd.
         */
        @JvmStatic
        fun setSurroundingText(info: EditorInfo, text: CharSequence) {
            if (Build.VERSION.SDK_INT >= 30) {
                b3.b_2.a(info, text)
            } else {
                if (Build.VERSION.SDK_INT >= 30) {
                    b3.b_2.a(info, text)
                } else {
                    val initialSelStart = info.initialSelStart
                    val initialSelEnd = info.initialSelEnd
                    val selStart = if (initialSelStart > initialSelEnd) initialSelEnd + 0 else initialSelStart + 0
                    val selEnd = if (initialSelStart > initialSelEnd) initialSelStart - 0 else initialSelEnd + 0
                    val length = text.length
                    // A selection outside the text clears the stored surrounding text and resets
                    // the selection to 0.
                    if (selStart >= 0 && selEnd <= length) {
                        // The mask keeps the class and variation bits of inputType and drops the
                        // flag bits.
                        val variation = info.inputType and 0xfff
                        if (variation == 129 || variation == 225 || variation == 18) {
                            // password input types never expose surrounding text
                            putSurroundingText(info, null, 0, 0)
                        } else if (length <= 2048) {
                            // Text of up to 2048 characters is stored whole, with the selection
                            // unchanged.
                            putSurroundingText(info, text, selStart, selEnd)
                        } else {
                            // trim the text around the selection down to 2048 chars
                            val selLength = selEnd - selStart
                            // A selection longer than 1024 characters is left out entirely. The
                            // kept text before and after it is joined, and the cursor sits at the
                            // join.
                            val keptSelLength = if (selLength > 1024) 0 else selLength
                            val textAfterLength = text.length - selEnd
                            val available = 2048 - keptSelLength
                            // About 80% of the budget goes before the selection. Example: length
                            // 5000, selection 3000 to 3010, available 2038. This gives afterLength
                            // = min(1990, 2038 − 1630) = 408 and beforeLength = 1630, so trimStart
                            // is 1370 and the total is 2048.
                            var afterLength = min(textAfterLength, available - min(selStart, (available * 0.8).toInt()))
                            var beforeLength = min(selStart, available - afterLength)
                            var trimStart = selStart - beforeLength
                            // Shrinking at either end avoids splitting a surrogate pair. The
                            // trimmed total can only fall below 2048.
                            if (Character.isLowSurrogate(text[trimStart])) {
                                trimStart++
                                beforeLength--
                            }
                            if (Character.isHighSurrogate(text[selEnd + afterLength - 1])) {
                                afterLength--
                            }
                            val total = beforeLength + keptSelLength + afterLength
                            // Skips the dropped selection by joining the before and after pieces.
                            val trimmed: CharSequence = if (keptSelLength != selLength) {
                                TextUtils.concat(
                                    text.subSequence(trimStart, trimStart + beforeLength),
                                    text.subSequence(selEnd, afterLength + selEnd)
                                )
                            } else {
                                text.subSequence(trimStart, total + trimStart)
                            }
                            // The selection is rebased onto the trimmed text; in the example above
                            // it becomes 1630 to 1640.
                            val newSelStart = beforeLength + 0
                            putSurroundingText(info, trimmed, newSelStart, keptSelLength + newSelStart)
                        }
                    } else {
                        putSurroundingText(info, null, 0, 0)
                    }
                }
            }
        }

        /**
         * Creates the extras bundle when it is absent. The text is stored as a
         * SpannableStringBuilder copy, with null clearing it, and the selection head and end go
         * under the EditorInfoCompat extras keys.
         */
        @JvmStatic
        fun putSurroundingText(_this: EditorInfo, text: CharSequence?, start: Int, end: Int) {
            if (_this.extras == null) {
                _this.extras = Bundle().also { _this.extras = it }
            }

            val spannableStringBuilder = text?.let {
                SpannableStringBuilder(it)
            }
            _this.extras.putCharSequence(
                "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT",
                spannableStringBuilder
            )
            _this.extras.putInt(
                "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD",
                start
            )
            _this.extras.putInt(
                "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END",
                end
            )
        }

        @JvmStatic
        fun RemovingImageData.toConcept(templateAspectRatio: AspectRatio): Concept {
            // The scale fits originBox inside the template size, and min keeps both dimensions
            // inside. Example: template 1000×1000 and origin 2000×1000 give 0.5, so a 400×300
            // object box becomes 200×150.
            val actualScale = minOf(
                templateAspectRatio.width.toFloat() / originBox.width(),
                templateAspectRatio.height.toFloat() / originBox.height()
            )
            val scaledWidth = objectBox.width() * actualScale
            val scaledHeight = objectBox.height() * actualScale
            // The id comes from the current millisecond, so two conversions within the same
            // millisecond get equal ids.
            val id = "${System.currentTimeMillis()}_from_local"
            val label = label
            val image = Image(path = objecturi.path, width = scaledWidth, height = scaledHeight)
            val positionXY = Position()
            return Concept(
                id,
                image = image,
                label = label,
                position = positionXY,
            )
        }

        @JvmStatic
        fun Template.getAspectRatioValue(): Float {
            // Divides as Float, so 16×9 gives 1.7777778, and a zero height yields Infinity or NaN
            // rather than throwing.
            return (aspectRatio.width.toFloat() / aspectRatio.height)
        }

        @JvmStatic
        fun Template.getAspectRatioLabel() =
            ((aspectRatio.width.toFloat() / aspectRatio.height)).toString() + ":1"

        // The names the home card view calls these two by.
        @JvmStatic
        fun dimensionRatio(template: Template) = template.getAspectRatioLabel()

        @JvmStatic
        fun previewRatio(template: Template) = template.getAspectRatioValue()

        @JvmStatic
        fun LayerTransformInfo.toPosition() = Position(
            scale = abs(scaleX),
            center = Center(centerX, centerY),
            rotation = (rotation * PI / 180f).toFloat(),
            isHorizontallyFlipped = scaleX < 0f,
            isVerticallyFlipped = scaleY < 0f
        )


        @JvmStatic
        fun toHexString(bytes: ByteArray): String {
            val sb = StringBuffer()
            val length = bytes.size
            var i = 0
            while (i < length) {
                sb.append(String.format("%02x", bytes[i]))
                i++
            }
            return sb.toString()
        }


        // Encodes a millisecond value in the duration's tagged representation
        @JvmStatic
        fun encodeDuration(normalNanos: Long) = (normalNanos shl 1) + 1

        @JvmStatic
        fun durationOfInt(value: Int, unit: bi.c_2): Long {
            // For units up to SECONDS, an Int converted to nanoseconds and doubled stays within
            // Long. For example, Int.MAX_VALUE seconds is about 2.1e18 ns, or 4.3e18 after the
            // shift.
            return if (unit <= bi.c_2.SECONDS) {
                app.valvotec.util.DisplayHelpers.convertDurationUnit(value.toLong(), unit, bi.c_2.NANOSECONDS) shl 1
            } else {
                durationOfLong(value.toLong(), unit)
            }
        }

        @JvmStatic
        fun durationOfLong(value: Long, unit: bi.c_2): Long {
            // maxInUnit expresses the nanosecond limit in the caller's unit. Values inside that
            // range are stored as doubled nanoseconds. Values outside it are converted through
            // MILLISECONDS.c.convert, clamped to ±4611686018427387903 and tagged.
            val maxInUnit = app.valvotec.util.DisplayHelpers.convertDurationUnit(4611686018426999999L, bi.c_2.NANOSECONDS, unit)
            return if (value in -maxInUnit..maxInUnit) {
                app.valvotec.util.DisplayHelpers.convertDurationUnit(value, unit, bi.c_2.NANOSECONDS) shl 1
            } else {
                encodeDuration(
                    bi.c_2.MILLISECONDS.c.convert(value, unit.c)
                        .coerceIn(-4611686018427387903L, 4611686018427387903L)
                )
            }
        }

        // Keeps the point inside the circle inscribed in the picker view
        @JvmStatic
        fun clampToCircle(colorPickerView: ColorPickerView, point: Point): Point {
            Point(colorPickerView.measuredWidth / 2, colorPickerView.measuredHeight / 2)
            val centerX = colorPickerView.width * 0.5f
            val centerY = colorPickerView.height * 0.5f
            var dx = point.x - centerX
            var dy = point.y - centerY
            // The radius is half the smaller of width and height. Example: a 200×100 view has
            // centre (100, 50) and radius 50. The point (200, 50) lies at distance 100, scales by
            // 0.5 and lands at (150, 50). Points already inside are returned unchanged apart from
            // truncation to Int.
            val radius = if (centerX > centerY) centerY else centerX
            val distance = sqrt((dy * dy + dx * dx).toDouble())
            val radiusDouble = radius.toDouble()
            if (distance > radiusDouble) {
                val scale = (radiusDouble / distance).toFloat()
                dx *= scale
                dy *= scale
            }
            return Point((dx + centerX).toInt(), (dy + centerY).toInt())
        }

        @JvmStatic
        @OptIn(org.koin.core.annotation.KoinInternalApi::class)
        fun ComponentCallbacks.getKoinScope(): Scope {
            val application = GlobalContext.getOrNull()
                ?: throw IllegalStateException("KoinApplication has not been started")
            return application.scopeRegistry.rootScope
        }

        /**
         * Anything other than a hi.i_2 gets a fresh ci.k_2 with mode 1. Otherwise the field behind
         * updater hi.i_2.j is examined in a loop. Null is replaced by the hi.j_2.b marker, with
         * nothing claimed. A ci.k_2 is swapped for the marker. The marker or a Throwable makes the
         * loop read again, and any other value throws.
         */
        @JvmStatic
        fun claimCancellable(continuation: hh.e_2): ci.k_2 {
            if (continuation !is hi.i_2) {
                return ci.k_2(1, continuation)
            }
            val dispatched = continuation
            var claimed: ci.k_2?
            while (true) {
                val updater = hi.i_2.j
                val state = updater.get(dispatched)
                if (state == null) {
                    updater.set(dispatched, hi.j_2.b)
                    claimed = null
                    break
                }
                if (state is ci.k_2) {
                    val marker = hi.j_2.b
                    var swapped: Boolean
                    while (true) {
                        // The inner loop retries the compare-and-set only while the field still
                        // holds the same state. A changed value sends control back to the outer
                        // loop.
                        if (updater.compareAndSet(dispatched, state, marker)) {
                            swapped = true
                            break
                        }
                        if (updater.get(dispatched) !== state) {
                            swapped = false
                            break
                        }
                    }
                    if (swapped) {
                        claimed = state
                        break
                    }
                    continue
                }
                if (state !== hi.j_2.b && state !is Throwable) {
                    throw IllegalStateException("Inconsistent state $state")
                }
            }
            if (claimed != null) {
                val stateUpdater = ci.k_2.i
                val state = stateUpdater.get(claimed)
                var reusable = true
                // A claimed continuation whose state is a u_2 with a non-null d gets p() called
                // and is not reused. In that case a new ci.k_2 with mode 2 is returned.
                if (state is u_2 && state.d != null) {
                    claimed.p()
                    reusable = false
                } else {
                    // reset decision and state so the continuation can be reused
                    ci.k_2.h.set(claimed, 536870911)
                    stateUpdater.set(claimed, ci.b_2.c)
                }
                if (reusable) {
                    return claimed
                }
            }
            return ci.k_2(2, continuation)
        }

        @JvmStatic
        @Throws(PackageManager.NameNotFoundException::class)
        fun getSignatureSha1(context: Context?, pkgName: String?): ByteArray? {
            // A null context or package name throws through !!. Only a package with exactly one
            // signature is hashed; none or several return null.
            val packageInfo: PackageInfo? = k9.b_2.a(context!!).c(64, pkgName!!)

            if (packageInfo!!.signatures != null && packageInfo!!.signatures!!.size == 1) {
                var messageDigest: MessageDigest? = null
                // Tries MessageDigest.getInstance at most twice, and returns null when no SHA1
                // instance was obtained.
                for (i in 0..1) {
                    try {
                        messageDigest = MessageDigest.getInstance("SHA1")
                        if (messageDigest != null) {
                            break
                        }
                    } catch (e: NoSuchAlgorithmException) {
                        // retry once, then give up
                    }
                }
                if (messageDigest == null) {
                    return null
                }
                // SHA1 produces a 20-byte digest of the encoded signature.
                return messageDigest.digest(packageInfo!!.signatures!![0].toByteArray())
            }
            return null
        }

        @JvmStatic
        fun getRootView2(context: Activity?): View? {
            // Returns null when f8.a_2.b reports true for CommonUtils, or when the activity or its
            // window is null.
            if (f8.a_2.b(CommonUtils::class.java)) {
                return null
            }
            if (context == null) {
                return null
            }
            var view: View? = null
            try {
                val window = context.window ?: return null
                view = window.decorView.rootView
            } catch (e: Exception) {
                // ordinary failures yield no view
            } catch (th: Throwable) {
                f8.a_2.a(CommonUtils::class.java, th)
            }
            return view
        }
    }
}
