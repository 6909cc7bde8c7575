// Stand-in for a library's state holder (flags and a lock released once a flag is set), library residue.
package app.sync;

import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

public final class StateController {
    public boolean enabled;
    public boolean ready;
    public final Mutex waiter = MutexKt.Mutex(true);
}
