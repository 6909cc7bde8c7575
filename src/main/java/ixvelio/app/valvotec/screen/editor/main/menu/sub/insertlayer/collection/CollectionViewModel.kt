/*
 * Starts loading the catalogue on an IO thread as soon as the view model is created. The result is
 * published through a state flow that starts empty.
 */
package ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.collection

import androidx.lifecycle.viewModelScope

import app.viewmodel.BaseViewModel

import ixvelio.app.valvotec.data.editor.ImageGraphicShape
import ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.graphic.fetchCatalogue

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** The background collection, read once from the asset server's backgrounds/backgrounds.json. */
class CollectionViewModel : BaseViewModel() {

    /**
     * Observers see an empty list until the fetch finishes.
     */
    @JvmField
    val images = MutableStateFlow<List<ImageGraphicShape>>(emptyList())

    init {
        // The job belongs to viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            images.value = fetchCatalogue("backgrounds/backgrounds.json")
        }
    }
}
