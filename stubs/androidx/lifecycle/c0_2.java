// Stands in for androidx.lifecycle's LifecycleRegistry, library residue.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class c0_2 {
    /** currentState */
    public p_2 d = p_2.INITIALIZED;
    private final List<z_2> observers = new ArrayList<>();

    /** addObserver */
    public void a(z_2 observer) {
        observers.add(observer);
    }
}
