// Stand-in for a merged task body (library residue); kind 6 applies fetch settings to Remote Config.
package com.airbnb.lottie

import androidx.emoji2.text.y_2
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.util.concurrent.Callable

class f_2(val kind: Int, val target: Any?, val value: Any?) : Callable<Void?> {
    override fun call(): Void? {
        (target as FirebaseRemoteConfig).minimumFetchIntervalInSeconds = (value as y_2).minimumFetchIntervalInSeconds
        return null
    }
}
