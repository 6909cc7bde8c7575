package logging;

import android.util.Log;

/** Logs to logcat under the tag set by the last tag() call. */
public final class AppLogger {
    private String tag = "ValvoTec";

    /** Keeps the line for the developer screen. */
    private void collect(String message) {
        ixvelio.app.valvotec.util.LogCollector.add(tag + ": " + message);
    }

    public AppLogger tag(String tag) {
        this.tag = tag;
        return this;
    }

    public void e(Throwable error, String message) {
        Log.e(tag, message, error);
        collect(message);
    }

    public void d(String message) {
        Log.d(tag, message);
        collect(message);
    }

    public void w(String message) {
        Log.w(tag, message);
        collect(message);
    }

    public void error(Throwable error) {
        Log.e(tag, String.valueOf(error), error);
        collect(String.valueOf(error));
    }

    public void error(Throwable error, String message) {
        Log.e(tag, message, error);
        collect(message);
    }

    /** Crash reporting stays on this device: the exception goes to logcat. */
    public void recordException(Throwable error) {
        Log.e("Crash", String.valueOf(error), error);
    }
}
