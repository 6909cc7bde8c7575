package ixvelio.app.valvotec.screen.removebg.customview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import editor.BrushLoadError
import editor.BrushMode
import editor.RemoveBackgroundMainEditorViewModel
import ixvelio.app.valvotec.customview.MiniMapImageView
import java.util.Stack
import kotlinx.coroutines.launch
import removebg.CutoutSession

/** The refine editor's canvas: the brush view over the photo, with its strokes' history. */
class RemoveBackgroundEditorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /** The views inside: the brush view. */
    class Binding(@JvmField val brushImageView: BrushImageView)

    /** The current zoom of the canvas (view pixels per image pixel). */
    inner class Engine {
        val currentScale: Float
            get() = binding.brushImageView.scale
    }

    val binding = Binding(BrushImageView(context))
    val engine = Engine()

    /** The brush width in view pixels. */
    var brushSize = 60f

    init {
        addView(binding.brushImageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        reloadMask {}
    }

    /** Loads the photo and mask of the cut-out being refined; a missing one is a [BrushLoadError]. */
    fun reloadMask(onLoaded: () -> Unit) {
        val brush = binding.brushImageView
        brush.original = CutoutSession.original.value
        brush.baseMask = CutoutSession.baseMask
        if (brush.original == null) return
        if (brush.baseMask == null) {
            CutoutSession.loadState.value = BrushLoadError()
            return
        }
        if (CutoutSession.loadState.value is BrushLoadError) CutoutSession.loadState.value = null
        brush.render()
        onLoaded()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The photo and mask load after the view is made; each newly loaded cut-out is shown.
        findViewTreeLifecycleOwner()?.lifecycleScope?.launch { CutoutSession.cutout.collect { reloadMask {} } }
    }

    fun setHistory(undo: Stack<out Any?>, redo: Stack<out Any?>) {
        binding.brushImageView.undoPaths = RemoveBackgroundMainEditorViewModel.strokes(undo)!!
        binding.brushImageView.redoPaths = RemoveBackgroundMainEditorViewModel.strokes(redo)!!
        binding.brushImageView.render()
    }

    fun setBrushMode(mode: BrushMode) {
        binding.brushImageView.mode = mode
    }

    fun setOnBrushChangeListener(listener: () -> Unit) {
        binding.brushImageView.onBrushChange = listener
    }

    fun setMiniMapView(miniMap: MiniMapImageView) {
        binding.brushImageView.miniMap = miniMap
        miniMap.hide()
    }

    fun canUndo(): Boolean = binding.brushImageView.undoPaths.isNotEmpty()
}
