/*
 * Collects device and install details and asks the app's API service for the ads config. It sends
 * them along with fixed values and the constructor's country and language.
 */
package app.ads.fetch

import android.os.Build
import android.provider.Settings
import app.preview.orFalse
import ixvelio.app.valvotec.ValvoTecApplication

class AdConfigFetcher(
    private val app: ValvoTecApplication,
    private val country: String,
    private val language: String?
) {
    suspend operator fun invoke(): Any? {
        val value = app.apiService.value
        val androidId = Settings.Secure.getString(app.contentResolver, "android_id")
        val installerPackageName = app.packageManager.getInstallerPackageName(app.applicationContext.packageName)
        // True only when the installer package is com.android.vending; a missing installer name
        // goes through orFalse.
        val orFalse = installerPackageName?.equals("com.android.vending").orFalse()
        return value.fetchConfig(androidId, "", "99702", "ads", Build.VERSION.RELEASE, "2.4.2", Build.MODEL, country, language, orFalse)
    }
}
