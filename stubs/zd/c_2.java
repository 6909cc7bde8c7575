// Stand-in for Firebase Sessions' FirebaseSessionsDependencies: the registered subscribers by name.
package zd;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

public final class c_2 {
    private static final Map<d_2, Holder> HOLDERS = new EnumMap<>(d_2.class);

    private c_2() {
    }

    /** The dependency slot of a subscriber name. */
    public static synchronized Holder b(d_2 name) {
        Holder holder = HOLDERS.get(name);
        if (holder == null) {
            holder = new Holder();
            HOLDERS.put(name, holder);
        }
        return holder;
    }

    /** Subscribers registered so far, by name. */
    public static synchronized Map<d_2, Object> c() {
        Map<d_2, Object> subscribers = new LinkedHashMap<>();
        for (Map.Entry<d_2, Holder> entry : HOLDERS.entrySet()) {
            if (entry.getValue().b != null) {
                subscribers.put(entry.getKey(), entry.getValue().b);
            }
        }
        return subscribers;
    }

    public static final class Holder {
        /** Released once a subscriber is registered. */
        public final Mutex a = MutexKt.Mutex(true);
        public Object b;
    }
}
