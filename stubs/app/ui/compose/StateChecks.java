// Stands in for a Compose state read (lazy-layout pinning), library residue.
package app.ui.compose;

public final class StateChecks {
    private StateChecks() {
    }

    public static boolean isActive(state.StateValue state) {
        return false;
    }
}
