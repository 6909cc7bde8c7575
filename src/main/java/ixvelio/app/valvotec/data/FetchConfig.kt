package ixvelio.app.valvotec.data

import androidx.annotation.Keep
import serialization.JsonKey

/** Remote "CONFIG": how often remote config is fetched, how long an API token lives, the latest version. */
@Keep
data class FetchConfig(
    @field:JsonKey("fetch_interval_in_hours")
    val fetchIntervalInHours: Long? = null,

    @field:JsonKey("jwt_duration_in_minutes")
    val jwtDurationInMinutes: Int? = null,

    @field:JsonKey("latest_app_version")
    val latestAppVersion: String? = null
) {
    companion object {
        /** Used while the remote value is missing: no interval, the token's own default duration. */
        @JvmField
        val defaultConfig = FetchConfig()
    }
}
