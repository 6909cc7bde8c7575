package home

import base.BaseViewModel
import ixvelio.app.valvotec.screen.removebg.dialog.RemovingImageData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The template home of one cut-out: holds the cut-out its templates are filled with. */
class TemplateViewModel : BaseViewModel() {
    @JvmField
    val mutableRemovingImageData = MutableStateFlow<RemovingImageData?>(null)

    @JvmField
    val removingImageData: StateFlow<RemovingImageData?> = mutableRemovingImageData.asStateFlow()
}
