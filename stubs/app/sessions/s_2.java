// Stand-in for Firebase Sessions' SessionCoordinator: events are dropped.
package app.sessions;

import bd.d_2;

public class s_2 {
    public s_2(d_2 installations, j_2 logger) {
    }

    /** Logs a session event. */
    public void a(Object event) {
    }
}
