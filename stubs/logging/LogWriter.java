// Stands in for Facebook's internal Logger, library residue: writes to logcat.
package logging;

import android.util.Log;

public final class LogWriter {
    private LogWriter() {
    }

    public static void log(com.facebook.y_2 behavior, String tag, String message) {
        Log.d(tag, message);
    }
}
