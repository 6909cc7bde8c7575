// Stand-in for Play services measurement flag registry (library residue).
package flags;

import java.util.ArrayList;
import java.util.List;

public final class FlagRegistry {
    public static final List flags = new ArrayList();
}
