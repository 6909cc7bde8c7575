package rh;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

/** The coroutine scope of a lifecycle owner (lifecycleScope). */
public final class k_2 {
    private k_2() {
    }

    public static LifecycleCoroutineScope K(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }
}
