package app.insertlayer

import android.os.Parcelable
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/** Shared by the insert sheet and its pages: what is picked, and the sheet's events. */
class ImageInsertViewModel : ViewModel() {
    /** The picked item Done delivers: an image Uri, a graphic shape or a stock photo. */
    val layerToInsert = MutableStateFlow<Parcelable?>(null)

    val selectedItem: Flow<Parcelable?> = layerToInsert

    /** Title of the stock page's current list; blank for the default title. */
    val stockTitle = MutableStateFlow("")

    val doneEvents = MutableSharedFlow<Parcelable>(extraBufferCapacity = 1)

    val closeEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** Back on the stock page: the page returns to its previous list. */
    val backEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    fun onDoneClicked() {
        layerToInsert.value?.let { doneEvents.tryEmit(it) }
    }

    fun onBackClicked() {
        backEvents.tryEmit(Unit)
    }
}
