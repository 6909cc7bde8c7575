/*
 * Keeps the refine screen's state and turns brush strokes into the saved cut-out. Undo and redo
 * work on two levels. They act on the brush-stroke stacks first, and reach the History snapshots
 * taken before a reset or crop only when the relevant stroke stack is empty. restore makes a
 * snapshot's stacks the live ones and announces it on historyRestored and historyChanged. Image,
 * mask path and crop are read from CutoutSession. save renders, cuts and crops on the IO
 * dispatcher, then emits the result on CutoutSession.results.
 */
package editor

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.view.MotionEvent
import androidx.core.net.toUri
import androidx.lifecycle.viewModelScope
import app.valvotec.util.AppHelpers
import base.BaseViewModel
import java.io.File
import java.util.Stack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import removebg.CutoutSession
import removebg.RemoveBackgroundViewModel
import state.LoadState

/**
 * The refine editor: brush mode and size, the brush strokes (undo and redo), the states before a
 * reset or crop, and saving the refined cut-out.
 */
class RemoveBackgroundMainEditorViewModel : BaseViewModel() {
    /** States before a reset or crop, to go back to after the brush strokes. */
    class History {
        val undoItems = Stack<HistoryState>()
        val redoItems = Stack<HistoryState>()
    }

    /** The brush strokes to undo and to redo (of [BrushStroke]). */
    var undoStack: Stack<*>? = Stack<BrushStroke>()
    var redoStack: Stack<*>? = Stack<BrushStroke>()
    val history = History()

    private val state = MutableStateFlow(EditorUiState())
    val uiState: StateFlow<EditorUiState> = state
    val brushSize = MutableStateFlow(60)
    val showOriginal = MutableStateFlow(false)
    val loadState: StateFlow<LoadState?> = CutoutSession.loadState

    /**
     * With extraBufferCapacity 8, tryEmit succeeds while fewer than eight events are waiting for a
     * slow collector. With no collector it also succeeds and the event is dropped. When the buffer
     * is full it returns false and the event is lost.
     */
    private val changes = MutableSharedFlow<Unit>(extraBufferCapacity = 8)
    val historyChanged: SharedFlow<Unit> = changes
    private val restored = MutableSharedFlow<HistoryState>(extraBufferCapacity = 8)
    val historyRestored: SharedFlow<HistoryState> = restored

    fun setBrushMode(position: Int) {
        // position indexes BrushMode.values() in declaration order, so any position outside 0..1
        // throws.
        state.value = EditorUiState(BrushMode.values()[position])
    }

    fun setShowOriginal(show: Boolean) {
        showOriginal.value = show
    }

    /** While the preview button is held, the original photo shows instead of the cut-out. */
    fun onPreviewTouch(event: MotionEvent) {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> showOriginal.value = true
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> showOriginal.value = false
        }
    }

    fun undo() {
        // Returns early only when undoStack is null. Example: with strokes A and B on undo and
        // none on redo, undo moves B to redo and restores a state holding undo [A] and redo [B].
        // Only when no strokes remain does it step back through History, saving the current state
        // on the redo side first.
        val undo = strokes(undoStack) ?: return
        if (undo.isNotEmpty()) {
            strokes(redoStack)?.push(undo.pop())
            // current() wraps the same stack objects, so this restore keeps them and mainly
            // notifies observers.
            restore(current())
        } else if (history.undoItems.isNotEmpty()) {
            history.redoItems.push(current())
            restore(history.undoItems.pop())
        }
    }

    fun redo() {
        val redo = strokes(redoStack) ?: return
        if (redo.isNotEmpty()) {
            strokes(undoStack)?.push(redo.pop())
            restore(current())
        } else if (history.redoItems.isNotEmpty()) {
            history.undoItems.push(current())
            restore(history.redoItems.pop())
        }
    }

    /** Drops the brush strokes and the crop, back to the cut-out the removal made. */
    fun refresh() {
        // Saves the current state for undo and clears History redo. It then emits a state with the
        // session's image and mask, no crop and fresh empty stroke stacks.
        history.undoItems.push(current())
        history.redoItems.clear()
        restore(HistoryState(CutoutSession.cutout.value, CutoutSession.maskPath, null, Stack(), Stack()))
    }

    /** Opens the crop screen for the cut-out. */
    fun crop() {
        history.undoItems.push(current())
        history.redoItems.clear()
        CutoutSession.cropRequests.tryEmit(Unit)
    }

    /** Writes the refined cut-out and its mask and hands them to the screen. */
    fun save() {
        val data = CutoutSession.data ?: return
        val original = CutoutSession.original.value ?: return
        val baseMask = CutoutSession.baseMask ?: return
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                // Only undoStack strokes are drawn, in push order, so strokes waiting on the redo
                // stack are left out of the saved mask.
                val mask = renderMask(baseMask, strokes(undoStack).orEmpty())
                val cutout = RemoveBackgroundViewModel.applyMask(original, mask)
                val box = opaqueBounds(mask) ?: Rect(0, 0, original.width, original.height)
                // Rect.intersect narrows box to its overlap with the crop. When they do not
                // overlap it returns false and leaves box unchanged, so the crop is used instead.
                // Example: box (10,10,50,50) and crop (30,0,100,40) give (30,10,50,40).
                CutoutSession.cropRect?.let { if (!box.intersect(it)) box.set(it) }
                val folder = File(AppHelpers.application.cacheDir, "cutout").apply { mkdirs() }
                val name = System.currentTimeMillis().toString()
                val cutoutFile = File(folder, "${name}_cutout.png")
                val maskFile = File(folder, "${name}_mask.png")
                cutoutFile.outputStream().use { Bitmap.createBitmap(cutout, box.left, box.top, box.width(), box.height()).compress(Bitmap.CompressFormat.PNG, 100, it) }
                maskFile.outputStream().use { mask.compress(Bitmap.CompressFormat.PNG, 100, it) }
                data.copy(objecturi = cutoutFile.toUri(), maskUri = maskFile.toUri(), objectBox = box)
            }
            CutoutSession.results.emit(result)
        }
    }

    /**
     * Holds the session's current cutout, mask path and crop, plus the live stroke stacks by
     * reference rather than as copies. A null stack becomes a new empty one.
     */
    private fun current() = HistoryState(CutoutSession.cutout.value, CutoutSession.maskPath, CutoutSession.cropRect, strokes(undoStack) ?: Stack(), strokes(redoStack) ?: Stack())

    private fun restore(state: HistoryState) {
        // From here on, new strokes go onto the snapshot's stacks. historyRestored carries the
        // whole state, while historyChanged only signals that something changed.
        undoStack = state.undoStack
        redoStack = state.redoStack
        restored.tryEmit(state)
        changes.tryEmit(Unit)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        fun strokes(stack: Stack<out Any?>?): Stack<BrushStroke>? = stack as Stack<BrushStroke>?

        /** The base mask with the strokes drawn over it in order: erase clears, restore keeps. */
        fun renderMask(baseMask: Bitmap, strokes: List<BrushStroke>): Bitmap {
            val mask = baseMask.copy(Bitmap.Config.ARGB_8888, true)
            val canvas = Canvas(mask)
            strokes.forEach { drawStroke(canvas, it) }
            return mask
        }

        fun drawStroke(canvas: Canvas, stroke: BrushStroke) {
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = android.graphics.Color.WHITE
                // CLEAR zeroes both colour and alpha under each circle, and RESTORE paints opaque
                // white. Both modes therefore set the alpha that opaqueBounds reads.
                if (stroke.mode == BrushMode.ERASE) xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            }
            stroke.points.forEach { canvas.drawCircle(it.x, it.y, stroke.radius, paint) }
        }

        /** The bounds of the pixels the mask keeps, or null when it keeps none. */
        fun opaqueBounds(mask: Bitmap): Rect? {
            val pixels = IntArray(mask.width * mask.height)
            mask.getPixels(pixels, 0, mask.width, 0, 0, mask.width, mask.height)
            // left and top start past the last column and row, and right and bottom start at -1.
            // Any kept pixel pulls them into range, so right < 0 means no pixel was kept.
            var left = mask.width
            var top = mask.height
            var right = -1
            var bottom = -1
            for (index in pixels.indices) {
                // Only alpha counts: ushr 24 leaves the top byte, so any pixel with non-zero alpha
                // is kept whatever its colour.
                if (pixels[index] ushr 24 == 0) continue
                val x = index % mask.width
                val y = index / mask.width
                left = minOf(left, x)
                top = minOf(top, y)
                right = maxOf(right, x)
                bottom = maxOf(bottom, y)
            }
            // Rect right and bottom are exclusive, hence the +1. Example: in a 4x3 mask where only
            // index 6 is kept, x = 6 % 4 = 2 and y = 6 / 4 = 1, giving Rect(2, 1, 3, 2).
            return if (right < 0) null else Rect(left, top, right + 1, bottom + 1)
        }
    }
}
