package app.cache

import android.content.Context
import android.content.SharedPreferences
import app.valvotec.util.AppHelpers

/** The "snap_edit" preferences that keep the cached template. */
object CacheStore {
    @JvmStatic
    fun context(): SharedPreferences = AppHelpers.application.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)

    @JvmStatic
    fun putString(prefs: SharedPreferences, key: String, value: String?) {
        prefs.edit().putString(key, value).apply()
    }

    @JvmStatic
    fun appContext(): Context = AppHelpers.appContext

    @JvmStatic
    fun getLong(context: Context, key: String): Long = context.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).getLong(key, 0L)

    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean, context: Context): Boolean? =
        context.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).getBoolean(key, defaultValue)

    /** Counts one more session and keeps the time the app was first opened; the ad rules read both. */
    @JvmStatic
    fun startSession(context: Context) {
        val prefs = context.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
        val editor = prefs.edit().putLong("SESSION_COUNTER", prefs.getLong("SESSION_COUNTER", 0L) + 1)
        if (prefs.getLong("OPENED_APP_TIME", 0L) == 0L) editor.putLong("OPENED_APP_TIME", System.currentTimeMillis())
        editor.apply()
    }
}
