/*
 * Runs a layer-based template editor in which a preview of stacked layer views and a menu list of
 * the same layers are changed together, so that both show the same state. onCreate reads a
 * Template from the intent's "data" extra and sets the preview's aspect ratio. For an empty
 * template it then applies a background; otherwise it shows a thumbnail while a coroutine loads
 * the layers. User actions reach handler objects wired up in onCreate and end in addLayer,
 * updateLayer, removeLayer or updateLayerProperties, and each of these can push an
 * UndoRedoLayerState onto the view model's history and refresh the undo and redo buttons. Menu
 * panels are switched through showMenu and setSubMenuVisibility. On pause, an unsaved editor
 * launches a layer list update, and on destroy the repository cache is cleared when the work is
 * saved or needsCleanup is set.
 */
package ixvelio.app.valvotec.screen.editor.main

import analytics.Tracker
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import app.viewmodel.ViewModelByIndex
import app.preview.orFalse
import callbacks.DelegatingCallback
import coil.imageLoader
import coil.request.ImageRequest
import app.valvotec.util.UiHelpers
import androidx.activity.result.contract.ActivityResultContracts
import databinding.ActivityLayerEditorBinding
import events.EventSource
import extensions.isNone
import extensions.openEvent
import insertlayer.BackgroundBottomSheetFragment
import app.insertlayer.InsertLayerBottomSheetFragment
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.editor.menu.LayerItem
import layeraction.LayerEffectType
import app.editor.layer.AddGraphicShapeCoroutine
import app.editor.layer.ApplyBackgroundTask
import app.editor.layer.LayerListUpdater
import app.editor.layer.TemplateRepository
import app.editor.layer.DrawingSaver
import layereditor.EditorActionCallback
import app.editor.layer.EditorActivityResultHandler
import app.editor.layer.EditorClickListener
import app.editor.layer.EditorEventHandler
import app.editor.layer.EditorInitialLoader
import app.editor.layer.GraphicShapeApplier
import app.editor.layer.EditorStateHolder
import app.editor.layer.LayerItemFocuser
import app.editor.layer.LayerMenuHandler
import app.editor.layer.LayerResultListener
import app.editor.layer.ResizeApplier
import layereditor.ResizeResultHandler
import app.editor.layer.BackgroundUriApplier
import app.editor.layer.TextColorHandler
import layerstyle.StyledLayerView
import layerview.ImageLayerView
import layerview.TextLayerView
import lifecycleflow.collectWithLifecycle
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.data.editor.ImageGraphicShape
import ixvelio.app.valvotec.data.template.AspectRatio
import ixvelio.app.valvotec.data.template.Concept
import ixvelio.app.valvotec.data.template.Template
import ixvelio.app.valvotec.screen.editor.addtext.AddTextDialogFragment
import ixvelio.app.valvotec.screen.editor.common.LayerTransformInfo
import ixvelio.app.valvotec.screen.editor.common.toTextItem
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuBackgroundItem
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuTextItem
import ixvelio.app.valvotec.screen.editor.main.menu.main.EditorMainMenuEpoxyController
import ixvelio.app.valvotec.screen.editor.main.model.LayerOutline
import ixvelio.app.valvotec.screen.editor.main.model.LayerShadow
import ixvelio.app.valvotec.screen.editor.main.model.UndoRedoLayerState
import ixvelio.app.valvotec.screen.editor.main.preview.EditorPreviewView
import ixvelio.app.valvotec.screen.editor.resize.ResizeActivity
import ixvelio.app.valvotec.screen.picker.ImagePickerActivity
import ixvelio.app.valvotec.screen.removebg.dialog.RemovingBackgroundActivity
import tracking.backEvent
import transform.TransformListener
import undo.createUndoState
import app.dialog.ViewBindingFactory

/**
 * Much of the work is handed to helper objects, each built from this activity plus an index; they
 * read and write the shared state kept here, such as aspectRatio, pendingImageLayerId, the binding
 * and the view model's history.
 */
class LayerEditorActivity : BaseActivity() {

    companion object {
        /** A placeholder the editor's handlers read; it carries no value. */
        @JvmField
        val NO_VALUE = 0
    }

    /** The analytics entry the editor's events are sent through. */
    @JvmField
    val analytics: Tracker = Tracker.instance()

    /**
     * When true, onDestroy clears the repository cache even if the view model does not report the
     * work as saved.
     */
    var needsCleanup = false
    /**
     * Assigned by applyAspectRatio, which onCreate calls before the layers load;
     * createLayerFromConcept reads it, and reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var aspectRatio: AspectRatio
    /**
     * Id of the image layer that the next image result should change; null makes applyGraphicShape
     * add a new layer instead of editing one.
     */
    var pendingImageLayerId: Int? = null
    var pendingAction: (() -> Unit)? = null

    /**
     * These lazies use LazyThreadSafetyMode.NONE, so they do no locking; the typed getters below
     * cast their values, and a value of the wrong type throws ClassCastException on first use.
     */
    val viewModelLazy: Lazy<Any?> = lazy(LazyThreadSafetyMode.NONE, ViewModelByIndex(this, 3))
    val cacheStoreLazy: Lazy<Any?> = lazy(LazyThreadSafetyMode.NONE, ViewModelByIndex(this, 4))
    /**
     * Tags the back and open events sent from onBackPressed and onCreate.
     */
    val eventSource: EventSource = EventSource.EDITOR
    /**
     * First read in onCreate through setContentView(binding.root); every view access in this class
     * goes through it.
     */
    val bindingLazy: Lazy<Any?> = lazy(LazyThreadSafetyMode.NONE, ViewBindingFactory(this, 1))

    /**
     * The launchers are registered as property initializers because registerForActivityResult must
     * be called before the activity reaches STARTED.
     */
    val replaceImageLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), EditorActivityResultHandler(this, 0))
    val cropLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), EditorActivityResultHandler(this, 1))
    // A photo picked for a sample image has its background removed; the cut-out replaces the sample.
    val samplePhotoLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        result.data?.data?.let { cropLauncher.launch(Intent(this, RemovingBackgroundActivity::class.java).setData(it)) }
    }
    val resizeLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResizeResultHandler(this))

    val binding: ActivityLayerEditorBinding
        get() = bindingLazy.value as ActivityLayerEditorBinding

    val cacheStore: TemplateRepository
        get() = cacheStoreLazy.value as TemplateRepository

    val viewModel: EditorStateHolder
        get() = viewModelLazy.value as EditorStateHolder

    /**
     * Returns a copy of the menu's background item that carries the preview's current background
     * transform, so the result reflects gestures made on the preview and the controller's stored
     * item is left as it is.
     */
    val backgroundMenuItem: EditorMenuBackgroundItem
        get() = layerController.backgroundItem.copy(
            transformInfo = editorPreviewView.backgroundTransformInfo
        )

    /**
     * Read through the binding on every access, so callers always see the menu's current items and
     * order.
     */
    val layerController: EditorMainMenuEpoxyController
        get() = binding.menuMain.layerItemController

    val layerItems: List<LayerItem>
        get() = binding.menuMain.layerItemController.items

    val editorPreviewView: EditorPreviewView
        get() = binding.layerPreview

    /**
     * Each access fetches and casts the extra again; a missing "data" extra throws
     * NullPointerException, and a non-Template value throws ClassCastException.
     */
    val templateExtra: Template
        get() = intent.getParcelableExtra<Parcelable>("data")!! as Template

    /**
     * Clears any selection before selecting the tapped view's id, so only that layer stays
     * selected; it then opens the editor that matches the item's type, and an id with no layer
     * item only selects.
     */
    fun onLayerSelected(view: View) {
        val id = view.id
        editorPreviewView.resetSelection()
        editorPreviewView.selectLayer(id)
        val item = findLayerItemById(view.id)
        if (item != null) {
            when (item) {
                is EditorMenuTextItem -> showAddTextDialog(item)
                is EditorMenuImageItem -> showImageMenuSheet(item)
                is EditorMenuBackgroundItem -> showBackgroundSheet()
            }
        }
    }

    /**
     * Swaps the placeholder thumbnail that onCreate loads for the menu and toolbar.
     */
    fun showEditorControls() {
        binding.layerPreviewThumbnail.visibility = View.GONE
        binding.menuLayout.visibility = View.VISIBLE
        binding.toolbar.visibility = View.VISIBLE
    }

    /**
     * Dispatches on the id of the tapped option view; ids not listed fall into the empty else
     * branch and do nothing.
     */
    fun handleLayerOption(view: View, item: LayerItem) {
        when (view.id) {
            // The panel's selection is reset to None and scrolled to the start before the item is
            // bound, so it opens in a known state instead of showing whatever the previous layer
            // left.
            R.id.btn_outline -> {
                val outlineView = binding.subMenuOutline
                outlineView.selectedOutline = LayerOutline.None
                outlineView.binding.scrollView.smoothScrollTo(0, 0)
                binding.subMenuOutline.setItem(item)
                setSubMenuVisibility(showEditOutline = true)
            }

            R.id.btn_reset -> {
                // Nothing to reset when the layer has no effects and is unlocked
                if (UiHelpers.isNoShadow(item.shadow) && item.outline.isNone() && !item.isLocked) {
                    return
                }
                // The item is read again by id so that the reset copy carries the preview's
                // current transform into the undo record.
                val current = findLayerItemById(item.layerId)
                if (current != null) {
                    // By the argument order used in updateLayerProperties, these arguments mean
                    // unlocked, shown, no shadow, no outline and an unchanged transform; a layer
                    // that is hidden, has no effects and is unlocked is left hidden because the
                    // check above returns first.
                    val resetItem = app.valvotec.util.LayerHelpers.copyOrNull(
                        current, false, true, LayerShadow.None, LayerOutline.None, null
                    ) ?: return
                    // Passing the current item as the old one records an UPDATE undo step and
                    // reselects the layer.
                    updateLayer(current, resetItem, true, true)
                }
            }

            R.id.btn_shadow -> {
                val shadowView = binding.subMenuShadow
                shadowView.selectedShadow = LayerShadow.None
                shadowView.binding.scrollView.smoothScrollTo(0, 0)
                binding.subMenuShadow.setItem(item)
                setSubMenuVisibility(showEditShadow = true)
            }

            R.id.ic_eye -> toggleLayerVisibility(item)

            R.id.ll_lock_btn_unlock, R.id.option_lock -> toggleLayerLock(item)

            // The item is cast to EditorMenuImageItem, so any other item type throws
            // ClassCastException here.
            R.id.btn_replace -> showImageMenuSheet(item as EditorMenuImageItem)

            R.id.btn_sample_replace -> {
                // Remembers the target layer before the picker opens, because the result comes
                // back later through samplePhotoLauncher and the crop launcher.
                pendingImageLayerId = item.layerId
                samplePhotoLauncher.launch(Intent(this, ImagePickerActivity::class.java))
            }

            R.id.option_delete, R.id.option_sample_delete -> removeLayer(item, true)

            R.id.option_duplicate -> duplicateLayer(item)

            R.id.option_transform -> {
                // Returns without opening the panel when the preview has no transform for this
                // layer.
                val transformInfo = editorPreviewView.getLayerTransformInfo(item.layerId) ?: return
                binding.subMenuTransform.binding.scrollView.scrollTo(0, 0)
                // A copy that sets only the transform gives the panel the layer as it currently
                // sits on the preview.
                binding.subMenuTransform.setItem(
                    app.valvotec.util.LayerHelpers.copyOrNull(item, null, null, null, null, transformInfo)
                )
                setSubMenuVisibility(showTransform = true)
            }

            else -> {}
        }
    }

    /**
     * All flags default to false, so calling showMenu() with no arguments hides every panel; each
     * panel ends VISIBLE only when its own flag is true, and sub-menus are always hidden first.
     */
    fun showMenu(
        showMain: Boolean = false,
        showImageMenu: Boolean = false,
        showBackgroundMenu: Boolean = false,
        showTextMenu: Boolean = false
    ) {
        setSubMenuVisibility()
        with(binding) {
            if (menuImage.visibility == View.VISIBLE && !showImageMenu) {
                menuImage.visibility = View.GONE
            }

            if (menuBackground.visibility == View.VISIBLE && !showBackgroundMenu) {
                menuBackground.visibility = View.GONE
            }

            if (menuText.visibility == View.VISIBLE && !showTextMenu) {
                menuText.visibility = View.GONE
            }

            menuMain.visibility = if (showMain) View.VISIBLE else View.GONE
            menuImage.visibility = if (showImageMenu) View.VISIBLE else View.GONE
            menuText.visibility = if (showTextMenu) View.VISIBLE else View.GONE
            menuBackground.visibility = if (showBackgroundMenu) View.VISIBLE else View.GONE
        }
    }

    /**
     * Hides each sub-menu whose flag is false; callers pass at most one true flag, so at most one
     * sub-menu is shown at a time.
     */
    private fun setSubMenuVisibility(
        showEditShadow: Boolean = false,
        showEditOutline: Boolean = false,
        showTransform: Boolean = false,
    ) = with(binding) {
        this.subMenuShadow.visibility = if (showEditShadow) View.VISIBLE else View.GONE
        this.subMenuOutline.visibility = if (showEditOutline) View.VISIBLE else View.GONE
        this.subMenuTransform.visibility = if (showTransform) View.VISIBLE else View.GONE
    }

    /**
     * A null argument leaves that property unchanged. The method returns the item before and after
     * the change, for undo, or null with nothing changed when the layer is missing or copyOrNull
     * returns null. The menu is refreshed first, and then the preview view for each property that
     * was given; for example, isShow = false sets the layer view to GONE.
     */
    fun updateLayerProperties(
        layerId: Int,
        isLocked: Boolean? = null,
        isShow: Boolean? = null,
        shadow: LayerShadow? = null,
        outline: LayerOutline? = null,
    ): Pair<LayerItem, LayerItem>? {
        val prevLayer = findLayerItemById(layerId) ?: return null
        val updateLayer = app.valvotec.util.LayerHelpers.copyOrNull(prevLayer, isLocked, isShow, shadow, outline, null)
            ?: return null
        binding.menuMain.layerItemController.refreshLayer(updateLayer)
        // Locking disables the layer view, sets the boundary color for the lock state and
        // reselects the layer, but only if its view is still in the container.
        if (isLocked != null) {
            val preview = editorPreviewView
            preview.layerContainerView.findViewById<View>(layerId)?.isEnabled = !isLocked
            preview.setBoundaryColor(isLocked)
            val layerView = preview.layerContainerView.findViewById<View>(layerId)
            if (layerView != null) {
                preview.selectLayer(layerView.id)
            }
        }
        if (isShow != null) {
            editorPreviewView.layerContainerView.findViewById<View>(layerId)?.visibility =
                if (isShow) View.VISIBLE else View.GONE
        }
        // The safe cast means a layer view that is not a StyledLayerView takes no shadow or
        // outline, with no error.
        if (shadow != null) {
            (editorPreviewView.layerContainerView.findViewById<View>(layerId) as? StyledLayerView)
                ?.setShadow(shadow)
        }
        if (outline != null) {
            (editorPreviewView.layerContainerView.findViewById<View>(layerId) as? StyledLayerView)
                ?.setOutline(outline)
        }
        return prevLayer to updateLayer
    }

    /**
     * Each button is enabled exactly when its stack holds at least one state.
     */
    fun updateUndoRedoButtons() {
        binding.undo.isEnabled = !viewModel.history.undoStack.isEmpty()
        binding.redo.isEnabled = !viewModel.history.redoStack.isEmpty()
    }

    /**
     * saveState is collected only while the lifecycle is at least CREATED, and EditorEventHandler
     * receives each value.
     */
    override fun setupObservers() {
        super.setupObservers()
        collectWithLifecycle(
            viewModel.saveState.asStateFlow(),
            this,
            Lifecycle.State.CREATED,
            EditorEventHandler(this, 0)
        )
    }

    /**
     * The layer is added to both the preview and the menu list. When it is inserted at a nonzero
     * menu position with moveToTop set, bringLayersToFront re-stacks the preview views to match
     * the menu order. The ADD undo record always uses index 0, whatever position was passed.
     */
    fun addLayer(
        layerToAdd: LayerItem,
        addToHistory: Boolean = true,
        selectLayer: Boolean = true,
        position: Int? = null,
        moveToTop: Boolean = true
    ) {
        editorPreviewView.addLayer(layerToAdd)
        binding.menuMain.addLayer(layerToAdd, position)
        if (position != null && position != 0 && moveToTop) {
            bringLayersToFront()
        }
        if (addToHistory) {
            pushUndoState(createUndoState(layerToAdd, LayerEffectType.ADD, index = 0))
        }
        if (selectLayer) {
            focusLayer(layerToAdd.layerId, true)
        }
    }

    fun applyGraphicShape(shape: ImageGraphicShape) {
        // With a pending image layer the shape is applied to that layer; the cast throws if the id
        // no longer finds a layer or finds a non-image one. Without one, a new shape layer is
        // added.
        val id = pendingImageLayerId
        if (id != null) {
            val imageLayer = findLayerItemById(id) as EditorMenuImageItem
            lifecycleScope.launch { GraphicShapeApplier(shape, this@LayerEditorActivity, imageLayer).apply() }
        } else {
            lifecycleScope.launch { AddGraphicShapeCoroutine(shape, this@LayerEditorActivity).invoke() }
        }
    }

    fun applyResizeResult(result: ResizeActivity.ResizeResult) {
        // Returns to the main menu before the resize is applied, so no sub-panel stays open over
        // the changed layout.
        resetToMainMenu()
        lifecycleScope.launch { ResizeApplier(this@LayerEditorActivity, result).apply() }
    }

    /**
     * An image concept takes precedence over text, and a concept with neither gives null. Each
     * call generates a fresh view id, which becomes the layer id.
     */
    fun createLayerFromConcept(concept: Concept): LayerItem? {
        val ratio = aspectRatio
        var layerItem: LayerItem? = null
        val layerId = View.generateViewId()
        if (concept.image != null) {
            layerItem = app.editor.layer.ImageLayerFactory.conceptLayer(concept, ratio, layerId)
        } else if (concept.text != null) {
            val text = concept.text
            if (text != null) {
                val textItem = text.toTextItem()
                val position = concept.position
                // The transform comes from the concept's rotation, scales and center, the text
                // width and the aspect ratio's width.
                val transformInfo = LayerTransformInfo(
                    position.rotation360,
                    position.sclX,
                    position.sclY,
                    position.center.x,
                    position.center.y,
                    text.width.toInt(),
                    ratio.width
                )
                // A missing lock flag counts as unlocked, and a missing outline or shadow becomes
                // None.
                val isLocked = concept.isLocked.orFalse()
                val outline = concept.outline?.let { LayerOutline(it) } ?: LayerOutline.None
                val shadow = concept.shadow?.let { LayerShadow(it) } ?: LayerShadow.None
                layerItem = EditorMenuTextItem(
                    layerId,
                    textItem,
                    transformInfo,
                    isLocked,
                    shadow = shadow,
                    outline = outline,
                )
            }
        }
        return layerItem
    }

    fun saveTemplate() {
        // Launched in lifecycleScope, so the save is cancelled if the activity is destroyed first.
        lifecycleScope.launch { DrawingSaver(this@LayerEditorActivity).save() }
    }

    fun resetToMainMenu() {
        editorPreviewView.resetSelection()
        showMenu(showMain = true)
    }

    /**
     * Returns without duplicating when the preview has no transform for the layer.
     */
    fun duplicateLayer(item: LayerItem) {
        val prevTransformInfo = editorPreviewView.getLayerTransformInfo(item.layerId) ?: return
        // The copy is offset by 0.05 on both center coordinates, so a center of 0.40, 0.60 becomes
        // 0.45, 0.65 and the duplicate does not sit exactly over the source.
        val newTransformInfo = prevTransformInfo.copy(
            centerX = prevTransformInfo.centerX + 0.05f,
            centerY = prevTransformInfo.centerY + 0.05f
        )
        // Only image and text layers get a copy, each with a new view id; any other item, such as
        // the background, returns without change.
        val duplicateItem: LayerItem = when (item) {
            is EditorMenuImageItem -> {
                item.copy(item.uri, item.title, View.generateViewId(), newTransformInfo)
            }

            is EditorMenuTextItem -> {
                item.copy(View.generateViewId(), item.textItem, newTransformInfo)
            }

            else -> return
        }
        addLayer(duplicateItem, true, true)
    }

    /**
     * The background item is checked first and the menu list after it; the result is a copy
     * carrying the preview's current transform, so changing it does not touch the stored item, and
     * changes must go through updateLayer.
     */
    fun findLayerItemById(id: Int): LayerItem? {
        val layerItem: LayerItem = if (layerController.backgroundItem.layerId != id) {
            layerItems.firstOrNull { it.layerId == id } ?: return null
        } else {
            layerController.backgroundItem
        }
        return app.valvotec.util.LayerHelpers.copyOrNull(
            layerItem, null, null, null, null,
            editorPreviewView.getLayerTransformInfo(layerItem.layerId)
        )
    }

    fun showBackgroundSheet() {
        // The menu is resized to the height given for the background sheet before the sheet is
        // shown.
        binding.menuLayout.setHeightToMiddle(app.valvotec.lambda.SupplierLambda.ON_BACKGROUND_SHEET_HEIGHT)
        val backgroundFragment = BackgroundBottomSheetFragment()
        backgroundFragment.dismissCallback = EditorActionCallback(this, 1)
        backgroundFragment.show(supportFragmentManager, null)
    }

    fun showImageMenuSheet(selectedToEdit: EditorMenuImageItem?) {
        // A null item means the sheet inserts a new layer: KEY_NEW_LAYER is true and the pending
        // id is cleared, so a later shape result adds a layer instead of editing one.
        pendingImageLayerId = selectedToEdit?.layerId
        binding.menuLayout.setHeightToMiddle(app.valvotec.lambda.SupplierLambda.ON_IMAGE_SHEET_HEIGHT)
        val imageLayerFragment = InsertLayerBottomSheetFragment()
        imageLayerFragment.arguments = bundleOf("KEY_NEW_LAYER" to (selectedToEdit == null))
        imageLayerFragment.dismissCallback = EditorActionCallback(this, 2)
        imageLayerFragment.show(supportFragmentManager, null)
    }

    fun focusLayer(layerId: Int, isAddAtFirst: Boolean) {
        // The focusing runs in a coroutine in lifecycleScope; isAddAtFirst is passed straight to
        // LayerItemFocuser.
        lifecycleScope.launch { LayerItemFocuser(isAddAtFirst, this@LayerEditorActivity, layerId).focus() }
    }

    /**
     * The layer view is set to the isShow value the given item carries, and the change is recorded
     * as a VISIBILITY step with the items from before and after.
     */
    fun toggleLayerVisibility(layer: LayerItem) {
        updateLayerProperties(layer.layerId, isShow = layer.isShow)?.let { result ->
            pushLayerChange(result.first, result.second, LayerEffectType.VISIBILITY)
        }
    }

    /**
     * In the same way, the lock state applied is the one the given item carries, and it is
     * recorded as a LOCK_UNLOCK step.
     */
    fun toggleLayerLock(layer: LayerItem) {
        updateLayerProperties(layer.layerId, isLocked = layer.isLocked)?.let { result ->
            pushLayerChange(result.first, result.second, LayerEffectType.LOCK_UNLOCK)
        }
    }

    fun showAddTextDialog(editTextLayer: EditorMenuTextItem? = null, saveAsNew: Boolean = false) {
        val textItem = editTextLayer?.textItem
        val dialog = AddTextDialogFragment()
        dialog.saveAsNew = saveAsNew
        if (textItem != null) {
            dialog.textItem = textItem
        }
        // The listener is registered again before each show, replacing the previous one for this
        // key, so the result reaches the layer being edited now, or null when a new text is being
        // added.
        supportFragmentManager.setFragmentResultListener(
            "AddTextDialogFragment",
            this,
            ixvelio.app.valvotec.screen.editor.addtext.AddTextResultListener(2, editTextLayer, this)
        )
        dialog.show(supportFragmentManager, null)
    }

    /**
     * A back event is always sent. An open sub-panel returns to the main menu, saved work finishes
     * the activity, and unsaved work asks for confirmation before leaving.
     */
    override fun onBackPressed() {
        eventSource.backEvent().send()
        if (binding.menuMain.visibility != View.VISIBLE) {
            resetToMainMenu()
            return
        }
        if (viewModel.isSaved()) {
            finish()
            return
        }
        val title = getString(R.string.popup_back_title)
        val body = getString(R.string.popup_back_body)
        val sure = getString(R.string.common_sure)
        val cancel = getString(R.string.common_cancel)
        showConfirmDialog(
            R.drawable.im_exit_yellow,
            title,
            body,
            cancel,
            sure,
            EditorActionCallback(this, 0),
            app.valvotec.lambda.SupplierLambda.ON_LEAVE_CANCEL
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view is set first because every later step reaches views through the
        // binding.
        setContentView(binding.root)
        app.valvotec.util.LayerHelpers.setStatusBarColor(this, R.color.ink100)
        // aspectRatio is set here, before any layer loads, because createLayerFromConcept reads
        // it.
        applyAspectRatio(templateExtra.aspectRatio)

        val template = templateExtra
        // A template counts as empty when it has no background image and its concepts are null or
        // empty; only then is the background applied alone.
        val isEmptyTemplate = template.background.image == null && template.concepts.isNullOrEmpty()
        if (isEmptyTemplate) {
            lifecycleScope.launch { ApplyBackgroundTask(templateExtra, this@LayerEditorActivity).invoke() }
        } else {
            val currentTemplate = templateExtra
            val thumbnailUrl = currentTemplate.optimizeThumbnailUrl
            val thumbnail = binding.layerPreviewThumbnail
            // A remote thumbnail URL is preferred; otherwise the cached file named by
            // cacheThumbnailName is loaded, and Coil fills the view when the request completes.
            if (thumbnailUrl != null) {
                val imageLoader = thumbnail.context.imageLoader
                val request = ImageRequest.Builder(thumbnail.context)
                    .data(thumbnailUrl)
                    .target(thumbnail)
                    .build()
                imageLoader.enqueue(request)
            } else {
                val thumbnailFile = UiHelpers.thumbnailFile(currentTemplate.cacheThumbnailName)
                val imageLoader = thumbnail.context.imageLoader
                val request = ImageRequest.Builder(thumbnail.context)
                    .data(thumbnailFile)
                    .target(thumbnail)
                    .build()
                imageLoader.enqueue(request)
            }
            // Inside launch, this is the coroutine scope, which is passed alongside the activity
            // to the loader.
            lifecycleScope.launch { EditorInitialLoader(this, this@LayerEditorActivity, templateExtra).load() }
        }

        with(binding) {
            UiHelpers.setOnClick(back, EditorEventHandler(this@LayerEditorActivity, 2))
            UiHelpers.setOnClick(save, EditorEventHandler(this@LayerEditorActivity, 8))

            // Undo and redo start disabled until pushUndoState calls updateUndoRedoButtons.
            redo.isEnabled = false
            undo.isEnabled = false
            UiHelpers.setOnClick(undo, EditorEventHandler(this@LayerEditorActivity, 12))
            UiHelpers.setOnClick(redo, EditorEventHandler(this@LayerEditorActivity, 13))
        }

        with(editorPreviewView) {
            onSingTapListener = LayerMenuHandler(this@LayerEditorActivity, 5)
            onDoubleTapListener = EditorEventHandler(this@LayerEditorActivity, 7)
            onTransformListener = TransformListener(this@LayerEditorActivity, 3)
        }

        val menuLayout = binding.menuLayout
        // The menu container starts at its initial height; the sheets later resize it with
        // setHeightToMiddle.
        menuLayout.updateLayoutParams { height = menuLayout.initialHeight }

        binding.viewPreviewOuter.setOnClickListener(EditorClickListener(this, 0))

        // The activity is the lifecycle owner for these listeners, so results for each key are
        // delivered only while it is started, and the listeners are removed when it is destroyed.
        supportFragmentManager.setFragmentResultListener(
            "SimpleDownloadImageFragment", this, LayerResultListener(this, 2)
        )
        supportFragmentManager.setFragmentResultListener(
            "InsertNewLayerBottomSheetFragment", this, LayerResultListener(this, 0)
        )
        supportFragmentManager.setFragmentResultListener(
            "BACKGROUND_REQUEST_KEY", this, LayerResultListener(this, 1)
        )

        with(editorPreviewView) {
            deleteCallback = EditorEventHandler(this@LayerEditorActivity, 3)
            editCallback = EditorEventHandler(this@LayerEditorActivity, 4)
            moreCallback = LayerMenuHandler(this@LayerEditorActivity, 2)
        }

        layerController.setCallbacks(LayerMenuHandler(this@LayerEditorActivity, 3))

        with(binding) {
            menuMain.setDraggingListener(EditorActionCallback(this@LayerEditorActivity, 6))
            menuMain.setSwipeLeftListener(EditorEventHandler(this@LayerEditorActivity, 5))
            menuMain.setInsertCallback(EditorActionCallback(this@LayerEditorActivity, 7))
            menuMain.setResizeCallback(EditorActionCallback(this@LayerEditorActivity, 8))
            menuMain.setAddTextCallback(EditorActionCallback(this@LayerEditorActivity, 9))

            menuBackground.setDoneClickListener(EditorClickListener(this@LayerEditorActivity, 3))
            menuBackground.setReplaceColorCallback(EditorEventHandler(this@LayerEditorActivity, 1))
            val backgroundCallback = EditorActionCallback(this@LayerEditorActivity, 5)
            menuBackground.setCallback(DelegatingCallback(13, this@LayerEditorActivity, backgroundCallback))

            menuImage.setDoneClickListener(EditorClickListener(this@LayerEditorActivity, 1))
            menuImage.setCallback(LayerMenuHandler(this@LayerEditorActivity, 0))
            menuImage.setColorCallback(LayerMenuHandler(this@LayerEditorActivity, 1))

            menuText.setDoneClickListener(EditorClickListener(this@LayerEditorActivity, 2))
            menuText.setColorCallback(TextColorHandler(this@LayerEditorActivity))
            menuText.setCallback(LayerMenuHandler(this@LayerEditorActivity, 7))

            subMenuShadow.setCallback(LayerMenuHandler(this@LayerEditorActivity, 6))
            subMenuShadow.setDoneClickListener(EditorEventHandler(this@LayerEditorActivity, 9))

            subMenuOutline.setCallback(LayerMenuHandler(this@LayerEditorActivity, 4))
            subMenuOutline.setDoneClickListener(EditorEventHandler(this@LayerEditorActivity, 6))

            subMenuTransform.setCallback(EditorEventHandler(this@LayerEditorActivity, 10))
            subMenuTransform.setDoneClickListener(EditorEventHandler(this@LayerEditorActivity, 11))
        }
        // The open event is sent only after every listener and callback is in place.
        eventSource.openEvent().send()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The cache is kept when the work is unsaved and needsCleanup is false.
        if (viewModel.isSaved() || needsCleanup) {
            cacheStore.clearCache()
        }
    }

    override fun onPause() {
        super.onPause()
        // Unsaved work launches an update of the layer list; lifecycleScope stays active while the
        // activity is paused, so the update can run.
        if (!viewModel.isSaved()) {
            lifecycleScope.launch { LayerListUpdater(this@LayerEditorActivity).update() }
        }
    }

    fun pushLayerChange(previous: LayerItem, updated: LayerItem, action: LayerEffectType) {
        // The undo record holds both the updated item and the previous one, tagged with the action
        // type.
        pushUndoState(createUndoState(updated, action, previous))
    }

    /**
     * Any new action clears the redo stack, so after an undo followed by a fresh edit, the undone
     * states can no longer be redone.
     */
    fun pushUndoState(state: UndoRedoLayerState) {
        val history = viewModel.history
        history.undoStack.add(state)
        history.redoStack.clear()
        updateUndoRedoButtons()
    }

    fun bringLayersToFront() {
        val preview = editorPreviewView
        // The menu lists the top layer first, so bring views to front from the bottom up
        val layerIds = layerItems.reversed().map { it.layerId }
        val layerContainerView = preview.layerContainerView
        for (layerId in layerIds) {
            layerContainerView.findViewById<View>(layerId)?.bringToFront()
        }
    }

    /**
     * The undo record is built before removal because the transform and the menu index can only be
     * read while the layer still exists; when history is requested and the preview has no
     * transform for the layer, nothing is removed.
     */
    fun removeLayer(layerItem: LayerItem, addToHistory: Boolean) {
        if (addToHistory) {
            val transformInfo = editorPreviewView.getLayerTransformInfo(layerItem.layerId) ?: return
            val index = layerController.indexOf(layerItem)
            pushUndoState(
                createUndoState(
                    app.valvotec.util.LayerHelpers.copy(layerItem, null, null, null, null, transformInfo),
                    LayerEffectType.REMOVE,
                    index = index
                )
            )
        }
        // The layer is removed from the menu and its view from the preview, and then the editor
        // returns to the main menu with nothing selected.
        layerController.removeLayer(layerItem)
        val preview = editorPreviewView
        val layerId = layerItem.layerId
        val layerContainerView = preview.layerContainerView
        val layerView = layerContainerView.children.firstOrNull { it.id == layerId }
        if (layerView != null) {
            layerContainerView.removeView(layerView)
        }
        preview.resetSelection()
        resetToMainMenu()
    }

    /**
     * Stores the ratio, sets it on the preview container and sets the constraint dimensionRatio to
     * the ratio's width, a colon and its height, so the preview keeps that shape.
     */
    fun applyAspectRatio(ratio: AspectRatio) {
        aspectRatio = ratio
        val previewLayout = binding.layerPreviewContainer
        previewLayout.setAspectRatio(ratio)
        previewLayout.updateLayoutParams<ConstraintLayout.LayoutParams> {
            dimensionRatio = ratio.width.toString() + ":" + ratio.height
        }
    }

    fun loadImageFromUri(uri: Uri) {
        lifecycleScope.launch { BackgroundUriApplier(this@LayerEditorActivity, uri).apply() }
    }

    /**
     * addToHistory defaults to true exactly when an old item is given. The new item is pushed to
     * the background view or to the layer view of its type, and the menu is then refreshed. An
     * UPDATE undo step is recorded only when the old and new items differ by equals, and the layer
     * is refocused unless selectAfter is false.
     */
    fun updateLayer(
        oldItem: LayerItem? = null,
        newItem: LayerItem,
        addToHistory: Boolean = oldItem != null,
        selectAfter: Boolean = true
    ) {
        val layerContainerView = editorPreviewView.layerContainerView
        if (newItem is EditorMenuBackgroundItem) {
            layerContainerView.backgroundView.setData(newItem)
        } else if (newItem is EditorMenuImageItem) {
            (layerContainerView.findViewById<View>(newItem.layerId) as? ImageLayerView)?.setData(newItem)
        } else if (newItem is EditorMenuTextItem) {
            (layerContainerView.findViewById<View>(newItem.layerId) as TextLayerView).setData(newItem)
        }
        binding.menuMain.layerItemController.refreshLayer(newItem)
        if (addToHistory && oldItem != null && oldItem != newItem) {
            pushUndoState(createUndoState(newItem, LayerEffectType.UPDATE, oldItem))
        }
        if (selectAfter) {
            focusLayer(newItem.layerId, true)
        }
    }
}
