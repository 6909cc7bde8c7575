// Stand-in for Firebase Sessions' SessionsSettings: no local or remote settings.
package ae;

import android.content.Context;

import bd.d_2;
import ci.y_2;

public class l_2 {
    /** Local settings. */
    public final Source a = new Source();
    /** Remote settings. */
    public final Source b = new Source();

    public l_2(Context context, y_2 blockingDispatcher, y_2 backgroundDispatcher, d_2 installations, Object appInfo) {
    }

    /** Sampling rate: every session. */
    public double a() {
        return 1.0;
    }

    /** Fetches new settings; there are none. */
    public void b() {
    }

    public static final class Source {
        /** Whether sessions are enabled; null when the source does not say. */
        public Boolean a() {
            return null;
        }
    }
}
