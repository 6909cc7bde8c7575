// Stand-in for Kotlin's EmptyList, library residue.
package eh;

import java.util.Collections;
import java.util.List;

public final class s_2 {
    public static final List c = Collections.emptyList();
}
