package ixvelio.app.valvotec.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** Remote "CONFIG": how often remote config is fetched, how long an API token lives, the latest version. */
@Keep
data class FetchConfig(
    @field:SerializedName("fetch_interval_in_hours")
    val fetchIntervalInHours: Long? = null,

    @field:SerializedName("jwt_duration_in_minutes")
    val jwtDurationInMinutes: Int? = null,

    @field:SerializedName("latest_app_version")
    val latestAppVersion: String? = null
) {
    companion object {
        /** Used while the remote value is missing: no interval, the token's own default duration. */
        @JvmField
        val defaultConfig = FetchConfig()
    }
}
