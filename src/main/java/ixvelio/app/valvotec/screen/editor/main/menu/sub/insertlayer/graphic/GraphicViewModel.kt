package ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.graphic

import android.util.Log

import androidx.lifecycle.viewModelScope

import app.viewmodel.BaseViewModel

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import ixvelio.app.valvotec.data.editor.ImageGraphicShape

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import okhttp3.OkHttpClient
import okhttp3.Request

import paths.ImagePaths

/** The graphics catalogue, read once from the asset server's graphics/graphics.json. */
class GraphicViewModel : BaseViewModel() {

    @JvmField
    val graphics = MutableStateFlow<List<ImageGraphicShape>>(emptyList())

    init {
        viewModelScope.launch(Dispatchers.IO) {
            graphics.value = fetchCatalogue("graphics/graphics.json")
        }
    }
}

/** The asset server's catalogue at [path], or an empty list when the server cannot be reached or answers an error. */
fun fetchCatalogue(path: String): List<ImageGraphicShape> = try {
    val request = Request.Builder().url(ImagePaths.baseUrl + path).build()
    OkHttpClient().newCall(request).execute().use { response ->
        if (response.isSuccessful) {
            Gson().fromJson(response.body!!.charStream(), object : TypeToken<List<ImageGraphicShape>>() {}.type)
        } else {
            emptyList()
        }
    }
} catch (e: Exception) {
    Log.e("LogService", "Unable to load the catalogue $path", e)
    emptyList()
}
