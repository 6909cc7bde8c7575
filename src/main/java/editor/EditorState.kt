package editor

import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.Rect
import java.util.Stack
import state.LoadError

/** What the brush does: tab 0 erases from the cut-out, tab 1 restores. */
enum class BrushMode { ERASE, RESTORE }

/** One brush stroke over the image: its mode, radius and points, in image pixels. */
class BrushStroke(val mode: BrushMode, val radius: Float, val points: MutableList<PointF> = ArrayList())

/** The refine editor's brush mode. */
data class EditorUiState(val brushMode: BrushMode = BrushMode.ERASE)

/** A state of the cut-out to go back to: its image, mask file, crop and brush strokes. */
class HistoryState(
    val cutout: Bitmap?,
    val maskPath: String?,
    val cropRect: Rect?,
    val undoStack: Stack<BrushStroke>,
    val redoStack: Stack<BrushStroke>
)

/** The cut-out's mask could not be loaded into the brush editor. */
class BrushLoadError : LoadError("The cut-out could not be loaded for editing.")
