/*
 * Callback run for each entry to restore. It marks that restoring happened, works out which
 * entries of the shared list are covered since the previous call, and passes them to the restorer.
 * The two Ref holders are shared with the code that built this action, so the flag and the running
 * index persist across calls.
 */
package app.nav.restore;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import eh.s_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class RestoreEntryAction extends Lambda implements Function1 {
    public final Ref.BooleanRef stateHolder;
    public final List entries;
    public final Ref.IntRef indexHolder;
    public final Restorer restorer;
    public final Bundle savedState;

    public RestoreEntryAction(Ref.BooleanRef stateHolder, ArrayList entries, Ref.IntRef indexHolder, Restorer restorer, Bundle savedState) {
        super(1);
        this.stateHolder = stateHolder;
        this.entries = entries;
        this.indexHolder = indexHolder;
        this.restorer = restorer;
        this.savedState = savedState;
    }

    @Override
    public final Object invoke(Object obj) {
        RestoreEntry entry = (RestoreEntry) obj;
        Intrinsics.checkNotNullParameter(entry, "entry");
        // Set before anything else, so the flag is true even if restore later throws.
        this.stateHolder.element = true;
        List<RestoreEntry> list = this.entries;
        // indexOf uses equals and returns the first match, so a duplicate entry resolves to its
        // earliest position.
        int indexOf = list.indexOf(entry);
        // Entries restored since the last handled one, up to and including this entry.
        List restoredEntries = s_2.c;
        // An entry not found in the list keeps the preset list and leaves the running index
        // unchanged.
        if (indexOf != -1) {
            Ref.IntRef indexHolder = this.indexHolder;
            int i = indexHolder.element;
            // For example, entries [a, b, c, d] with running index 1 and entry c at 2 give [b, c],
            // and the index moves to 3. The running index must not exceed indexOf + 1, or subList
            // throws. The result is a view backed by entries.
            restoredEntries = list.subList(i, indexOf + 1);
            indexHolder.element = indexOf + 1;
        }
        Destination destination = entry.destination;
        this.restorer.restore(destination, this.savedState, entry, restoredEntries);
        return Unit.INSTANCE;
    }
}
