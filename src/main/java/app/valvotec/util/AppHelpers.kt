/*
 * Gathers app-wide helpers. Static functions in the companion build color filters by API level,
 * force a view's display list to rebuild through reflection, filter file names, unlink entries
 * from a shared linked-set state without locks, pack layout constraints into a Long, create and
 * drive lifecycle hosts, look up the endpoint and show a color picker. Instances implement a
 * bitmap pool that keeps nothing, tracking-event sources, scaled JSON parsing, encoder
 * registration and several callbacks. The class holds no instance state, so every instance behaves
 * the same. packConstraints depends on bitsForSize, and createRandomLifecycleHost delegates to
 * createLifecycleHost.
 */
package app.valvotec.util

import androidx.compose.ui.BiasAlignment
import analytics.FlagRegistry
import analytics.FlagSupplier
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.f2_2
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.x0_2
import androidx.lifecycle.ReportFragment
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import callbacks.ColorPickedCallback
import chain.ChainEnd
import tracking.ScreenEvents
import com.google.android.gms.ads.internal.overlay.zzo
import com.google.android.gms.ads.internal.util.zze
import com.google.android.gms.internal.ads.fu1
import com.google.android.gms.internal.ads.iu1
import com.google.android.gms.internal.ads.ju1
import com.google.android.gms.internal.ads.m00
import com.google.android.gms.internal.ads.s0_2
import com.google.android.gms.internal.ads.s1_2
import com.google.android.gms.internal.ads.x90
import com.google.android.gms.internal.ads.zw0
import com.google.android.gms.internal.measurement.e7_2
import com.google.android.gms.internal.measurement.g7_2
import app.dispatch.KindedHolder
import encoders.EncoderRegistry
import events.EventBuilder
import flow.AppFlowStore
import java.io.IOException
import com.airbnb.lottie.parser.moshi.JsonReader
import jsonencoders.JsonEncoderRegistry
import nav.NavDestination
import nav.NavSaveProvider
import nav.NavSavedState
import nav.RestoredNavHost
import ordered.LinkPair
import ordered.LinkedSetState
import paint.BlendModeFilters
import paint.ColorFilterHolder
import parser.JsonValues
import parser.ScaledValueParser
import pathing.PathSeparators
import picker.ColorPickerDialog
import preview.EditorState
import preview.EditorStateEncoder
import preview.EditorViewModel
import preview.FrameItem
import preview.FrameItemAlt
import preview.FrameItemEncoder
import preview.ImageItem
import preview.ImageItemEncoder
import preview.ImageResolver
import preview.LayerItem
import preview.LayerItemAlt
import preview.LayerItemEncoder
import preview.MediaItem
import preview.MediaItemAlt
import preview.MediaItemEncoder
import preview.OverlayItem
import preview.OverlayItemAlt
import preview.OverlayItemEncoder
import preview.PreviewBanner
import preview.PreviewBannerAlt
import preview.PreviewBannerEncoder
import preview.PreviewBody
import preview.PreviewBodyAlt
import preview.PreviewBodyEncoder
import preview.PreviewCard
import preview.PreviewCardAlt
import preview.PreviewCardEncoder
import preview.PreviewDivider
import preview.PreviewDividerAlt
import preview.PreviewDividerEncoder
import preview.PreviewFooter
import preview.PreviewFooterAlt
import preview.PreviewFooterEncoder
import preview.PreviewHeader
import preview.PreviewHeaderAlt
import preview.PreviewHeaderEncoder
import preview.PreviewRoot
import preview.PreviewRootAlt
import preview.PreviewRootEncoder
import preview.PreviewSection
import preview.PreviewSectionAlt
import preview.PreviewSectionEncoder
import preview.PreviewTitle
import preview.PreviewTitleAlt
import preview.PreviewTitleEncoder
import preview.ResultItem
import preview.ResultItemAlt
import preview.ResultItemEncoder
import preview.SaveState
import preview.SaveStateData
import preview.SaveStateEncoder
import preview.ShapeItem
import preview.ShapeItemAlt
import preview.ShapeItemEncoder
import preview.StickerItem
import preview.StickerItemAlt
import preview.StickerItemEncoder
import preview.TemplateViews
import preview.TemplateViewsAlt
import preview.TemplateViewsEncoder
import preview.TextItem
import preview.TextItemAlt
import preview.TextItemEncoder
import preview.ToolItem
import preview.ToolItemAlt
import preview.ToolItemEncoder
import results.FragmentResultRelay
import ixvelio.app.valvotec.ValvoTecApplication
import ixvelio.app.valvotec.R
import sources.TrackingSource
import okio.ByteString
import storage.FilePath
import tracking.TrackingEvent
import helper.ActivityHelper
import trie.TrieMap
import unit.ConstraintTables
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.UUID
import org.json.JSONException
import org.json.JSONObject

/**
 * Declares no fields, so the object a caller gets from any constructor or companion field acts
 * exactly like any other; only its identity differs.
 */
class AppHelpers() : ju1, x90, zw0, ActivityHelper, ScaledValueParser, TrackingSource, BitmapPool, FlagSupplier {

    /**
     * The argument is discarded; this only delegates to the no-argument constructor.
     */
    constructor(ignored: Any?) : this()

    companion object {
        // Each of these fields is built by its own constructor call, so they are distinct objects
        // with identical behavior, told apart only by reference.
        @JvmField
        val instance = AppHelpers()
        @JvmField
        val bitmapPool = AppHelpers()
        @JvmField
        val bitmapFactory = AppHelpers()
        @JvmField
        val templateLoader = AppHelpers()
        @JvmField
        val signalsProvider = AppHelpers()
        @JvmField
        val mediaProvider = AppHelpers()

        // Compose biases run from -1 to 1 on each axis, with -1 meaning start or top and 1 meaning
        // end or bottom. For example, topStart is (-1, -1), which is the top-left corner in a
        // left-to-right layout.
        @JvmField
        val topStart = BiasAlignment(-1.0f, -1.0f)
        @JvmField
        val centerStart = BiasAlignment(-1.0f, 0.0f)
        @JvmField
        val center = BiasAlignment(0.0f, 0.0f)
        @JvmField
        val centerEnd = BiasAlignment(1.0f, 0.0f)
        @JvmField
        val bottomCenter = BiasAlignment(0.0f, 1.0f)
        @JvmField
        val bottomEnd = BiasAlignment(1.0f, 1.0f)

        // Single-axis biases, usable where only a horizontal or a vertical alignment is taken.
        @JvmField
        val startBias = BiasAlignment.Horizontal(-1.0f)
        @JvmField
        val centerHorizontalBias = BiasAlignment.Horizontal(0.0f)
        @JvmField
        val topBias = BiasAlignment.Vertical(-1.0f)
        @JvmField
        val centerVerticalBias = BiasAlignment.Vertical(0.0f)
        @JvmField
        val bottomBias = BiasAlignment.Vertical(1.0f)

        @JvmField
        val lazyHelper = AppHelpers()
        @JvmField
        val lazyHelperAlt = AppHelpers()

        @JvmStatic
        fun createColorFilter(blendMode: Int, color: Long): ColorFilterHolder {
            // BlendModeColorFilter exists only from API 29, so older devices get a
            // PorterDuffColorFilter built from the same color and mode after both pass through the
            // a_2 helpers.
            return if (Build.VERSION.SDK_INT >= 29) {
                ColorFilterHolder(BlendModeFilters.create(color, blendMode))
            } else {
                ColorFilterHolder(
                    PorterDuffColorFilter(
                        androidx.compose.ui.graphics.a_2.m(color),
                        androidx.compose.ui.graphics.a_2.o(blendMode)
                    )
                )
            }
        }

        // Flags the view's display list for recreation and rebuilds it through hidden View members
        // reached by reflection; any failure marks the reflection path as unusable.
        @JvmStatic
        fun invalidateDisplayList(view: View) {
            try {
                // The lookup runs once per process because the flag is set before it starts. If
                // the lookup throws, it is not retried, r or s may stay null, and later calls skip
                // them through the null-safe calls below.
                if (!f2_2.t_3) {
                    f2_2.t_3 = true
                    // Below API 28, View's declared members are fetched with plain reflection.
                    if (Build.VERSION.SDK_INT < 28) {
                        f2_2.r = View::class.java.getDeclaredMethod("updateDisplayListIfDirty")
                        f2_2.s = View::class.java.getDeclaredField("mRecreateDisplayList")
                    } else {
                        // From API 28, Class.getDeclaredMethod is itself fetched reflectively and
                        // invoked on View's class. The empty Class array passed as the parameter
                        // list selects the no-argument overload of updateDisplayListIfDirty.
                        f2_2.r = Class::class.java.getDeclaredMethod(
                            "getDeclaredMethod", String::class.java, arrayOf<Class<*>>()::class.java
                        ).invoke(View::class.java, "updateDisplayListIfDirty", arrayOf<Class<*>>()) as Method
                        // The field is found the same way, by invoking getDeclaredField
                        // reflectively with the field's name.
                        f2_2.s = Class::class.java
                            .getDeclaredMethod("getDeclaredField", String::class.java)
                            .invoke(View::class.java, "mRecreateDisplayList") as Field
                    }
                    // Access checks are turned off once here so each later call can use the cached
                    // members directly.
                    f2_2.r?.isAccessible = true
                    f2_2.s?.isAccessible = true
                }
                // The flag must be set before the rebuild method runs, because the rebuild reads
                // that flag to decide whether to recreate the list.
                f2_2.s?.setBoolean(view, true)
                f2_2.r?.invoke(view)
            } catch (th: Throwable) {
                // Catching Throwable keeps reflection errors, and anything thrown by the invoked
                // method, from reaching the caller.
                f2_2.u = true
            }
        }

        // Returns true unless the final name ends with ".class", ignoring case. For example,
        // "out/Foo.CLASS" gives false and "out/Foo.kt" gives true.
        @JvmStatic
        fun isNotClassFile(file: FilePath): Boolean {
            // Keeps only the last path segment, accepting either separator.
            var name = file.bytes
            // A backslash is searched only when there is no forward slash at all. So "a\b/c" keeps
            // "c", while "a/b\c.class" keeps "b\c.class", which still ends in ".class".
            var index = name.lastIndexOf(PathSeparators.SLASH)
            if (index == -1) {
                index = name.lastIndexOf(PathSeparators.BACKSLASH)
            }
            if (index != -1) {
                name = name.substring(index + 1)
            } else if (file.driveLetter != null && name.size == 2) {
                name = ByteString.EMPTY
            }
            return !name.utf8().endsWith(".class", true)
        }

        // Unlinks the key from the linked set held in the shared state and publishes the result,
        // retrying while another writer changed the state in between.
        @JvmStatic
        fun removeStateEntry(key: KindedHolder?) {
            // The loop ends either when the key was absent, because then updated is still the same
            // object as value, or when compareAndSet installs the new state. A failed swap rereads
            // the latest state and redoes the whole unlink.
            do {
                val state = AppFlowStore.state
                val value = state.value
                // Assumes the shared state always holds a LinkedSetState; any other value throws
                // ClassCastException.
                var updated = value as LinkedSetState
                var links = updated.links
                val link = links[key] as LinkPair?
                if (link != null) {
                    // A null key hashes to 0, so it can be stored and removed like any other key.
                    val hash = key?.hashCode() ?: 0
                    val root = links.root
                    // remove returns the same root when nothing changed, and the size is only
                    // decremented when the root differs. An emptied trie is replaced by
                    // TrieMap.EMPTY.
                    val newRoot = root.remove(hash, 0, key)
                    if (root !== newRoot) {
                        links = if (newRoot == null) TrieMap.EMPTY else TrieMap(newRoot, links.size - 1)
                    }
                    // ChainEnd marks a missing neighbor at either end of the chain.
                    val end = ChainEnd
                    val previous = link.previous
                    val next = link.next
                    if (previous !== end) {
                        // Each neighbor must still be present in links, or the !! throws. Removing
                        // B from A<->B<->C rewrites A's pair to (A.previous, C) and C's pair to
                        // (A, C.next).
                        val previousLink = links[previous]!! as LinkPair
                        links = links.put(previous, LinkPair(previousLink.previous, next))
                    }
                    if (next !== end) {
                        val nextLink = links[next]!! as LinkPair
                        links = links.put(next, LinkPair(previous, nextLink.next))
                    }
                    // Removing the head moves first to next, and removing the tail moves last to
                    // previous. Removing the only element leaves both first and last at ChainEnd.
                    val first = if (previous === end) next else updated.first
                    val last = if (next !== end) updated.last else previous
                    updated = LinkedSetState(first, last, links)
                }
            } while (value !== updated && !state.compareAndSet(value, updated))
        }

        // Picks the smallest of 13, 15, 16 or 18 bits for the size. The strict less-than against
        // 2^n-1 keeps size+1 within n bits, since maximums are stored plus one. For example, 8190
        // gives 13 bits and 8191 gives 15. Sizes from 262143 upward throw, and negative sizes give
        // 13.
        @JvmStatic
        fun bitsForSize(size: Int): Int {
            return when {
                size < 8191 -> 13
                size < 32767 -> 15
                size < 65535 -> 16
                size < 262143 -> 18
                else -> throw IllegalArgumentException(
                    com.google.android.gms.ads.internal.client.a_2.o("Can't represent a size of ", size, " in Constraints")
                )
            }
        }

        @JvmStatic
        fun createLifecycleHost(
            context: Context?,
            navDestination: NavDestination,
            args: Bundle?,
            hostLifecycleState: Lifecycle.State,
            savedState: NavSavedState?,
            id: String,
            bundle: Bundle?
        ): RestoredNavHost = RestoredNavHost(context, navDestination, args, hostLifecycleState, savedState, id, bundle)

        // Gives each host a fresh random UUID string as its id and no final bundle; everything
        // else is passed straight through.
        @JvmStatic
        fun createRandomLifecycleHost(
            context: Context?,
            navDestination: NavDestination,
            args: Bundle?,
            hostLifecycleState: Lifecycle.State,
            savedState: NavSaveProvider?
        ): RestoredNavHost = createLifecycleHost(context, navDestination, args, hostLifecycleState, savedState, UUID.randomUUID().toString(), null)

        // Packs the four bounds into one Long: two low bits select the layout, the minimums follow,
        // and the maximums are stored plus one, with zero meaning unbounded.
        @JvmStatic
        fun packConstraints(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
            // An unbounded maximum is sized by its minimum, because only the minimum is stored for
            // that axis.
            val heightSize = if (maxHeight == Int.MAX_VALUE) minHeight else maxHeight
            val heightBits = bitsForSize(heightSize)
            val widthSize = if (maxWidth == Int.MAX_VALUE) minWidth else maxWidth
            val widthBits = bitsForSize(widthSize)
            // Both axes must share 31 bits. Widths of 13 and 18 bits fit exactly, as do 16 and 15,
            // while 16 and 16 or 15 and 18 throw.
            if (heightBits + widthBits > 31) {
                throw IllegalArgumentException(android.support.v4.media.session.a_2.i("Can't represent a width of ", widthSize, " and height of ", heightSize, " in Constraints"))
            }
            // The two-bit code comes from the width's bit count alone; the height gets whatever
            // room remains.
            val aspectRatioBits = when (widthBits) {
                13 -> 3L
                15 -> 2L
                16 -> 0L
                18 -> 1L
                else -> throw IllegalStateException("Should only have the provided constants.")
            }
            // Zero encodes an unbounded maximum, so a real maximum of 0 is stored as 1.
            val maxWidthPart = if (maxWidth == Int.MAX_VALUE) 0L else maxWidth + 1L
            val maxHeightPart = if (maxHeight == Int.MAX_VALUE) 0L else maxHeight + 1L
            // The code selects where min height starts. Max height then starts 31 bits later, max
            // width sits at bit 33, and min width sits at bit 2. For example, min 0, max width 100
            // and max height 200 give code 3 with stored maximums of 101 and 201.
            val heightOffset = ConstraintTables.minHeightOffsets[aspectRatioBits.toInt()]
            return (maxWidthPart shl 33) or aspectRatioBits or (minWidth.toLong() shl 2) or (minHeight.toLong() shl heightOffset) or (maxHeightPart shl (heightOffset + 31))
        }

        @JvmStatic
        fun dispatchLifecycleEvent(activity: Activity, event: Lifecycle.Event) {
            // Only activities whose lifecycle is a LifecycleRegistry receive the event; for any
            // other activity the call does nothing.
            if (activity is LifecycleOwner) {
                val lifecycle = activity.lifecycle
                if (lifecycle is LifecycleRegistry) {
                    lifecycle.handleLifecycleEvent(event)
                }
            }
        }

        @JvmStatic
        fun getEndpointUrl(): String {
            // Any exception from the resource lookup, including an application instance that is
            // not ready, falls back to a fixed default address.
            return try {
                application.getString(R.string.valvotec_endpoint)
            } catch (e: Exception) {
                "https://assets-dev.photo-service.example/"
            }
        }

        // Reads ValvoTecApplication.instance on every access; nothing is cached here.
        @JvmStatic
        val application: ValvoTecApplication
            get() = ValvoTecApplication.instance

        // Returns the same application object, typed as a Context.
        @JvmStatic
        val appContext: Context
            get() = application

        @JvmStatic
        fun initLifecycleDispatcher(activity: Activity) {
            // On API 29 and later, activity lifecycle callbacks are registered as well. The report
            // fragment below is added on every API level.
            if (Build.VERSION.SDK_INT >= 29) {
                activity.registerActivityLifecycleCallbacks(x0_2())
            }
            val fragmentManager = activity.getFragmentManager()
            // Checking for the tag first keeps repeated calls from adding a second ReportFragment
            // to the same activity.
            if (fragmentManager.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
                fragmentManager.beginTransaction()
                    .add(ReportFragment(), "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag")
                    .commit()
                // Running pending transactions makes the fragment attach before this method
                // returns rather than on a later frame.
                fragmentManager.executePendingTransactions()
            }
        }

        @JvmStatic
        fun showColorPicker(fragmentManager: FragmentManager, owner: AppCompatActivity, callback: ColorPickedCallback) {
            // The listener is bound to the owner's lifecycle, so it is removed when the owner is
            // destroyed. The dialog's result under "color_picker" is relayed to the callback.
            fragmentManager.setFragmentResultListener("color_picker", owner, FragmentResultRelay(callback, 1))
            ColorPickerDialog().show(fragmentManager, null)
        }
    }

    // Registers one encoder for each model class and its implementation class.
    fun registerEncoders(registry: EncoderRegistry) {
        val rootEncoder = PreviewRootEncoder.INSTANCE
        // The registry must be a JsonEncoderRegistry, or the cast throws before anything is
        // registered. Each pair below shares one encoder instance.
        val builder = registry as JsonEncoderRegistry

        builder.register(PreviewRoot::class.java, rootEncoder)
        builder.register(PreviewRootAlt::class.java, rootEncoder)

        val headerEncoder = PreviewHeaderEncoder.INSTANCE
        builder.register(PreviewHeader::class.java, headerEncoder)
        builder.register(PreviewHeaderAlt::class.java, headerEncoder)

        val bodyEncoder = PreviewBodyEncoder.INSTANCE
        builder.register(PreviewBody::class.java, bodyEncoder)
        builder.register(PreviewBodyAlt::class.java, bodyEncoder)

        val templateViewsEncoder = TemplateViewsEncoder.INSTANCE
        builder.register(TemplateViews::class.java, templateViewsEncoder)
        builder.register(TemplateViewsAlt::class.java, templateViewsEncoder)

        val footerEncoder = PreviewFooterEncoder.INSTANCE
        builder.register(PreviewFooter::class.java, footerEncoder)
        builder.register(PreviewFooterAlt::class.java, footerEncoder)

        val sectionEncoder = PreviewSectionEncoder.INSTANCE
        builder.register(PreviewSection::class.java, sectionEncoder)
        builder.register(PreviewSectionAlt::class.java, sectionEncoder)

        val cardEncoder = PreviewCardEncoder.INSTANCE
        builder.register(PreviewCard::class.java, cardEncoder)
        builder.register(PreviewCardAlt::class.java, cardEncoder)

        val bannerEncoder = PreviewBannerEncoder.INSTANCE
        builder.register(PreviewBanner::class.java, bannerEncoder)
        builder.register(PreviewBannerAlt::class.java, bannerEncoder)

        val dividerEncoder = PreviewDividerEncoder.INSTANCE
        builder.register(PreviewDivider::class.java, dividerEncoder)
        builder.register(PreviewDividerAlt::class.java, dividerEncoder)

        val titleEncoder = PreviewTitleEncoder.INSTANCE
        builder.register(PreviewTitle::class.java, titleEncoder)
        builder.register(PreviewTitleAlt::class.java, titleEncoder)

        val saveStateEncoder = SaveStateEncoder.INSTANCE
        // This pair and the two at 435 and 451 pair classes whose names do not follow the Alt
        // pattern; each still shares a single encoder.
        builder.register(SaveStateData::class.java, saveStateEncoder)
        builder.register(SaveState::class.java, saveStateEncoder)

        val editorStateEncoder = EditorStateEncoder.INSTANCE
        builder.register(EditorState::class.java, editorStateEncoder)
        builder.register(EditorViewModel::class.java, editorStateEncoder)

        val resultItemEncoder = ResultItemEncoder.INSTANCE
        builder.register(ResultItem::class.java, resultItemEncoder)
        builder.register(ResultItemAlt::class.java, resultItemEncoder)

        val mediaItemEncoder = MediaItemEncoder.INSTANCE
        builder.register(MediaItem::class.java, mediaItemEncoder)
        builder.register(MediaItemAlt::class.java, mediaItemEncoder)

        val toolItemEncoder = ToolItemEncoder.INSTANCE
        builder.register(ToolItem::class.java, toolItemEncoder)
        builder.register(ToolItemAlt::class.java, toolItemEncoder)

        val imageItemEncoder = ImageItemEncoder.INSTANCE
        builder.register(ImageItem::class.java, imageItemEncoder)
        builder.register(ImageResolver::class.java, imageItemEncoder)

        val textItemEncoder = TextItemEncoder.INSTANCE
        builder.register(TextItem::class.java, textItemEncoder)
        builder.register(TextItemAlt::class.java, textItemEncoder)

        val layerItemEncoder = LayerItemEncoder.INSTANCE
        builder.register(LayerItem::class.java, layerItemEncoder)
        builder.register(LayerItemAlt::class.java, layerItemEncoder)

        val frameItemEncoder = FrameItemEncoder.INSTANCE
        builder.register(FrameItem::class.java, frameItemEncoder)
        builder.register(FrameItemAlt::class.java, frameItemEncoder)

        val stickerItemEncoder = StickerItemEncoder.INSTANCE
        builder.register(StickerItem::class.java, stickerItemEncoder)
        builder.register(StickerItemAlt::class.java, stickerItemEncoder)

        val overlayItemEncoder = OverlayItemEncoder.INSTANCE
        builder.register(OverlayItem::class.java, overlayItemEncoder)
        builder.register(OverlayItemAlt::class.java, overlayItemEncoder)

        val shapeItemEncoder = ShapeItemEncoder.INSTANCE
        builder.register(ShapeItem::class.java, shapeItemEncoder)
        builder.register(ShapeItemAlt::class.java, shapeItemEncoder)
    }

    // ----- BitmapPool -----
    override fun getMaxSize(): Long = 0L
    /**
     * Memory hints are ignored because the pool keeps nothing; the maximum size above is 0.
     */
    override fun setSizeMultiplier(sizeMultiplier: Float) {}
    override fun trimMemory(level: Int) {}
    /**
     * Bitmaps are recycled at once instead of pooled, so a caller must not touch a bitmap after
     * handing it back.
     */
    override fun put(bitmap: Bitmap) = bitmap.recycle()
    /**
     * Every request allocates a new bitmap; get and getDirty behave the same, since nothing is
     * reused.
     */
    override fun get(width: Int, height: Int, config: Bitmap.Config): Bitmap =
        Bitmap.createBitmap(width, height, config)
    override fun getDirty(width: Int, height: Int, config: Bitmap.Config): Bitmap =
        Bitmap.createBitmap(width, height, config)

    // ----- TrackingSource -----
    override fun getTrackingSource(): String = "HOMEPAGE"

    // ----- ActivityHelper / ScaledValueParser -----
    override fun defaultEvent(): TrackingEvent = ScreenEvents.launchEvent(this)

    /**
     * The value is read as a float, scaled, then rounded to the nearest Int. For example, 1.6 at
     * scale 2 gives 3.2, which rounds to 3, and 1.25 at scale 2 gives 2.5, which rounds up to 3.
     */
    @Throws(IOException::class)
    override fun parse(reader: JsonReader, scale: Float): Any = Math.round(JsonValues.readFloat(reader) * scale)

    // ----- ju1 / FlagSupplier -----
    override fun f(uri: Uri, map: Map<*, *>): Array<fu1> {
        // The uri and map are not consulted; each call returns a new array from createAdLoaders.
        val marker = iu1.a
        return createAdLoaders()
    }

    override fun zza_3(): Any {
        val flags = FlagRegistry.flags
        // The cast throws ClassCastException if the read returns another type.
        e7_2.d.zza_3() as g7_2
        // The result is boxed as a Long, and a different runtime type throws ClassCastException.
        return g7_2.q.b() as Long
    }

    // ----- ActivityHelper -----
    override fun sourceEvent(): TrackingEvent = EventBuilder.fromSource(this)
    /**
     * Each event builder receives this object as its source; statusEvent and flowEvent accept
     * null.
     */
    override fun statusEvent(status: String?): TrackingEvent = ScreenEvents.statusEvent(this, status)
    override fun emptyEvent(): TrackingEvent = ScreenEvents.emptyEvent(this)

    override fun templateEvent(templateId: String): TrackingEvent = ScreenEvents.templateEvent(this, templateId)
    override fun flowEvent(flowTag: String?): TrackingEvent = ScreenEvents.flowEvent(this, flowTag)
    /**
     * Nothing to clear, since the pool holds no bitmaps.
     */
    override fun clearMemory() {}

    // ----- x90 / zw0 -----
    @Throws(JSONException::class)
    override fun zza_2(o: Any): Any {
        // The argument must be a JSONObject. It is logged as a label line and then pretty-printed
        // with an indent of 2, and the same object is returned unchanged. toString(2) is what can
        // throw the declared JSONException.
        val obj = o as JSONObject
        zze.zza("GMS AdRequest Signals: ")
        zze.zza(obj.toString(2))
        return obj
    }
    /**
     * The argument must be a zzo, or the cast throws before zzb is called.
     */
    override fun zza(o: Any) {
        (o as zzo).zzb()
    }

    fun createAdLoaders(): Array<fu1> {
        val marker = m00.x
        // Builds a new two-element array of new objects on each call, so no two callers share the
        // array or its elements.
        return arrayOf(s1_2(), s0_2())
    }
}
