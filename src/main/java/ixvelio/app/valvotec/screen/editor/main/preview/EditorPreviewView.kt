/*
 * Hosts the editor's layer preview: it inflates its layout, stacks image and text layer views in a
 * layer container, and draws a selection bounder and a floating object menu around the selected
 * layer. Touches on the touch view go to a MultiTouchListener whose three callbacks snapshot a
 * layer's transform, hide the overlay while it moves, and then report the before and after
 * transforms and select the layer again. Selection state lives in each child's isSelected flag and
 * in the listener's selectedView, and resetSelection clears both. Layers are looked up by view id,
 * which addLayer sets from each item's layerId.
 */
package ixvelio.app.valvotec.screen.editor.main.preview

import android.content.Context
import android.graphics.Matrix
import android.graphics.PointF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.forEach
import callback.LayerCallback
import callback.LayerEventListener
import callback.TransformCallback
import app.valvotec.util.UiHelpers
import com.google.android.material.imageview.ShapeableImageView
import app.render.CommonUtils
import databinding.EditorPreviewViewBinding
import kotlinx.coroutines.launch
import layerview.ImageLayerView
import layerview.TextLayerView
import app.editor.menu.LayerItem
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.screen.editor.common.LayerTransformInfo
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuBackgroundItem
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuTextItem
import ixvelio.app.valvotec.screen.editor.main.preview.layer.LayerBoundaryView
import ixvelio.app.valvotec.screen.editor.main.preview.layer.LayerLayout
import touch.MultiTouchListener
import touch.TouchGestureHandler
import transform.TransformableLayerView
import transform.WrapperLayerView
import androidx.viewbinding.ViewBindings
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class EditorPreviewView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs, 0) {
    /**
     * Built by hand in the first init block from children found by id, not through the generated
     * inflate method.
     */
    val binding: EditorPreviewViewBinding

    init {
        // Inflating with this as the root attaches the layout's children directly to this
        // FrameLayout, so requireChildView can find them below.
        LayoutInflater.from(context).inflate(R.layout.editor_preview_view, this)
        val bounder = requireChildView<LayerBoundaryView>(R.id.bounder)
        val horizontalEndGuide = requireChildView<View>(R.id.horizontal_end_guide)
        val horizontalGuide = requireChildView<View>(R.id.horizontal_guide)
        val horizontalStartGuide = requireChildView<View>(R.id.horizontal_start_guide)
        // Only checked for presence; the result is not passed to the binding.
        requireChildView<ShapeableImageView>(R.id.image_transparent)
        val layerContainer = requireChildView<LayerLayout>(R.id.layer_container)
        val menuContainer = requireChildView<LinearLayout>(R.id.menu_container)
        val menuDelete = requireChildView<ImageView>(R.id.menu_delete)
        val menuEdit = requireChildView<ImageView>(R.id.menu_edit)
        val menuMore = requireChildView<ImageView>(R.id.menu_more)
        val rotationGuide = requireChildView<View>(R.id.rotation_guide)
        val touchView = requireChildView<View>(R.id.touch_view)
        val verticalBottomGuide = requireChildView<View>(R.id.vertical_bottom_guide)
        val verticalGuide = requireChildView<View>(R.id.vertical_guide)
        val verticalTopGuide = requireChildView<View>(R.id.vertical_top_guide)
        val viewBounder = requireChildView<FrameLayout>(R.id.view_bounder)
        // The arguments are positional, so their order must follow the binding constructor's
        // parameter order.
        binding = EditorPreviewViewBinding(
            this,
            bounder,
            horizontalEndGuide,
            horizontalGuide,
            horizontalStartGuide,
            layerContainer,
            menuContainer,
            menuDelete,
            menuEdit,
            menuMore,
            rotationGuide,
            touchView,
            verticalBottomGuide,
            verticalGuide,
            verticalTopGuide,
            viewBounder
        )
    }

    val layerContainerView: LayerLayout get() = binding.layerContainer
    private val objectMenuView: View get() = binding.menuContainer
    private val bounderView: View get() = binding.viewBounder

    fun getBackgroundId(): Int {
        return layerContainerView.backgroundView.id
    }

    var onSingTapListener: LayerEventListener? = null
    var onDoubleTapListener: LayerCallback? = null
    /**
     * editCallback receives the layer view itself, while deleteCallback and moreCallback receive
     * its id.
     */
    var editCallback: LayerCallback? = null
    var deleteCallback: LayerCallback? = null
    var moreCallback: LayerEventListener? = null
    var onTransformListener: TransformCallback? = null

    private lateinit var multiTouchListener: MultiTouchListener

    /**
     * Fails fast with a NullPointerException naming the missing resource when the inflated layout
     * lacks the id.
     */
    private fun <T : View> requireChildView(id: Int): T {
        val view: View? = ViewBindings.findChildViewById(this, id)
        @Suppress("UNCHECKED_CAST")
        return view as T?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
    }

    /**
     * Returns null both when no child has this id and when the child is not a
     * TransformableLayerView.
     */
    fun getLayerTransformInfo(id: Int): LayerTransformInfo? {
        val view = layerContainerView.findViewById<View>(id)
        return (view as? TransformableLayerView)?.transformInfo
    }

    fun hideGuides() {
        binding.horizontalStartGuide.visibility = INVISIBLE
        binding.horizontalGuide.visibility = INVISIBLE
        binding.horizontalEndGuide.visibility = INVISIBLE
        binding.verticalTopGuide.visibility = INVISIBLE
        binding.verticalGuide.visibility = INVISIBLE
        binding.verticalBottomGuide.visibility = INVISIBLE
        binding.rotationGuide.visibility = INVISIBLE
    }

    fun hideMenuAndBounder() {
        // The menu becomes INVISIBLE and keeps its layout space, while the bounder becomes GONE.
        objectMenuView.visibility = INVISIBLE
        bounderView.visibility = GONE
    }

    val backgroundTransformInfo: LayerTransformInfo get() {
        // Throws if the background view is not a TransformableLayerView.
        return getLayerTransformInfo(getBackgroundId())!!
    }

    fun resetSelection() {
        // Clears the flag on every child, so onSizeChanged finds no selected layer to restore
        // afterwards.
        layerContainerView.forEach {
            it.isSelected = false
        }

        multiTouchListener.selectedView = null
        hideMenuAndBounder()
        hideGuides()
    }

    fun addLayer(layerItem: LayerItem) {
        val layerContainerView = layerContainerView
        when (layerItem) {
            is EditorMenuBackgroundItem -> layerContainerView.backgroundView.setData(layerItem)
            is EditorMenuImageItem -> {
                val layerView = ImageLayerView(layerContainerView.context)
                layerContainerView.addView(layerView)
                layerView.layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
                // The id is assigned after addView, and later lookups through findViewById depend
                // on it matching layerItem.layerId.
                layerView.id = layerItem.layerId
                layerView.setData(layerItem)
            }
            is EditorMenuTextItem -> {
                val layerView = TextLayerView(layerContainerView.context)
                layerContainerView.addView(layerView)
                layerView.layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
                layerView.id = layerItem.layerId
                layerView.setData(layerItem)
            }
        }
    }

    fun setBoundaryColor(isLocked: Boolean) {
        // Locked layers get a gray frame, and all others get purple_400.
        val color = if (isLocked) R.color.gray else R.color.purple_400
        binding.bounder.apply {
            setColor(ContextCompat.getColor(this@EditorPreviewView.context, color))
            invalidate()
        }
    }

    fun setLayerTransform(id: Int, transformInfo: LayerTransformInfo) {
        val view = layerContainerView.findViewById<View>(id)
        (view as? TransformableLayerView)?.setTransform(transformInfo)
        // Selection is launched as a coroutine in this view's scope rather than run inline, so the
        // menu and bounder are placed from the view's updated geometry.
        CommonUtils.getViewScope(this).launch {
            selectLayer(id)
        }
    }

    fun showObjectMenu(view: View) {
        // The background and disabled layers never show a menu; in those cases the menu is set to
        // GONE.
        if (view != layerContainerView.backgroundView && view.isEnabled) {
            // For a wrapper, the menu is placed against its inner mainView, but the callbacks
            // below still receive the wrapper.
            val targetView = if (view is WrapperLayerView) {
                view.mainView
            } else {
                view
            }

            val menuView = objectMenuView
            // The four corners of the scaled rectangle are rotated about the view centre so the
            // menu can clear the highest corner. For example, a 200 by 100 view centred at (300,
            // 400) and rotated 90 degrees has its topmost corner at y = 300.
            val menuRawBitmapMatrix = Matrix()
            val center = UiHelpers.centerOf(targetView)
            val centerX = center.x
            val centerY = center.y
            val scaledWidth = targetView.width * abs(targetView.scaleX)
            val scaledHeight = targetView.height * abs(targetView.scaleY)
            val left = centerX - (scaledWidth / 2.0f)
            val top = centerY - (scaledHeight / 2.0f)
            val points = floatArrayOf(
                left,
                top,
                left + scaledWidth,
                top,
                left + scaledWidth,
                top + scaledHeight,
                left,
                top + scaledHeight
            )

            menuRawBitmapMatrix.apply {
                postRotate(targetView.rotation, centerX, centerY)
                mapPoints(points)
            }

            // Odd entries are the y coordinates of the rotated corners; take the topmost one.
            val pointY = points
                .filterIndexed { index, _ ->
                    index % 2 != 0
                }.min()

            // Example with the parent 1080 wide, a 120 by 40 menu, and the centre at (300, 400)
            // with an unrotated top at 350. desiredMenuX is 948, desiredMenuY is 240 and
            // desiredMenuY2 is 280. That gives menuX = max(min(948, 240), 12) = 240 and menuY =
            // 280.
            val desiredMenuX: Float = width - menuView.width - 12.0f
            val desiredMenuY: Float = centerX - (menuView.width / 2.0f)
            val desiredMenuY2: Float = pointY - menuView.height - 30.0f

            // The clamps keep the menu at least 12 px from the left and top edges and no closer
            // than 12 px to the right edge.
            val menuX = max(min(desiredMenuX, desiredMenuY), 12.0f)
            val menuY = max(12.0f, desiredMenuY2)

            val position = PointF(menuX, menuY)

            menuView.apply {
                x = position.x
                y = position.y
                visibility = VISIBLE
            }

            binding.apply {
                // The edit action is offered only for text layers.
                menuEdit.visibility = if (view is TextLayerView) VISIBLE else GONE
                // The handlers are rebound on every call, so each one captures the layer currently
                // shown.
                UiHelpers.setOnClick(menuDelete) { deleteCallback?.invoke(view.id) }
                UiHelpers.setOnClick(menuMore) { moreCallback?.invoke(view.id, menuMore) }
                UiHelpers.setOnClick(menuEdit) { editCallback?.invoke(view) }
            }
        } else {
            objectMenuView.visibility = GONE
        }
    }

    fun showBounder(view: View) {
        // The frame uses the scaled size plus 8 dp converted to px, so it sits slightly outside
        // the content. For example, a 200 px wide view at scaleX 1.5 gives a frame 300 px plus
        // that padding wide.
        val mainView = if (view is WrapperLayerView) view.mainView else view
        val curveRadius: Int = app.valvotec.util.DisplayHelpers.dpToPx(8.0f)
        val bounderWidth: Float = mainView.width * abs(mainView.scaleX) + curveRadius
        val bounderHeight: Float = mainView.height * abs(mainView.scaleY) + curveRadius

        bounderView.apply {
            layoutParams = layoutParams.apply {
                width = bounderWidth.toInt()
                height = bounderHeight.toInt()
            }

            // The frame takes the layer's rotation and is centred on the layer's centre, because
            // the rotation pivots around the frame's own centre.
            rotation = mainView.rotation
            val center = UiHelpers.centerOf(mainView)
            x = center.x - bounderWidth / 2.0f
            y = center.y - bounderHeight / 2.0f
            visibility = VISIBLE
        }

        binding.bounder.apply {
            showResizeHandles = view is TextLayerView
            // Disabled layers are drawn with the locked colour.
            setBoundaryColor(view.isEnabled.not())
        }
    }

    fun selectLayer(id: Int) {
        // Does nothing when no child has this id. Otherwise it marks the view selected, hands it
        // to the touch listener, and places the menu and bounder.
        layerContainerView.findViewById<View>(id)
            ?.apply {
                isSelected = true
                multiTouchListener.selectedView = this
                showObjectMenu(this)
                showBounder(this)
            }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        CommonUtils.getViewScope(this).launch {
            // Reselects the first selected layer so the menu and bounder are recomputed for the
            // new size.
            layerContainerView.children.firstOrNull { it.isSelected }?.let { selectLayer(it.id) }
        }
    }

    init {
        // These locals hold per-gesture state shared by the three callbacks below.
        var touchedView: View? = null
        var startLayerId: Int? = null
        var startTransform: LayerTransformInfo? = null
        var isTransforming = false

        // The handler's callback records which view was touched, and the start callback reads it.
        val gestureHandler = TouchGestureHandler(this) { view: View? -> touchedView = view }

        multiTouchListener = MultiTouchListener(
            context,
            gestureHandler,
            {
                // Snapshots the touched layer's id and transform so the end callback can report a
                // before and after pair.
                val view = touchedView
                startLayerId = view?.id
                startTransform = view?.let { getLayerTransformInfo(it.id) }
            },
            {
                // Marks that a transform actually happened and hides the overlay while the layer
                // moves.
                isTransforming = true
                hideMenuAndBounder()
            },
            {
                val layerId = startLayerId
                // A report is sent only when the second callback ran since the last end and a
                // layer was captured. Both transforms must also exist, so a plain tap reports
                // nothing.
                if (isTransforming && layerId != null) {
                    val before = startTransform
                    val after = getLayerTransformInfo(layerId)
                    if (before != null && after != null) {
                        onTransformListener?.invoke(layerId, before, after)
                    }
                    touchedView?.let { selectLayer(it.id) }
                }
                // Reset on every end, whether or not anything was reported, so the next gesture
                // starts clean.
                isTransforming = false
                hideGuides()
            }
        )
        binding.touchView.setOnTouchListener(multiTouchListener)
        // This must run after multiTouchListener is assigned, because resetSelection writes to it.
        // Since it sits in the second init block, the lateinit property is already set.
        resetSelection()
    }

    companion object {
        const val DEFAULT_ID = 0
    }
}
