// Stand-in for the ads-config server: answers on this device with the placement rules that remote
// config holds under ADS_PLACEMENT_CONFIG (none when that value is missing or not valid JSON).
package app.auth

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ixvelio.app.valvotec.data.AdPlacementConfig

class LocalAdApiService : AdApiService {
    override suspend fun fetchConfig(
        androidId: String?,
        userId: String,
        appId: String,
        configType: String,
        osVersion: String,
        appVersion: String,
        deviceModel: String,
        country: String,
        language: String?,
        fromPlayStore: Boolean
    ): Map<String, AdPlacementConfig>? = try {
        Gson().fromJson<Map<String, AdPlacementConfig>>(
            FirebaseRemoteConfig.getInstance().getString("ADS_PLACEMENT_CONFIG"),
            object : TypeToken<Map<String, AdPlacementConfig>>() {}.type
        )
    } catch (e: Exception) {
        null
    }
}
