/*
 * Hosts the background-removal touch-up editor. It inflates and binds its views by hand, wires the
 * buttons, tabs and size slider to the screen's own view model, and mirrors that model's flows
 * back into the views. Two view models are used: the fragment-scoped one holds brush mode, size,
 * history and load state, and an activity-scoped one holds the original and cutout bitmaps and
 * retries background removal. Undo and redo availability combines the editor view's brush history
 * with the view model's history lists, so updateUndoRedoState runs on view creation, after each
 * brush change, history change and mask reload.
 */
package ixvelio.app.valvotec.screen.removebg.editor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import base.BaseActivity
import app.valvotec.util.LayerHelpers
import app.valvotec.util.UiHelpers
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.slider.Slider
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import databinding.FragmentRemoveBackgroundMainEditorBinding
import editor.BrushLoadError
import editor.HistoryState
import editor.RemoveBackgroundMainEditorViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import removebg.RemoveBackgroundError
import removebg.RemoveBackgroundViewModel
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.customview.MiniMapImageView
import ixvelio.app.valvotec.screen.removebg.customview.BrushImageView
import ixvelio.app.valvotec.screen.removebg.customview.RemoveBackgroundEditorView
import state.LoadError
import state.LoadState
import java.util.Stack

class RemoveBackgroundMainEditorFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; reading binding outside that window
     * throws.
     */
    private var _binding: FragmentRemoveBackgroundMainEditorBinding? = null
    val binding
        get() = _binding!!

    val viewModel: RemoveBackgroundMainEditorViewModel by viewModel()

    /**
     * Activity-scoped, so its state outlives this fragment's views; it supplies both bitmaps and
     * the background-removal retry.
     */
    private val removeBackgroundViewModel: RemoveBackgroundViewModel by activityViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Launched once per fragment instance rather than per view, so this collection survives
        // view recreation until the fragment is destroyed; restoreHistory reads binding, so it
        // needs a view to exist whenever history is emitted.
        lifecycleScope.launch {
            viewModel.historyRestored.collect { restoreHistory(it) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_remove_background_main_editor, container, false)
        // Id of the view being looked up, reported if it is missing
        var id = R.id.back
        // Each step sets id before its lookup, so an early return@run leaves id naming the first
        // missing view; only when every lookup succeeds does the block return root. Views looked
        // up without a val (bottom_layout, brush_size_title, toolbar) are only checked for
        // presence and not passed to the binding.
        run {
            val back = ViewBindings.findChildViewById<ImageButton>(view, id) ?: return@run
            id = R.id.blockView
            val blockView = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = R.id.bottom_layout
            ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.brush_size
            val brushSize = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = R.id.brush_size_title
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.btn_crop
            val btnCrop = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.btn_refresh
            val btnRefresh = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.btnRetry
            val btnRetry = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.cutout_image
            val cutoutImage = ViewBindings.findChildViewById<ShapeableImageView>(view, id) ?: return@run
            id = R.id.minimap
            val minimap = ViewBindings.findChildViewById<MiniMapImageView>(view, id) ?: return@run
            id = R.id.original_image
            val originalImage = ViewBindings.findChildViewById<ShapeableImageView>(view, id) ?: return@run
            id = R.id.preview
            val preview = ViewBindings.findChildViewById<ImageButton>(view, id) ?: return@run
            id = R.id.redo
            val redo = ViewBindings.findChildViewById<ImageButton>(view, id) ?: return@run
            id = R.id.save
            val save = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.slider
            val slider = ViewBindings.findChildViewById<Slider>(view, id) ?: return@run
            id = R.id.tab_layout
            val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, id) ?: return@run
            id = R.id.toolbar
            ViewBindings.findChildViewById<Toolbar>(view, id) ?: return@run
            id = R.id.tv_cutout_layer
            val tvCutoutLayer = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.undo
            val undo = ViewBindings.findChildViewById<ImageButton>(view, id) ?: return@run
            id = R.id.vSnapPad
            val vSnapPad = ViewBindings.findChildViewById<RemoveBackgroundEditorView>(view, id) ?: return@run
            // The layout root must be a ConstraintLayout, or this cast throws.
            val root = view as ConstraintLayout
            _binding = FragmentRemoveBackgroundMainEditorBinding(
                root,
                back, blockView, brushSize, btnCrop, btnRefresh,
                btnRetry, cutoutImage, minimap, originalImage, preview,
                redo, save, slider, tabLayout, tvCutoutLayer,
                undo, vSnapPad
            )
            return root
        }
        // Reached only after a failed lookup; for example, if R.id.slider is absent, id still
        // holds R.id.slider and its resource name goes into the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered with viewLifecycleOwner, so the callback is removed with the view; system
        // back and the back button both go through onCancel.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) { onCancel() }

        binding.back.setOnClickListener { onCancel() }
        binding.save.setOnClickListener { viewModel.save() }
        binding.btnRefresh.setOnClickListener { viewModel.refresh() }
        binding.btnCrop.setOnClickListener { viewModel.crop() }
        // Returning true consumes every touch event, so the view model gets the raw down, move and
        // up events and the button does no click handling of its own.
        binding.preview.setOnTouchListener { _, event ->
            viewModel.onPreviewTouch(event)
            true
        }
        binding.undo.setOnClickListener { viewModel.undo() }
        binding.redo.setOnClickListener { viewModel.redo() }

        // When the view model holds no stacks, the editor view is given new empty ones.
        binding.vSnapPad.setHistory(viewModel.undoStack ?: Stack(), viewModel.redoStack ?: Stack())
        updateUndoRedoState()

        // Tab position 0 is erase and 1 is restore; these positions are what onTabSelected passes
        // to setBrushMode.
        val eraseTab = binding.tabLayout.getTabAt(0)
        eraseTab?.apply {
            customView = createTabView(
                R.drawable.ic_eraser,
                getString(R.string.common_erase)
            )
        }

        val restoreTab = binding.tabLayout.getTabAt(1)
        restoreTab?.apply {
            customView = createTabView(
                R.drawable.ic_revert,
                getString(R.string.common_restore)
            )
        }

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                viewModel.setBrushMode(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) = Unit

            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
        // Runs after the listener is added. Selecting a tab other than the current one calls
        // setBrushMode with the mode already stored, and re-selecting the current tab only reaches
        // onTabReselected, which does nothing.
        binding.tabLayout.getTabAt(viewModel.uiState.value.brushMode.ordinal)?.select()

        binding.slider.apply {
            // The size preview circle is visible only while the thumb is being dragged.
            addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
                override fun onStartTrackingTouch(slider: Slider) {
                    binding.brushSize.visibility = View.VISIBLE
                }

                override fun onStopTrackingTouch(slider: Slider) {
                    binding.brushSize.visibility = View.GONE
                }
            })
            // Each value change resizes both the preview circle and the editor brush, using the
            // slider value truncated to an int; for example, 42.7 becomes 42.
            addOnChangeListener { _, value, _ ->
                setBrushSize(value.toInt())
            }
        }

        // Hidden at start, so it appears only during a drag.
        binding.brushSize.visibility = View.GONE
        binding.vSnapPad.setOnBrushChangeListener { updateUndoRedoState() }
        binding.vSnapPad.setMiniMapView(binding.minimap)

        // Each flow gets its own block because collect suspends until its flow ends, so one
        // collector does not hold up the others.
        LayerHelpers.repeatWhenStarted(this) {
            viewModel.uiState.collect { state ->
                binding.vSnapPad.setBrushMode(state.brushMode)
            }
        }

        LayerHelpers.repeatWhenStarted(this) {
            viewModel.brushSize.collect { setBrushSize(it) }
        }

        LayerHelpers.repeatWhenStarted(this) {
            viewModel.historyChanged.collect { updateUndoRedoState() }
        }

        LayerHelpers.repeatWhenStarted(this) {
            removeBackgroundViewModel.originalImage.collect { binding.originalImage.setImageBitmap(it) }
        }

        LayerHelpers.repeatWhenStarted(this) {
            viewModel.loadState.collect { renderLoadState(it) }
        }

        // The cutout thumbnail starts selected; the showOriginal collector below then keeps
        // exactly one of the two thumbnails selected.
        binding.cutoutImage.isSelected = true
        UiHelpers.setOnClick(binding.originalImage) {
            viewModel.setShowOriginal(true)
        }
        UiHelpers.setOnClick(binding.cutoutImage) {
            viewModel.setShowOriginal(false)
        }

        LayerHelpers.repeatWhenStarted(this) {
            removeBackgroundViewModel.cutoutImage.collect { binding.cutoutImage.setImageBitmap(it) }
        }

        LayerHelpers.repeatWhenStarted(this) {
            viewModel.showOriginal.collect { showOriginal ->
                binding.originalImage.isSelected = showOriginal
                binding.cutoutImage.isSelected = !showOriginal
            }
        }
    }

    // Shows the error dialog and retry button while an error is pending, hides them otherwise
    private fun renderLoadState(state: LoadState?) {
        // Any LoadError shows the dialog, the blocking overlay and the inline retry button, and
        // the dialog and the button share one retry path.
        if (state is LoadError) {
            (activity as? BaseActivity)?.showErrorDialog(state, null) { retry(state) }
            binding.blockView.visibility = View.VISIBLE
            val btnRetry = binding.btnRetry
            btnRetry.visibility = View.VISIBLE
            btnRetry.setOnClickListener { retry(state) }
        } else {
            binding.btnRetry.visibility = View.GONE
            binding.blockView.visibility = View.GONE
        }
    }

    private fun createTabView(
        icon: Int,
        text: String,
    ): TextView {
        // Inflated with no parent, so the root of custom_tab_layout must itself be a TextView, or
        // the cast below throws.
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.custom_tab_layout, null, false)
            ?: throw NullPointerException("rootView")
        val textView = view as TextView
        textView.text = text
        textView.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
        return textView
    }

    private fun retry(error: LoadError) {
        // Only these two error kinds do anything, so retry on any other LoadError has no effect.
        if (error is RemoveBackgroundError) {
            removeBackgroundViewModel.retryRemoveBackground()
        } else if (error is BrushLoadError) {
            // Undo and redo are refreshed after the mask reloads because the brush history may
            // have changed.
            binding.vSnapPad.reloadMask { updateUndoRedoState() }
        }
    }

    private fun onCancel() {
        // The activity finishes at once only when neither the editor's brush history nor the view
        // model's undo list has anything to undo. Otherwise the user must confirm, and the
        // negative choice leaves the editor open.
        if (!binding.vSnapPad.canUndo() && viewModel.history.undoItems.isEmpty()) {
            activity?.finish()
        } else {
            (activity as? BaseActivity)?.showConfirmDialog(
                message = getString(R.string.popup_back_body),
                onPositive = { activity?.finish() },
                onNegative = {},
            )
        }
        // Logged on every cancel attempt, whether the activity finishes or the dialog is declined.
        val bundle = Bundle()
        Firebase.analytics.logEvent("EDIT_CUTOUT_CLICK_CANCEL", bundle)
    }

    private fun restoreHistory(state: HistoryState) {
        // The cutout, mask path and crop go to the activity-scoped view model with false as the
        // last argument, and then the editor view takes the restored stacks.
        removeBackgroundViewModel.updateCutout(state.cutout, state.maskPath, state.cropRect, false)
        binding.vSnapPad.setHistory(state.undoStack, state.redoStack)
    }

    /** Before restored brush stacks replace the view model's, the reset and crop states are dropped. */
    fun prepareHistory() {
        // Only the view model's lists are cleared; the editor view's brush stacks are left as they
        // are.
        viewModel.history.undoItems.clear()
        viewModel.history.redoItems.clear()
    }

    private fun setBrushSize(width: Int) {
        val brushSize = binding.brushSize
        // The cast requires brush_size to sit directly inside a ConstraintLayout.
        val params = brushSize.layoutParams as ConstraintLayout.LayoutParams
        params.width = width
        params.height = width
        brushSize.layoutParams = params
        val size = width.toFloat()
        val editorView = binding.vSnapPad
        editorView.brushSize = size
        val brushImageView = editorView.binding.brushImageView as BrushImageView
        val scale = editorView.engine.currentScale
        // The on-screen width is divided by the current zoom scale and then halved to give a
        // radius in image units; for example, width 60 at scale 2 gives radius 15.
        brushImageView.brushRadius = size / scale / 2
        brushImageView.scale = scale
    }

    private fun updateUndoRedoState() {
        // Undo is enabled if either source has something to undo. Redo checks the brush view's
        // redoPaths and the view model's redo list.
        binding.undo.isEnabled = binding.vSnapPad.canUndo() || !viewModel.history.undoItems.isEmpty()
        binding.redo.isEnabled = !(binding.vSnapPad.binding.brushImageView as BrushImageView).redoPaths.isEmpty() ||
            !viewModel.history.redoItems.isEmpty()
    }

    companion object {
        @JvmField
        val NONE = 0
    }
}
