// Stand-in for Firebase Remote Config: each value is the default the app or a test sets ("" when
// none); a fetch brings no remote values.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Executor

class FirebaseRemoteConfig private constructor() {
    /** Runs settings changes at once on the calling thread. */
    val executor: Executor = Executor { it.run() }

    private val defaults = HashMap<String, String>()

    /** Set through the fetch settings; a fetch here never waits on it. */
    var minimumFetchIntervalInSeconds = 43200L

    fun getString(key: String): String = synchronized(defaults) { defaults[key] } ?: ""

    fun getAll(): Map<String, String> = synchronized(defaults) { HashMap(defaults) }

    fun setDefaultsAsync(values: Map<String, Any>): Task<Void?> {
        synchronized(defaults) { values.forEach { (key, value) -> defaults[key] = value.toString() } }
        return Tasks.forResult(null)
    }

    /** Activates nothing new, so the result is false. */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}
