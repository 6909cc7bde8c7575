package removebg

import android.graphics.Bitmap
import android.graphics.Rect
import ixvelio.app.valvotec.screen.removebg.dialog.RemovingImageData
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import state.LoadState

/** The cut-out being refined, shared by the refine screen, its view models and its editor view. */
object CutoutSession {
    var data: RemovingImageData? = null
    val original = MutableStateFlow<Bitmap?>(null)
    val cutout = MutableStateFlow<Bitmap?>(null)

    /** The mask the brush strokes are drawn over: white keeps a pixel, transparent drops it. */
    var baseMask: Bitmap? = null
    var maskPath: String? = null
    var cropRect: Rect? = null
    val loadState = MutableStateFlow<LoadState?>(null)

    /** The refined cut-out, when saved. */
    val results = MutableSharedFlow<RemovingImageData>(extraBufferCapacity = 1)

    /** Asks the screen to open the crop screen. */
    val cropRequests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
}

/** The cut-out could not be made from the photo. */
class RemoveBackgroundError : state.LoadError("The background could not be removed.")
