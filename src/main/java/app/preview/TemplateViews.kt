/*
 * Composable screens for previewing a template's background and concept images and for paging
 * through onboarding cards, plus unrelated shared helpers for logging, string building, searching,
 * delays, time formatting, class lookup, time-zone decoding, system properties and text trimming.
 * On the preview side, TemplateDetails hands each image to ImagePreview, which starts
 * loadImagePreview and then draws whatever that loader writes into two state holders. On the
 * onboarding side, ConceptList owns one pager state that drives the page content, the background
 * colour, NavigationButton and NavigationBar together. The remaining top-level functions and
 * properties keep no state between calls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
@file:JvmName("TemplateViews")

package app.preview

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.colorspace.WhitePoint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import app.imagepreview.MD5Value
import app.compose.ImageCacheFiles
import app.imagepreview.loadImagePreview
import app.onboarding.InfoPageData
import app.theme.AppColors
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.rememberPagerState
import com.google.android.gms.internal.ads.oy0
import com.google.android.gms.internal.ads.sg0
import com.google.android.gms.internal.ads.yw0
import java.io.DataInput
import java.io.File
import java.io.IOException
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KClass
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.DefaultDelay
import kotlinx.coroutines.Delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.internal.concurrent.Task
import okhttp3.internal.concurrent.TaskQueue
import okhttp3.internal.concurrent.TaskRunner
import org.joda.time.DateTimeZone
import org.joda.time.tz.CachedDateTimeZone
import org.joda.time.tz.DateTimeZoneBuilder
import org.joda.time.tz.FixedDateTimeZone
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.data.template.Background
import ixvelio.app.valvotec.data.template.Image
import ixvelio.app.valvotec.data.template.Template

const val DEFAULT_VALUE = 0

@JvmField
val defaultAdsValue = yw0(2)

@JvmField
val defaultAdsSignal = sg0(0)

@JvmField
val defaultAdsHolder = oy0()

@JvmField
val emptyIntArray = IntArray(0)

@JvmField
val emptyObjectArray = arrayOfNulls<Any>(0)

/**
 * White points given as chromaticity x and y pairs, which is what the two-float WhitePoint
 * constructor takes.
 */
@JvmField
val illuminantC = WhitePoint(0.31006f, 0.31616f)

@JvmField
val illuminantD50 = WhitePoint(0.34567f, 0.3585f)

@JvmField
val illuminantD60 = WhitePoint(0.32168f, 0.33767f)

@JvmField
val illuminantD65 = WhitePoint(0.31271f, 0.32902f)

/**
 * The same D50 white point as an XYZ triple scaled so that Y is 1.0.
 */
@JvmField
val illuminantD50Xyz = floatArrayOf(0.964212f, 1.0f, 0.825188f)

/**
 * Only the label depends on isLastPage; the click is passed through untouched, so the caller
 * decides whether a press advances or finishes.
 */
@Composable
fun NavigationButton(
    isLastPage: Boolean,
    modifier: Modifier,
    onClickEvent: () -> Unit
) {
    val text = when {
        isLastPage -> stringResource(R.string.common_let_started)
        else -> stringResource(R.string.common_next)
    }
    // With an Int, RoundedCornerShape takes a percentage, so each corner radius is 30% of the
    // button's shorter side.
    Button(
        onClick = onClickEvent,
        modifier = modifier,
        shape = RoundedCornerShape(30),
        colors = ButtonDefaults.buttonColors(backgroundColor = AppColors.primaryColor)
    ) {
        Text(text = text)
    }
}

/**
 * Draws nothing when the background has no image, and always uses the fixed label "Background".
 */
@Composable
fun BackgroundPreview(
    background: Background,
    template: Template
) {
    background.image?.let {
        ImagePreview(
            image = it,
            label = "Background",
            template = template
        )
    }
}

/**
 * Resolves which URI to load, starts loadImagePreview with two state holders, and recomposes once
 * the loader fills them: md5 feeds the size text and sizeKb feeds the thumbnail.
 */
@Composable
fun ImagePreview(image: Image, label: String, template: Template) {
    val aspectRatio = template.aspectRatio
    val clipboardManager = LocalClipboardManager.current
    // Holds the Bitmap that loadImagePreview supplies; it stays null until then, so no image is
    // drawn.
    val sizeKb = remember { mutableStateOf<Bitmap?>(null) }
    // Supplies width, height and sizeKb for the label text; the whole Text is skipped while it is
    // null.
    val md5 = remember { mutableStateOf<MD5Value?>(null) }
    val context = LocalContext.current
    val originUri: Uri = image.originPath.toUri()
    // Prefer the locally stored copy of the image when it has already been saved
    val exists = ImageCacheFiles.getTempFile(originUri.lastPathSegment).exists()
    val imageUri: Uri = if (exists) {
        ImageCacheFiles.getTempFile(originUri.lastPathSegment).toUri()
    } else {
        originUri
    }
    val coroutineScope = rememberCoroutineScope()
    // Keyed on image only, so a recomposition with a different template or label does not restart
    // loading.
    LaunchedEffect(image) {
        loadImagePreview(
            context,
            imageUri,
            coroutineScope,
            exists,
            image,
            template,
            label,
            originUri,
            md5,
            sizeKb
        )
    }
    Row {
        md5.value?.let { md5 ->
            val isOverSize = md5.sizeKb > 1000 || md5.width > aspectRatio.width
            // Branch order matters: 4000 kb gives red, 2000 kb gives the heavy colour, and 800 kb
            // with a too-wide image gives the faded heavy colour.
            val textColor = when {
                md5.sizeKb > 3500 -> Color.Red
                md5.sizeKb > 1000 -> AppColors.primaryHeavyColor
                md5.width > aspectRatio.width -> AppColors.primaryHeavyColor.copy(alpha = 0.6f)
                else -> Color.Black
            }
            Text(
                text = "$label:  ${md5.width}x${md5.height} - ${md5.sizeKb}kb",
                modifier = Modifier.clickable {
                    if (isOverSize) {
                        // Copies originUri rather than imageUri, so the source path is copied even
                        // when the cached copy was shown.
                        clipboardManager.setText(AnnotatedString(originUri.toString()))
                    }
                },
                color = textColor
            )
        }
        sizeKb.value?.let {
            // ContentScale.None draws the bitmap at its own pixel size, with no fitting to the
            // row.
            androidx.compose.foundation.Image(
                bitmap = it.asImageBitmap(),
                contentDescription = "",
                alignment = Alignment.CenterStart,
                contentScale = ContentScale.None
            )
        }
    }
}

/**
 * Concepts without an image are skipped, and a null concept label is shown as an empty string.
 */
@Composable
fun TemplateDetails(template: Template) {
    Column {
        Text(
            text = "TemplateID: ${template.id}",
            style = MaterialTheme.typography.subtitle1
        )
        Text(
            text = "Aspect Ratio: " +
                    "${template.aspectRatio.width} x ${template.aspectRatio.height}"
        )
        BackgroundPreview(
            background = template.background,
            template = template
        )
        //----CONCEPT images
        template.concepts.forEach { concept ->
            concept.image?.let { imageConcept ->
                ImagePreview(
                    image = imageConcept,
                    label = concept.label ?: "",
                    template = template
                )
            }
        }
    }
}

@Composable
fun NavigationBar(
    isBackVisible: Boolean,
    onBackClick: () -> Unit,
    isSkipVisible: Boolean,
    onSkipClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // statusBarsPadding keeps both buttons below the status bar, and the Box lets them sit at
    // opposite ends of one row.
    Box(
        modifier = modifier
            .statusBarsPadding()
            .fillMaxWidth()
            .padding(start = 16.dp, top = 12.dp, end = 16.dp)
    ) {
        //----Back Button
        AnimatedVisibility(
            visible = isBackVisible,
            modifier = Modifier.align(Alignment.CenterStart),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            IconButton(onClick = onBackClick) {
                Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
            }
        }
        //----Skip Button
        AnimatedVisibility(
            visible = isSkipVisible,
            modifier = Modifier.align(Alignment.CenterEnd),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            TextButton(onClick = onSkipClick) {
                Text(text = "Skip")
            }
        }
    }
}

/**
 * The label is overlaid on the bottom of the image; parseColor throws IllegalArgumentException if
 * info.color is not a colour string it recognises.
 */
@Composable
fun InfoRow(info: InfoPageData) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box {
            androidx.compose.foundation.Image(
                painter = painterResource(info.resId),
                contentDescription = "",
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth
            )
            Text(
                text = stringResource(info.label),
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 16.dp),
                color = Color(android.graphics.Color.parseColor(info.color)),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.subtitle2
            )
        }
        Text(
            text = stringResource(info.desc),
            modifier = Modifier.padding(horizontal = 28.dp),
            color = AppColors.primaryColor,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h4.copy(fontSize = 30.sp)
        )
    }
}

/**
 * One PagerState drives the visible page, the indicator, the background colour, the button label
 * and the visibility of back and skip. concepts must not be empty, because the background reads
 * concepts[currentPage].
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun ConceptList(
    concepts: List<InfoPageData>,
    onClickEvent: () -> Unit
) {
    val coroutineScope = rememberCoroutineScope()
    val listState = rememberPagerState()
    val scrollState = rememberScrollState()
    // Recomputed on every recomposition; with 3 pages, it is true only when currentPage is 2.
    val isLastPage = listState.currentPage == listState.pageCount - 1
    // Page changes are animated in the composition's scope, so a scroll in progress is cancelled
    // when this screen leaves composition.
    val scrollToPage: (Int) -> Unit = { page ->
        coroutineScope.launch {
            listState.animateScrollToPage(page)
        }
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding()
            .background(
                Color(android.graphics.Color.parseColor(concepts[listState.currentPage].backgroundColor))
            )
    ) {
        Column(modifier = Modifier.verticalScroll(scrollState)) {
            HorizontalPager(
                count = concepts.size,
                state = listState,
                itemSpacing = 30.dp
            ) { page ->
                InfoRow(concepts[page])
            }
            HorizontalPagerIndicator(
                pagerState = listState,
                modifier = Modifier
                    .padding(vertical = 12.dp)
                    .align(Alignment.CenterHorizontally),
                activeColor = AppColors.primaryColor,
                inactiveColor = AppColors.primaryColor.copy(alpha = 0.2f)
            )
            // On the last page a press calls onClickEvent; otherwise it scrolls to the next page.
            NavigationButton(
                isLastPage = isLastPage,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(60.dp)
                    .padding(horizontal = 24.dp)
                    .align(Alignment.CenterHorizontally),
                onClickEvent = {
                    if (isLastPage) {
                        onClickEvent()
                    } else {
                        scrollToPage(listState.currentPage + 1)
                    }
                }
            )
            Spacer(modifier = Modifier.height(24.dp))
        }
        // Declared after the Column, so the Box draws it on top of the scrolling content. Back is
        // hidden on page 0, so its currentPage - 1 never goes below zero from the UI, and Skip
        // finishes the same way the last-page button does.
        NavigationBar(
            isBackVisible = listState.currentPage > 0,
            onBackClick = { scrollToPage(listState.currentPage - 1) },
            isSkipVisible = !isLastPage,
            onSkipClick = remember(onClickEvent, listState) { { onClickEvent() } }
        )
    }
}

/**
 * Left-justifies the message to 22 characters so task names line up, for example "scheduled"
 * followed by 13 spaces.
 */
fun logTaskEvent(task: Task, queue: TaskQueue, message: String) {
    val paddedMessage = String.format("%-22s", message)
    TaskRunner.logger.fine(queue.name + " " + paddedMessage + ": " + task.name)
}

/**
 * A transform, when given, wins over every other case. A null element goes through
 * append(CharSequence), which writes "null", and a Char is appended as a character rather than as
 * its code.
 */
fun appendValue(builder: StringBuilder, element: Any?, transform: ((Any?) -> CharSequence)?) {
    when {
        transform != null -> builder.append(transform(element))
        element == null || element is CharSequence -> builder.append(element as CharSequence?)
        element is Char -> builder.append(element)
        else -> builder.append(element.toString())
    }
}

/** Searches the first [size] entries of the sorted [array]; returns the inverted insertion point when absent. */
fun binarySearch(size: Int, value: Int, array: IntArray): Int {
    var low = 0
    var high = size - 1
    while (low <= high) {
        // The unsigned shift gives the right midpoint even when low + high overflows Int.
        val mid = (low + high) ushr 1
        val midValue = array[mid]
        if (midValue < value) {
            low = mid + 1
        } else if (midValue > value) {
            high = mid - 1
        } else {
            return mid
        }
    }
    // For example, [2, 5, 9] with value 6 ends with low = 2 and returns -3; applying inv() again
    // gives back insertion point 2. With duplicates, any matching index may be returned.
    return low.inv()
}

/**
 * Zero or negative times return without suspending; otherwise the call suspends until the
 * context's Delay resumes it, or until cancellation.
 */
suspend fun delayMillis(timeMillis: Long) {
    if (timeMillis <= 0L) return
    return suspendCancellableCoroutine { continuation: CancellableContinuation<Unit> ->
        // Long.MAX_VALUE means "wait forever": never schedule a resume
        if (timeMillis < Long.MAX_VALUE) {
            continuation.context.delayScheduler.scheduleResumeAfterDelay(timeMillis, continuation)
        }
    }
}

/**
 * Rounds half away from zero in the chosen unit. Negative values subtract the half-unit because
 * integer division truncates toward zero, so -1500 ns gives -2 µs. The thresholds sit at 999.5 so
 * that rounding never prints "1000 µs"; for example, 999600 ns falls to the ms branch and prints 1
 * ms.
 */
fun formatNanos(ns: Long): String {
    val text = when {
        ns <= -999500000L -> "${(ns - 500000000) / 1000000000} s "
        ns <= -999500L -> "${(ns - 500000) / 1000000} ms"
        ns <= 0L -> "${(ns - 500) / 1000} \u00b5s"
        ns < 999500L -> "${(ns + 500) / 1000} \u00b5s"
        ns < 999500000L -> "${(ns + 500000) / 1000000} ms"
        else -> "${(ns + 500000000) / 1000000000} s "
    }
    // Right-aligns to six characters; the seconds forms carry a trailing space so their unit
    // column lines up with "ms" and "µs".
    return String.format("%6s", text)
}

/**
 * Uses the context's interceptor when it also implements Delay, and DefaultDelay otherwise.
 */
val CoroutineContext.delayScheduler: Delay
    get() = get(ContinuationInterceptor) as? Delay ?: DefaultDelay

/**
 * Throws ClassCastException for a KClass that is not a ClassBasedDeclarationContainer, and can
 * return a primitive class such as int.
 */
@Suppress("UNCHECKED_CAST")
val <T : Any> KClass<T>.jvmClass: Class<T>
    get() = (this as ClassBasedDeclarationContainer).jClass as Class<T>

/**
 * Maps primitive classes to their wrapper types, for example int to java.lang.Integer and void to
 * Void; non-primitive classes are returned unchanged.
 */
@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
val <T : Any> KClass<T>.boxedJvmClass: Class<T>
    get() {
        val jClass = (this as ClassBasedDeclarationContainer).jClass
        if (!jClass.isPrimitive) {
            return jClass as Class<T>
        }
        return when (jClass.name) {
            "double" -> Double::class.javaObjectType
            "int" -> Int::class.javaObjectType
            "byte" -> Byte::class.javaObjectType
            "char" -> Char::class.javaObjectType
            "long" -> Long::class.javaObjectType
            "void" -> Void::class.java
            "boolean" -> Boolean::class.javaObjectType
            "float" -> Float::class.javaObjectType
            "short" -> Short::class.javaObjectType
            else -> jClass
        } as Class<T>
    }

/**
 * The authority must match a FileProvider declared for the app, and getUriForFile throws
 * IllegalArgumentException for a file outside that provider's configured paths.
 */
fun Context.uriForFile(file: File): Uri {
    return FileProvider.getUriForFile(this, "ixvelio.app.valvotec.fileprovider", file)
}

/**
 * Treats null as false.
 */
fun Boolean?.orFalse(): Boolean = this ?: false

/**
 * Reads one tag byte and decodes the rest of the stream according to it; any other tag throws
 * IOException.
 */
@Throws(IOException::class)
fun readTimeZone(input: DataInput, id: String): DateTimeZone {
    // Leading tag: 'C' cached precalculated zone, 'F' fixed zone, 'P' precalculated zone
    when (input.readUnsignedByte()) {
        67 -> {
            val zone = DateTimeZoneBuilder.PrecalculatedZone.readFrom(input, id)
            // Wraps the precalculated zone in a cache.
            return CachedDateTimeZone.forZone(zone)
        }
        70 -> {
            // Joda's arguments here are id, name key, wall offset and standard offset; both
            // offsets are read with readEncodedMillis and narrowed to Int.
            val fixed = FixedDateTimeZone(
                id,
                input.readUTF(),
                readEncodedMillis(input).toInt(),
                readEncodedMillis(input).toInt()
            )
            // Returns the shared UTC instance when the decoded zone equals it, so identity checks
            // against DateTimeZone.UTC still hold.
            return if (fixed == DateTimeZone.UTC) DateTimeZone.UTC else fixed
        }
        // The same precalculated zone as above, but returned without the cache wrapper.
        80 -> return DateTimeZoneBuilder.PrecalculatedZone.readFrom(input, id)
        else -> throw IOException("Invalid encoding")
    }
}

/**
 * The top two bits of the first byte select the encoding: 0 = half hours in 6 bits,
 * 1 = minutes in 30 bits, 2 = seconds in 38 bits, 3 = raw milliseconds in a following long.
 */
@Throws(IOException::class)
fun readEncodedMillis(input: DataInput): Long {
    val firstByte = input.readUnsignedByte()
    val value: Long
    val unit: Long
    when (firstByte shr 6) {
        1 -> {
            val high = (firstByte shl 26 shr 2) or
                    (input.readUnsignedByte() shl 16) or
                    (input.readUnsignedByte() shl 8)
            // The shl 26 followed by shr 2 places the low six bits at bits 29 to 24 and
            // sign-extends from bit 29, giving a signed 30-bit count of minutes.
            value = (input.readUnsignedByte() or high).toLong()
            unit = 60000L
        }
        2 -> {
            value = (firstByte.toLong() shl 58 shr 26) or
                    (input.readUnsignedByte() shl 24).toLong() or
                    (input.readUnsignedByte() shl 16).toLong() or
                    (input.readUnsignedByte() shl 8).toLong() or
                    input.readUnsignedByte().toLong()
            unit = 1000L
        }
        // The raw long is already milliseconds, so no unit is applied.
        3 -> return input.readLong()
        else -> {
            // Sign-extends the low six bits: a first byte of 2 gives 2 × 1800000 = 3600000 ms,
            // while 63 gives -1 and so -1800000 ms.
            value = (firstByte shl 26 shr 26).toLong()
            unit = 1800000L
        }
    }
    return value * unit
}

/**
 * A missing or unreadable property yields defaultValue, which is itself not range-checked. A value
 * that is not numeric, or is outside minValue..maxValue, throws IllegalStateException; for
 * example, "64" with range 1..32 throws.
 */
fun readSystemProperty(propertyName: String, defaultValue: Long, minValue: Long, maxValue: Long): Long {
    val value = try {
        System.getProperty(propertyName)
    } catch (e: SecurityException) {
        null
    } ?: return defaultValue
    val parsed = value.toLongOrNull()
        ?: throw IllegalStateException("System property '$propertyName' has unrecognized value '$value'")
    if (parsed !in minValue..maxValue) {
        throw IllegalStateException(
            "System property '$propertyName' should be in range $minValue..$maxValue, but is '$parsed'"
        )
    }
    return parsed
}

/**
 * Because every bound is an Int, any value that passes the range check fits in Int when converted
 * back.
 */
fun readSystemProperty(
    propertyName: String,
    defaultValue: Int,
    minValue: Int = 1,
    maxValue: Int = Int.MAX_VALUE
): Int = readSystemProperty(propertyName, defaultValue.toLong(), minValue.toLong(), maxValue.toLong()).toInt()

/**
 * Removes the smallest leading-whitespace width found on non-blank lines from every line, counting
 * each whitespace character, including a tab, as one. For example, "\n    a\n      b\n" has widths
 * 4 and 6 and becomes "a\n  b".
 */
fun String.trimCommonIndent(): String {
    val lines = lines()
    // Blank lines are left out so they cannot force the minimum down to zero; dropping from a
    // shorter blank line just leaves it empty.
    val minCommonIndent = lines
        .filter { !it.isBlank() }
        .map { line ->
            val firstNonWhitespace = line.indexOfFirst { !it.isWhitespace() }
            if (firstNonWhitespace == -1) line.length else firstNonWhitespace
        }
        .minOrNull() ?: 0
    val lastIndex = lines.lastIndex
    return lines
        .mapIndexedNotNull { index, line ->
            // Blank first and last lines are dropped
            if ((index == 0 || index == lastIndex) && line.isBlank()) {
                null
            } else {
                line.drop(minCommonIndent)
            }
        }
        .joinTo(StringBuilder(length), "\n")
        .toString()
}

/**
 * Lines whose first non-whitespace character is "|" lose everything up to and including it, while
 * other lines are kept unchanged; for example, "  |foo" becomes "foo" and "bar" stays "bar".
 */
fun String.trimMarginPrefix(): String {
    val marginPrefix = "|"
    require(!marginPrefix.isBlank()) { "marginPrefix must be non-blank string." }
    val lines = lines()
    val lastIndex = lines.lastIndex
    return lines
        .mapIndexedNotNull { index, line ->
            // Blank first and last lines are dropped
            if ((index == 0 || index == lastIndex) && line.isBlank()) {
                null
            } else {
                val firstNonWhitespace = line.indexOfFirst { !it.isWhitespace() }
                val cut = if (firstNonWhitespace != -1 &&
                    line.startsWith(marginPrefix, firstNonWhitespace, false)
                ) {
                    line.substring(marginPrefix.length + firstNonWhitespace)
                } else {
                    null
                }
                cut ?: line
            }
        }
        .joinTo(StringBuilder(length), "\n")
        .toString()
}

/**
 * Subclasses implement handle, which receives a position and an untyped value, may suspend, and
 * returns an untyped result.
 */
abstract class IndexedValueHandler {
    abstract suspend fun handle(index: Int, value: Any?): Any?
}
