/*
 * Holds the picker's image list as a state flow, filled on demand from the gallery repository, and
 * the file a camera shot goes to.
 */
package ixvelio.app.valvotec.screen.picker

import android.content.Context

import androidx.lifecycle.viewModelScope

import app.viewmodel.BaseViewModel

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import media.GalleryImage

/** The gallery page's pictures, and the file a camera shot is written to. */
class ImagePickerViewModel(context: Context) : BaseViewModel() {

    @JvmField
    val repository = GalleryRepository(context.applicationContext)

    @JvmField
    val images = MutableStateFlow<List<GalleryImage>>(emptyList())

    @JvmField
    var cameraFile: File? = null

    fun loadImages() {
        // The query runs on the IO dispatcher and is cancelled with the view model; repeated calls
        // each query, and the last one to finish sets the list.
        viewModelScope.launch(Dispatchers.IO) {
            images.value = repository.queryImages()
        }
    }
}
