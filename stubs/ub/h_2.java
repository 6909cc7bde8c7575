// Stand-in for Firebase Sessions' SessionSubscriber.
package ub;

import zd.e_2;

public abstract class h_2 {
    /** Kind: 0 is Crashlytics, any other value Performance. */
    public int a;

    /** Whether data collection is enabled. */
    public abstract boolean a();

    /** Called when the session changes. */
    public abstract void b(e_2 details);
}
