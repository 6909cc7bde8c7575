/*
 * A single shared instance that writes each throwable to logcat at error level under the tag
 * ValvoTec.
 */
package logging;

import android.util.Log;

/** Logs caught exceptions to logcat. */
public final class Logger {
    public static final Logger instance = new Logger();

    private Logger() {
    }

    public void log(Throwable error) {
        Log.e("ValvoTec", String.valueOf(error), error);
    }
}
