package ixvelio.app.valvotec.util

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.util.Log

/**
 * Runs beside the app on its first launch (the splash starts it while "first_launch" is true) and
 * logs that the app is alive; it stops when the app's task is removed.
 */
class AliveMonitorService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.i("LogService", "app alive")
        return START_NOT_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        stopSelf()
    }

    companion object {
        const val DEFAULT_ID = 1
    }
}
