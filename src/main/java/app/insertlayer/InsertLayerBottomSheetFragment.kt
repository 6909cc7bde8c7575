/*
 * Shows a bottom sheet where the user picks an image for a new layer or a replacement layer, using
 * tabbed pages, and hands the chosen item back as a fragment result. onCreateView binds the views
 * by hand. onViewCreated links the tab strip to a ViewPager2 and the buttons to the
 * activity-scoped ImageInsertViewModel. It also subscribes to view-model flows: done events
 * deliver the result, close events dismiss the sheet, stock-title changes refresh the header, and
 * the selected item enables Done. The header text and back-button visibility follow the current
 * page, and insert versus replace wording comes from the "KEY_NEW_LAYER" argument.
 */
package app.insertlayer

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.epoxy.EpoxyRecyclerView
import app.valvotec.util.UiHelpers
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import databinding.InsertNewLayerBottomSheetFragmentBinding
import app.preview.orFalse
import flows.launchInCreated
import kotlinx.coroutines.launch
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.view.InsertLayerTab
import ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.view.TabEpoxyController

/**
 * Open so a subclass can change the tabs, titles, imageType and how the result is delivered.
 */
open class InsertLayerBottomSheetFragment : BottomSheetDialogFragment() {
    /**
     * Scoped to the host activity, so this sheet shares the instance with other fragments of the
     * same activity.
     */
    private val viewModel by activityViewModels<ImageInsertViewModel>()
    /**
     * A tab's index in this list is its pager position: clicks map a tab to a page with indexOf,
     * and updateTitle and updateBackButton map the current page back to a tab.
     */
    open val tabs: List<InsertLayerTab> = listOf(
        InsertLayerTab.GALLERY,
        InsertLayerTab.GRAPHIC,
        InsertLayerTab.STOCK
    )

    /**
     * Assigned only in onCreateView, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: InsertNewLayerBottomSheetFragmentBinding

    /**
     * Run from onDismiss after the dialog's own dismiss handling.
     */
    var dismissCallback: (() -> Unit)? = null

    /**
     * A blank view-model title (empty or only whitespace) falls back to the insert or replace
     * wording chosen by isNewLayer.
     */
    open val stockTitle: String
        get() {
            return viewModel.stockTitle.value.ifBlank {
                if (isNewLayer) getString(R.string.insert_layer_insert_stock_title)
                else getString(R.string.insert_layer_replace_stock_title)
            }
        }

    open val defaultTitle: String
        get() {
            return if (isNewLayer) getString(R.string.common_insert_layer)
            else getString(R.string.common_replace_layer)
        }

    private val pagerAdapter by lazy {
        ViewPagerAdapter(this)
    }

    /**
     * Clicking a tab jumps straight to its page without smooth scrolling.
     */
    private val tabController by lazy {
        TabEpoxyController(
            tabs = tabs,
            onTabClicked = { tab ->
                binding.viewpager.setCurrentItem(
                    tabs.indexOf(tab),
                    false
                )
            }
        )
    }

    /**
     * Each call gives the same fallback title as stockTitle, read again from the current
     * view-model value.
     */
    private val titleProvider by lazy {
        {
            viewModel.stockTitle.value.ifBlank {
                if (isNewLayer) getString(R.string.insert_layer_insert_stock_title)
                else getString(R.string.insert_layer_replace_stock_title)
            }
        }
    }

    /**
     * The layout is inflated with no parent, so its root layout attributes are not resolved
     * against container, and the lint warning for that is suppressed.
     */
    @SuppressLint("InflateParams")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.insert_new_layer_bottom_sheet_fragment, null, false)
        // Throws ClassCastException if the layout root is not a FrameLayout.
        val rootLayout = view as FrameLayout
        // Each required child is looked up in turn; the first missing one is reported.
        var missingId = R.id.btn_done
        val btnDone = ViewBindings.findChildViewById<ImageView>(view, R.id.btn_done)
        if (btnDone != null) {
            missingId = R.id.btn_expand
            val btnExpand = ViewBindings.findChildViewById<ImageView>(view, R.id.btn_expand)
            if (btnExpand != null) {
                missingId = R.id.iv_back
                val ivBack = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_back)
                if (ivBack != null) {
                    missingId = R.id.iv_close
                    val ivClose = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_close)
                    if (ivClose != null) {
                        missingId = R.id.ll_bottom_tab
                        val llBottomTab =
                            ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_bottom_tab)
                        if (llBottomTab != null) {
                            missingId = R.id.rcv_tab
                            val rcvTab =
                                ViewBindings.findChildViewById<EpoxyRecyclerView>(view, R.id.rcv_tab)
                            if (rcvTab != null) {
                                missingId = R.id.title
                                val title = ViewBindings.findChildViewById<TextView>(view, R.id.title)
                                if (title != null) {
                                    missingId = R.id.title_full_screen
                                    val titleFullScreen =
                                        ViewBindings.findChildViewById<TextView>(view, R.id.title_full_screen)
                                    if (titleFullScreen != null) {
                                        missingId = R.id.view_indicator
                                        val viewIndicator =
                                            ViewBindings.findChildViewById<View>(view, R.id.view_indicator)
                                        if (viewIndicator != null) {
                                            missingId = R.id.view_top
                                            // view_top only has to exist and is not passed to the
                                            // binding.
                                            if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.view_top) != null) {
                                                missingId = R.id.viewpager
                                                val viewpager =
                                                    ViewBindings.findChildViewById<ViewPager2>(view, R.id.viewpager)
                                                if (viewpager != null) {
                                                    binding = InsertNewLayerBottomSheetFragmentBinding(
                                                        rootLayout,
                                                        rootLayout,
                                                        btnDone,
                                                        btnExpand,
                                                        ivBack,
                                                        ivClose,
                                                        llBottomTab,
                                                        rcvTab,
                                                        title,
                                                        titleFullScreen,
                                                        viewIndicator,
                                                        viewpager
                                                    )
                                                    return binding.root
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. missingId then names that view; for example,
        // if btn_done exists but btn_expand does not, missingId is R.id.btn_expand.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onStart() {
        super.onStart()
        // Clears the dim flag once the dialog window exists, so the screen behind the sheet stays
        // undimmed.
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.rcvTab.setController(tabController)
        binding.rcvTab.setItemSpacingDp(8)

        binding.viewpager.adapter = pagerAdapter
        // Swiping is off, so pages change only through setCurrentItem, as called from the tab
        // strip.
        binding.viewpager.isUserInputEnabled = false
        // Keeps up to three pages on each side of the current page alive, so all three default
        // tabs stay created while the user switches between them.
        binding.viewpager.offscreenPageLimit = 3
        binding.viewpager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                updateTitle()
                updateBackButton(true)
            }
        })

        UiHelpers.setOnClick(binding.btnExpand) {
            with(requireDialog() as BottomSheetDialog) {
                behavior.run {
                    // Any state other than expanded, such as collapsed or half-expanded, toggles
                    // to expanded.
                    state = when (state) {
                        BottomSheetBehavior.STATE_EXPANDED -> BottomSheetBehavior.STATE_COLLAPSED
                        else -> BottomSheetBehavior.STATE_EXPANDED
                    }
                }
            }
        }

        UiHelpers.setOnClick(binding.btnDone) {
            viewModel.onDoneClicked()
        }

        UiHelpers.setOnClick(binding.ivClose) {
            dismiss()
        }

        UiHelpers.setOnClick(binding.ivBack) {
            viewModel.onBackClicked()
        }

        // Each emitted done value goes to deliverResult, which subclasses may override.
        viewLifecycleOwner.launchInCreated(viewModel.doneEvents) {
            deliverResult(it)
        }

        viewLifecycleOwner.launchInCreated(viewModel.closeEvents) {
            dismiss()
        }

        viewLifecycleOwner.launchInCreated(viewModel.stockTitle) {
            updateTitle()
        }

        // This cast holds because onCreateDialog always returns a BottomSheetDialog.
        with(dialog as BottomSheetDialog) {
            behavior.run {
                // A collapsed sheet keeps half the screen, so its top bar and content stay in view.
                peekHeight = resources.displayMetrics.heightPixels / 2
                // Keeps the expand button's selected state in step with the sheet, including
                // changes made by dragging rather than by the button.
                addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        // True only in the expanded and half-expanded states; collapsed, dragging,
                        // settling and hidden all clear it.
                        binding.btnExpand.isSelected =
                            newState == BottomSheetBehavior.STATE_EXPANDED ||
                                newState == BottomSheetBehavior.STATE_HALF_EXPANDED
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    }
                })
            }
        }

        lifecycleScope.launch {
            // Done stays disabled while no item is selected (null) and becomes enabled once one
            // is.
            viewModel.selectedItem.collect { item ->
                binding.btnDone.isEnabled = item != null
            }
        }

        // The screen event is built here but not reported anywhere.
        val eventName = "EDITOR_INSERT_REPLACE_".plus(imageType)
        val eventParams = Bundle()
    }

    private fun updateTitle() {
        // The current page index selects the tab. The stock tab shows the possibly dynamic stock
        // title, and every other tab shows the fixed insert or replace title.
        val title = when (tabs[binding.viewpager.currentItem]) {
            InsertLayerTab.STOCK -> stockTitle
            else -> defaultTitle
        }
        // Both header views get the same text, so the normal and full-screen headers always agree.
        binding.title.text = title
        binding.titleFullScreen.text = title
    }

    open val imageType: String
        get() = if (isNewLayer) "INSERT_IMAGE" else "REPLACE_IMAGE"

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Uses the app's sheet style instead of the default bottom sheet theme.
        return BottomSheetDialog(requireContext(), R.style.ActionSheetStyle)
    }

    open fun deliverResult(data: Parcelable) {
        // A listener registered on the fragment manager for this request key receives the item
        // under "data"; the key must match exactly.
        setFragmentResult("InsertNewLayerBottomSheetFragment", bundleOf("data" to data))
    }

    /**
     * With openNewTab set, only the stock tab shows the back button; with it cleared, the button
     * is hidden on every tab.
     */
    private fun updateBackButton(openNewTab: Boolean) {
        binding.ivBack.visibility = if (openNewTab) {
            when (tabs[binding.viewpager.currentItem]) {
                InsertLayerTab.GALLERY -> View.GONE
                InsertLayerTab.GRAPHIC, InsertLayerTab.COLLECTION -> View.GONE
                InsertLayerTab.STOCK -> View.VISIBLE
            }
        } else {
            View.GONE
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissCallback?.invoke()
    }

    /**
     * Bundle.getBoolean gives false when the key is absent, so without the flag the sheet uses
     * replace wording and "REPLACE_IMAGE".
     */
    private val isNewLayer
        get() = arguments?.getBoolean("KEY_NEW_LAYER").orFalse()

    companion object {
        private const val INITIAL_TAB = 0
    }
}
