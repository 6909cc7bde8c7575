package delegate

import android.content.Context
import app.valvotec.util.AppHelpers
import com.google.gson.Gson
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A value kept as JSON under the key in the "snap_edit" preferences; the default until one is set. */
class PreferenceDelegate<T : Any>(private val key: String, private val default: T) : ReadWriteProperty<Any?, T> {
    private val gson = Gson()

    private val preferences
        get() = AppHelpers.appContext.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        val json = preferences.getString(key, null) ?: return default
        return runCatching { gson.fromJson(json, default.javaClass) }.getOrNull() ?: default
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        preferences.edit().putString(key, gson.toJson(value)).apply()
    }
}
