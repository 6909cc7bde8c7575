// Stand-in for Firebase Sessions' SessionGenerator.
package sb;

import tl.a_2;

public class c_2 {
    /** Whether sessions are collected. */
    public final boolean c;
    /** The current session, if any. */
    public Object h;

    public c_2(boolean collectEvents, a_2 timeProvider) {
        this.c = collectEvents;
    }
}
