// Stand-in for Firebase Sessions' SessionEvents (Firebase Sessions residue).
package app.sessions;

import java.util.Map;

import ae.l_2;
import gb.g_2;

public final class v_2 {
    private v_2() {
    }

    /** Application info of the app. */
    public static Object a(g_2 app) {
        return app;
    }

    /** The event for a session. */
    public static Object b(g_2 app, t_2 session, l_2 settings, Map subscribers) {
        return session;
    }
}
