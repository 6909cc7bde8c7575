// Stand-in for Kotlin's intercepted() (library residue): the continuation as it is.
package dispatch;

import kit.SuspendTarget;

public final class Interception {
    private Interception() {
    }

    public static Object intercepted(SuspendTarget continuation) {
        return continuation;
    }
}
