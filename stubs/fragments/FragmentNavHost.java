// Stands in for Navigation's FragmentNavigator, library residue.
package fragments;

import java.util.Collections;

public class FragmentNavHost {
    public kotlin.jvm.functions.Function1 observerFactory;

    /** entriesToPop ids */
    public Object getTrackedIds() {
        return Collections.emptyList();
    }
}
