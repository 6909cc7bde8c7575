/*
 * Handles taps on a layer's action buttons in the editor preview. Action 0 asks the preview to
 * delete the target view by id, action 1 opens a popup menu for it, and any other value asks the
 * preview to edit it. Each popup item forwards to a PopupMenuItemClickListener that carries the
 * same preview, target and popup plus its own item code.
 */
package app.editor.layers

import android.app.Activity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.valvotec.util.DisplayHelpers
import app.valvotec.util.UiHelpers
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.screen.editor.main.preview.EditorPreviewView

class LayerActionClickListener(private val previewView: EditorPreviewView, private val targetView: View, private val action: Int) : (View) -> Unit {
    override operator fun invoke(view: View) {
        when (action) {
            0 -> {
                // Only the target's id is passed; nothing happens when deleteCallback is null.
                previewView.deleteCallback?.invoke(targetView.id)
            }
            1 -> {
                val activity = previewView.context as Activity
                // Inflated without a parent so the root can be handed to the PopupWindow as its
                // content.
                val view = activity.layoutInflater.inflate(R.layout.layer_popup_menu, null, false)
                // Each required item is looked up by id, and a missing one fails at once with its
                // resource name.
                val txtBringBack = ViewBindings.findChildViewById<TextView>(view, R.id.tv_bring_back)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_bring_back))
                val txtBringFront = ViewBindings.findChildViewById<TextView>(view, R.id.tv_bring_front)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_bring_front))
                val txtDelete = ViewBindings.findChildViewById<TextView>(view, R.id.tv_delete)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_delete))
                val txtDuplicate = ViewBindings.findChildViewById<TextView>(view, R.id.tv_duplicate)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_duplicate))
                val txtLockUnlock = ViewBindings.findChildViewById<TextView>(view, R.id.tv_lock)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_lock))
                // The layout root must be a LinearLayout; any other root type fails this cast.
                val popUpLayout = view as LinearLayout
                // Fixed 200 dp width converted to pixels; the height wraps the items.
                val popWidth = DisplayHelpers.dpToPx(200f)
                val popupWindow = PopupWindow(popUpLayout, popWidth, WRAP_CONTENT)
                popupWindow.isOutsideTouchable = true
                popupWindow.isTouchable = true
                // True for a disabled target, which gets the unlock text and icon; an enabled
                // target gets the lock text and icon.
                val isEnable = targetView.isEnabled.not()
                txtLockUnlock.setText(
                    if (isEnable) {
                        R.string.common_unlock
                    } else {
                        R.string.common_lock
                    }
                )
                txtLockUnlock.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    if (isEnable) {
                        R.drawable.ic_unlock_black_24dp
                    } else {
                        R.drawable.ic_lock_black_24dp
                    },
                    0
                )

                // Item codes 0 to 4 map to duplicate, delete, bring to front, lock toggle and
                // bring to back; each listener also receives the popup window.
                UiHelpers.setOnClick(txtDuplicate, PopupMenuItemClickListener(previewView, targetView, popupWindow, 0))
                UiHelpers.setOnClick(txtDelete, PopupMenuItemClickListener(previewView, targetView, popupWindow, 1))
                UiHelpers.setOnClick(txtBringFront, PopupMenuItemClickListener(previewView, targetView, popupWindow, 2))
                UiHelpers.setOnClick(txtLockUnlock, PopupMenuItemClickListener(previewView, targetView, popupWindow, 3))
                UiHelpers.setOnClick(txtBringBack, PopupMenuItemClickListener(previewView, targetView, popupWindow, 4))

                previewView.binding.run {
                    // Horizontal position of menuMore, taken as menuContainer's x plus its own x.
                    val offsetX = menuContainer.x + menuMore.x

                    // Keep the popup horizontally within the preview
                    var xOff = (previewView.width - popWidth - offsetX).toInt()
                    // xOff would right-align the popup with the preview and is capped so the shift
                    // left is at least half the popup width. xOffset starts at -offsetX, the
                    // preview's left edge, and xOff replaces it only when it does not pass that
                    // edge. Example: width 1080, popWidth 600 and offsetX 900 give xOff -420,
                    // which is used, so the popup spans 480 to 1080. With offsetX 100, xOff 380 is
                    // capped to -300, which is below -100, so xOffset -100 places the popup at 0.
                    var xOffset = -offsetX.toInt()
                    if (xOff > -popWidth / 2) {
                        xOff = -popWidth / 2
                    }
                    if (xOff >= xOffset) {
                        xOffset = xOff
                    }
                    // Drop the popup 20 pixels below the more button.
                    val yOffset = 20
                    popupWindow.showAsDropDown(menuMore, xOffset, yOffset)
                }
            }
            else -> {
                // Any action other than 0 or 1 edits the target; nothing happens when editCallback
                // is null.
                previewView.editCallback?.invoke(targetView)
            }
        }
    }
}
