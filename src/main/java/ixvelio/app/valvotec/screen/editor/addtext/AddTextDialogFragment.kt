/*
 * A full-screen dialog for typing a text layer and picking its style, size, alignment and
 * background. When Done is tapped, it returns the styled TextItem through the fragment result API.
 * onCreateView binds the layout by hand. onViewCreated takes any incoming textItem as the selected
 * style, clamps its size to the slider range, wires the controls and two style lists, then fills
 * the editor from that style. The selected style lives in a preference delegate, so the last pick
 * seeds the next opening. applySelectedStyle keeps both lists, the EditText and the window
 * background in step with it.
 */
package ixvelio.app.valvotec.screen.editor.addtext

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import androidx.core.os.bundleOf
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBindings
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.slider.Slider
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import databinding.AddTextBinding
import delegate.PreferenceDelegate
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.screen.editor.common.TextItem
import kotlin.math.min
import kotlin.math.roundToInt

class AddTextDialogFragment : DialogFragment() {
    companion object

    private lateinit var binding: AddTextBinding

    /** The text layer being edited; null adds a new one. */
    var textItem: TextItem? = null
    var saveAsNew = false

    /**
     * When true, the dialog opens on the full style grid instead of focusing the text field and
     * showing the keyboard.
     */
    private var openAllStyle by PreferenceDelegate("open_all_style", false)

    /**
     * Built once per fragment instance; its first entry seeds the default for selectedStyle.
     */
    private val styleItems by lazy { TextStyles.items() }
    private val styleController by lazy { AddTextController() }
    private val allStyleController by lazy { AddTextAllStyleController() }

    /**
     * Stored under "text_style"; the default is the first style with empty text and size 40.
     */
    private var selectedStyle by PreferenceDelegate(
        "text_style",
        styleItems.first().copy(text = "", textSize = 40f)
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; the dialog window is stretched to full screen in onStart.
        val view = inflater.inflate(R.layout.dialog_fragment_add_text, null, false)
        // Each required child is looked up in turn; the first one missing is reported by its id.
        var missingId = R.id.bottom_layout
        // The labelled run lets each failed lookup jump straight to the exception below instead of
        // building a partial binding.
        run bind@{
            val bottomLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@bind
            missingId = R.id.btn_close
            val btnClose = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind
            missingId = R.id.edt_text
            val edtText = ViewBindings.findChildViewById<EditText>(view, missingId) ?: return@bind
            missingId = R.id.gravity_center
            val gravityCenter = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind
            missingId = R.id.gravity_end
            val gravityEnd = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind
            missingId = R.id.gravity_start
            val gravityStart = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind
            missingId = R.id.ll_bottom_keyboard
            val llBottomKeyboard = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@bind
            missingId = R.id.ll_bottom_list
            val llBottomList = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@bind
            missingId = R.id.rcv_styles
            val rcvStyles = ViewBindings.findChildViewById<EpoxyRecyclerView>(view, missingId) ?: return@bind
            missingId = R.id.rcv_styles_short
            val rcvStylesShort = ViewBindings.findChildViewById<EpoxyRecyclerView>(view, missingId) ?: return@bind
            missingId = R.id.slider_text_size
            val sliderTextSize = ViewBindings.findChildViewById<Slider>(view, missingId) ?: return@bind
            missingId = R.id.toolbar
            // The toolbar is only checked for presence; it is not passed into the binding.
            ViewBindings.findChildViewById<Toolbar>(view, missingId) ?: return@bind
            missingId = R.id.tv_all_styles
            val tvAllStyles = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind
            missingId = R.id.tv_cancel
            val tvCancel = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind
            missingId = R.id.tv_done
            val tvDone = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind
            // Arguments must follow AddTextBinding's constructor order, since adjacent views share
            // types and a swap would still compile.
            binding = AddTextBinding(
                view as ConstraintLayout,
                bottomLayout, btnClose, edtText, gravityCenter, gravityEnd, gravityStart,
                llBottomKeyboard, llBottomList, rcvStyles, rcvStylesShort, sliderTextSize,
                tvAllStyles, tvCancel, tvDone
            )
            return binding.root
        }
        // Reached only when a lookup returned null, so missingId holds the id that failed.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun getTheme(): Int {
        return R.style.Theme_IxveLio_TransparentStatusBar
    }

    override fun onStart() {
        super.onStart()
        // The window is assumed to exist once the dialog is showing; background colour follows the
        // selected style.
        dialog?.let { d ->
            val window = d.window!!
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            applyBackgroundColor(selectedStyle.backgroundColor)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // An incoming layer replaces the stored style, so its font, colour, size and gravity are
        // restored and also remembered.
        textItem?.let { selectedStyle = it }
        // Clamp into the slider's range; for example, if valueFrom were 12 and the stored size 8,
        // the size becomes 12.
        selectedStyle = selectedStyle.let {
            it.copy(
                textSize = if (it.textSize < binding.sliderTextSize.valueFrom) {
                    binding.sliderTextSize.valueFrom
                } else if (it.textSize > binding.sliderTextSize.valueTo) {
                    binding.sliderTextSize.valueTo
                } else {
                    it.textSize
                }
            )
        }
        binding.tvCancel.onSingleClick {
            dismiss()
            Firebase.analytics.logEvent("TEXT_EDITOR_CLICK_CANCEL", Bundle())
        }
        // The result combines the selected style with the live text, slider value and EditText
        // gravity, under key "AddTextDialogFragment" and entry "data". TextItem must be a type
        // bundleOf accepts.
        binding.tvDone.onSingleClick {
            val item = selectedStyle.copy(
                text = getEditText().text.toString(),
                textSize = binding.sliderTextSize.value,
                gravity = getEditText().gravity
            )
            setFragmentResult("AddTextDialogFragment", bundleOf("data" to item))
            Firebase.analytics.logEvent(
                "TEXT_EDITOR_CLICK_DONE",
                bundleOf("style_id" to item.id, "text_size" to item.textSize)
            )
            dismiss()
        }
        // Re-enables the field before focusing, since the focus listener and prepareAllStylesView
        // leave it disabled.
        binding.btnClose.onSingleClick {
            getEditText().isEnabled = true
            getEditText().requestFocus()
            getEditText().showKeyboard()
        }
        binding.gravityCenter.onSingleClick {
            applyGravity(Gravity.CENTER)
        }
        binding.gravityStart.onSingleClick {
            applyGravity(Gravity.START)
        }
        binding.gravityEnd.onSingleClick {
            applyGravity(Gravity.END)
        }

        // The fromUser check keeps the programmatic setValue during setup from resizing the field.
        binding.sliderTextSize.addOnChangeListener { _, value, fromUser ->
            if (fromUser) binding.edtText.textSize = value
        }

        // Losing focus disables the field; every path that refocuses it sets isEnabled back to
        // true first.
        binding.edtText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                getEditText().isEnabled = false
            }
        }
        // Replacing the text fires this listener again, but the new value already equals its
        // uppercase form, so it stops after one pass.
        getEditText().addTextChangedListener(onTextChanged = { text, _, _, _ ->
            val value = text.toString()
            if (selectedStyle.allCaps && value != value.uppercase()) {
                // setText moves the cursor to the start, so it is put back where the typing is.
                val cursor = getEditText().selectionEnd
                getEditText().setText(value.uppercase())
                // min keeps the cursor in bounds if uppercasing changed the length, e.g. five
                // characters becoming six.
                getEditText().setSelection(min(cursor, getEditText().length()))
            }
        })

        binding.rcvStylesShort.setItemSpacingDp(8)
        styleController.apply {
            // The short strip shows at most nine styles; with five styles it shows all five.
            setItems(styleItems.subList(0, min(9, styleItems.size)))
            setSelectedId(selectedStyle.id)
            setCallbacks { applySelectedStyle(it) }
            setSeeAllCallback {
                prepareAllStylesView()
            }
        }
        binding.rcvStylesShort.setController(styleController)

        binding.rcvStyles.setItemSpacingDp(8)
        // The full list is laid out as a four-column grid.
        binding.rcvStyles.layoutManager = GridLayoutManager(requireContext(), 4)
        allStyleController.apply {
            setItems(styleItems)
            setSelectedId(selectedStyle.id)
            setCallbacks { applySelectedStyle(it) }
        }
        binding.rcvStyles.setController(allStyleController)

        // set data
        getEditText().applyStyle(selectedStyle)
        // The text is set after applyStyle, so an allCaps style uppercases it through the change
        // listener.
        textItem?.let { getEditText().setText(it.text) }
        val textColor = selectedStyle.textColor
        getEditText().setTextColor(textColor)
        // Hint uses the text colour at alpha 85 of 255, about a third opacity.
        getEditText().setHintTextColor(ColorUtils.setAlphaComponent(textColor, 85))
        // The stored size is rounded for the slider, e.g. 40.4 shows as 40.0.
        binding.sliderTextSize.setValue(selectedStyle.textSize.roundToInt().toFloat())
        applyGravity(selectedStyle.gravity)
        applyBackgroundColor(selectedStyle.backgroundColor)
        if (openAllStyle) {
            prepareAllStylesView()
        } else {
            // Focus and keyboard wait 500 ms; the coroutine is tied to the fragment lifecycle and
            // is cancelled with it.
            lifecycleScope.launch {
                delay(500)
                getEditText().isEnabled = true
                getEditText().requestFocus()
                getEditText().showKeyboard()
            }
        }

        // report analytics
        Firebase.analytics.logEvent("TEXT_EDITOR_LAUNCH", Bundle())
    }

    /**
     * Changes colour, font, spacing, caps and background only; text size and gravity keep the
     * user's current choices. Turning caps off does not lowercase the text again.
     */
    private fun applySelectedStyle(item: TextItem) {
        selectedStyle = item
        styleController.setSelectedId(selectedStyle.id)
        allStyleController.setSelectedId(selectedStyle.id)
        if (item.allCaps) {
            getEditText().setText(getEditText().text.toString().uppercase())
        }
        val textColor = item.textColor
        getEditText().setTextColor(textColor)
        getEditText().setHintTextColor(ColorUtils.setAlphaComponent(textColor, 85))
        getEditText().applyFont(item.font, item.textStyle)
        getEditText().letterSpacing = item.characterSpacing
        applyBackgroundColor(item.backgroundColor)
    }

    private fun applyGravity(gravity: Int) {
        getEditText().gravity = gravity
        // Start and end compare only the horizontal bits, so START|TOP still marks start. Center
        // needs exactly Gravity.CENTER.
        binding.gravityStart.isSelected =
            (Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK and gravity) == Gravity.START
        binding.gravityCenter.isSelected = gravity == Gravity.CENTER
        binding.gravityEnd.isSelected =
            (Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK and gravity) == Gravity.END
        // Moves the cursor to the end so typing continues after the existing text.
        getEditText().setSelection(getEditText().length())
    }

    /**
     * Hides the keyboard and disables the field before swapping the bottom keyboard bar for the
     * style list.
     */
    private fun prepareAllStylesView() {
        getEditText().hideKeyboard()
        getEditText().clearFocus()
        getEditText().isEnabled = false
        lifecycleScope.launch {
            binding.llBottomKeyboard.visibility = View.GONE
            binding.llBottomList.visibility = View.VISIBLE
        }
    }

    /**
     * Alpha 200 of 255 (about 78%) overrides the colour's own alpha, so the content behind stays
     * partly visible.
     */
    private fun applyBackgroundColor(@ColorInt color: Int) {
        dialog?.window!!.apply {
            setBackgroundDrawable(ColorDrawable(color).apply { alpha = 200 })
        }
    }

    fun getEditText(): EditText {
        return binding.edtText
    }
}
