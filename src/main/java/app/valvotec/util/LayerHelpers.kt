package app.valvotec.util

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.editor.menu.LayerItem
import kotlinx.coroutines.launch

import ixvelio.app.valvotec.screen.editor.common.LayerTransformInfo
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuBackgroundItem
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuTextItem
import ixvelio.app.valvotec.screen.editor.main.model.LayerOutline
import ixvelio.app.valvotec.screen.editor.main.model.LayerShadow

/** The app's layer and resource helpers. */
object LayerHelpers {
    /** Library residue: the count, checked not to be negative. */
    @JvmStatic
    fun checkNonnegative(value: Int, name: String): Int {
        require(value >= 0) { "$name cannot be negative but was: $value" }
        return value
    }

    /**
     * A copy of the layer with each given value replaced; null keeps the layer's own. Null for a
     * layer type this does not know.
     */
    @JvmStatic
    fun copyOrNull(
        item: LayerItem,
        isLocked: Boolean? = null,
        isShow: Boolean? = null,
        shadow: LayerShadow? = null,
        outline: LayerOutline? = null,
        transformInfo: LayerTransformInfo? = null
    ): LayerItem? = when (item) {
        is EditorMenuBackgroundItem -> item.copy(
            isLocked = isLocked ?: item.isLocked, isShow = isShow ?: item.isShow,
            shadow = shadow ?: item.shadow, outline = outline ?: item.outline,
            transformInfo = transformInfo ?: item.transformInfo
        )
        is EditorMenuImageItem -> item.copy(
            isLocked = isLocked ?: item.isLocked, isShow = isShow ?: item.isShow,
            shadow = shadow ?: item.shadow, outline = outline ?: item.outline,
            transformInfo = transformInfo ?: item.transformInfo
        )
        is EditorMenuTextItem -> item.copy(
            isLocked = isLocked ?: item.isLocked, isShow = isShow ?: item.isShow,
            shadow = shadow ?: item.shadow, outline = outline ?: item.outline,
            transformInfo = transformInfo ?: item.transformInfo
        )
        else -> null
    }

    /** As [q], but a layer type it does not know comes back unchanged. */
    @JvmStatic
    fun copy(
        item: LayerItem,
        isLocked: Boolean? = null,
        isShow: Boolean? = null,
        shadow: LayerShadow? = null,
        outline: LayerOutline? = null,
        transformInfo: LayerTransformInfo? = null
    ): LayerItem = copyOrNull(item, isLocked, isShow, shadow, outline, transformInfo) ?: item

    /**
     * Draws the layer bitmap on the canvas by its transform: [LayerTransformInfo.imageWidth]
     * template pixels wide (the whole canvas width when 0), scaled, rotated by degrees and centred
     * at the centre fractions of the canvas.
     */
    @JvmStatic
    fun drawLayer(canvas: android.graphics.Canvas, bitmap: android.graphics.Bitmap, info: LayerTransformInfo) {
        val pixelScale = canvas.width.toFloat() / info.aspectWidth.coerceAtLeast(1)
        val drawWidth = if (info.imageWidth > 0) info.imageWidth * pixelScale else canvas.width.toFloat()
        val scale = drawWidth / bitmap.width
        val matrix = android.graphics.Matrix()
        matrix.postTranslate(-bitmap.width / 2f, -bitmap.height / 2f)
        matrix.postScale(scale * info.scaleX, scale * info.scaleY)
        matrix.postRotate(info.rotation)
        matrix.postTranslate(info.centerX * canvas.width, info.centerY * canvas.height)
        canvas.drawBitmap(bitmap, matrix, android.graphics.Paint(android.graphics.Paint.FILTER_BITMAP_FLAG))
    }

    /** The layer's shadow as a bitmap of the layer's size: its silhouette in the shadow colour, offset and blurred. */
    @JvmStatic
    fun shadowBitmap(bitmap: android.graphics.Bitmap, shadow: LayerShadow): android.graphics.Bitmap? {
        val alpha = bitmap.extractAlpha()
        val result = android.graphics.Bitmap.createBitmap(bitmap.width, bitmap.height, android.graphics.Bitmap.Config.ARGB_8888)
        val paint = android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG)
        paint.color = shadow.color
        paint.alpha = shadow.intensity255
        if (shadow.blur > 0) paint.maskFilter = android.graphics.BlurMaskFilter(shadow.blur.toFloat(), android.graphics.BlurMaskFilter.Blur.NORMAL)
        android.graphics.Canvas(result).drawBitmap(alpha, shadow.distanceX, shadow.distanceY, paint)
        alpha.recycle()
        return result
    }

    /**
     * The layer's outline as a bitmap of the layer's size: its silhouette stamped in the outline
     * colour all around at the outline's width. [color] overrides the outline colour when given.
     */
    @JvmStatic
    fun outlineBitmap(bitmap: android.graphics.Bitmap, outline: LayerOutline, color: Int?, style: effect.OutlineStyle): android.graphics.Bitmap? {
        val alpha = bitmap.extractAlpha()
        val result = android.graphics.Bitmap.createBitmap(bitmap.width, bitmap.height, android.graphics.Bitmap.Config.ARGB_8888)
        val canvas = android.graphics.Canvas(result)
        val paint = android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG)
        paint.color = color ?: outline.color
        if (outline.blur > 0) paint.maskFilter = android.graphics.BlurMaskFilter(outline.blur.toFloat(), android.graphics.BlurMaskFilter.Blur.NORMAL)
        for (step in 0 until 16) {
            val angle = step * Math.PI / 8
            canvas.drawBitmap(alpha, (outline.size * Math.cos(angle)).toFloat(), (outline.size * Math.sin(angle)).toFloat(), paint)
        }
        alpha.recycle()
        return result
    }

    /** The text layer drawn into a bitmap [width] pixels wide, as tall as its lines. */
    @JvmStatic
    fun textBitmap(item: ixvelio.app.valvotec.screen.editor.common.TextItem, context: android.content.Context, width: Int): android.graphics.Bitmap {
        val paint = android.text.TextPaint(android.graphics.Paint.ANTI_ALIAS_FLAG)
        paint.textSize = item.textSize
        paint.color = item.textColor
        paint.letterSpacing = item.characterSpacing
        val font = runCatching { androidx.core.content.res.ResourcesCompat.getFont(context, item.font) }.getOrNull()
        paint.typeface = android.graphics.Typeface.create(font, item.textStyle)
        val text = if (item.allCaps) item.text.uppercase() else item.text
        val alignment = when (item.gravity and android.view.Gravity.HORIZONTAL_GRAVITY_MASK) {
            android.view.Gravity.LEFT -> android.text.Layout.Alignment.ALIGN_NORMAL
            android.view.Gravity.RIGHT -> android.text.Layout.Alignment.ALIGN_OPPOSITE
            else -> android.text.Layout.Alignment.ALIGN_CENTER
        }
        val layout = android.text.StaticLayout.Builder.obtain(text, 0, text.length, paint, width.coerceAtLeast(1))
            .setAlignment(alignment)
            .setLineSpacing(item.lineSpacing, 1f)
            .build()
        val bitmap = android.graphics.Bitmap.createBitmap(width.coerceAtLeast(1), layout.height.coerceAtLeast(1), android.graphics.Bitmap.Config.ARGB_8888)
        val canvas = android.graphics.Canvas(bitmap)
        canvas.drawColor(item.backgroundColor)
        layout.draw(canvas)
        return bitmap
    }

    /** Lays the screen out under a transparent status bar (splash, onboarding). */
    @JvmStatic
    fun setTransparentStatusBar(activity: android.app.Activity) {
        activity.window.statusBarColor = android.graphics.Color.TRANSPARENT
    }

    /** Colours the status bar with the colour resource. */
    @JvmStatic
    fun setStatusBarColor(activity: android.app.Activity, @androidx.annotation.ColorRes colorRes: Int) {
        activity.window.statusBarColor = androidx.core.content.ContextCompat.getColor(activity, colorRes)
    }

    /** The string resource of that name, or null when there is none (or no name). */
    @JvmStatic
    fun stringByName(context: android.content.Context, name: String?): String? {
        if (name.isNullOrBlank()) return null
        val id = context.resources.getIdentifier(name, "string", context.packageName)
        return if (id == 0) null else context.getString(id)
    }

    /** Runs [block] while the fragment's view is started, again each time it starts. */
    @JvmStatic
    fun repeatWhenStarted(fragment: androidx.fragment.app.Fragment, block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit) {
        val owner = fragment.viewLifecycleOwner
        owner.lifecycleScope.launch { owner.repeatOnLifecycle(androidx.lifecycle.Lifecycle.State.STARTED, block) }
    }
}
