package logging;

import android.util.Log;

/** Logs to logcat under the tag set by the last tag() call. */
public final class Logger2 {
    private String tag = "ValvoTec";

    public Logger2 tag(String tag) {
        this.tag = tag;
        return this;
    }

    public void e(Throwable error, String message) {
        Log.e(tag, message, error);
    }

    public void d(String message) {
        Log.d(tag, message);
    }

    public void w(String message) {
        Log.w(tag, message);
    }

    public void error(Throwable error) {
        Log.e(tag, String.valueOf(error), error);
    }

    public void error(Throwable error, String message) {
        Log.e(tag, message, error);
    }

    /** Crash reporting stays on this device: the exception goes to logcat. */
    public void recordException(Throwable error) {
        Log.e("Crash", String.valueOf(error), error);
    }
}
