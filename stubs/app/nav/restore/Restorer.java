// Stand-in for Navigation's back-stack restorer (NavController internals), library residue.
package app.nav.restore;

import android.os.Bundle;

import java.util.List;

public interface Restorer {
    void restore(Destination destination, Bundle savedState, RestoreEntry entry, List restoredEntries);
}
