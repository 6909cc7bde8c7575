package app.ads.fetch

import android.content.Context
import com.google.gson.Gson
import ixvelio.app.valvotec.ValvoTecApplication
import java.util.Locale

/** Keeps the ad rules the ads-config server sent, where the ad manager reads them. */
object AdConfigStore {
    const val KEY = "ADS_PLACEMENT_CONFIG"

    /** Asks the server for this device's ad rules and keeps them; a failed request keeps the old ones. */
    suspend fun refresh(app: ValvoTecApplication) {
        val locale = Locale.getDefault()
        val rules = try {
            AdConfigFetcher(app, locale.country, locale.language)()
        } catch (e: Exception) {
            null
        } ?: return
        app.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit().putString(KEY, Gson().toJson(rules)).apply()
    }

    /** The kept rules as JSON, or null before the first answer. */
    fun storedJson(): String? = ValvoTecApplication.appContext.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).getString(KEY, null)
}
