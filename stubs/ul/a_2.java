// Stand-in for a logging library's logger (Timber's Tree, library residue); logs to android.util.Log.
package ul;

import android.util.Log;

public class a_2 {
    private String tag = "ValvoTec";

    /** Sets the tag of the next message. */
    public void j(String tag) {
        this.tag = tag;
    }

    /** Logs an error with its cause. */
    public void e(Throwable error, String message) {
        Log.e(tag, message, error);
    }
}
