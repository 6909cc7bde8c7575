package logging

import android.util.Log

/** Errors the app reports; they stay in the local log. */
object ErrorLogger {
    @JvmStatic
    fun logError(error: Throwable) {
        Log.e("ErrorLogger", error.message, error)
    }
}
