package app.auth

import ixvelio.app.valvotec.data.AdPlacementConfig

/** The ads-config server: the ad rules of each placement for this device and app version. */
interface AdApiService {
    suspend fun fetchConfig(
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
    ): Map<String, AdPlacementConfig>?
}
