// Stands in for androidx.lifecycle's Lifecycle.State, library residue.
package androidx.lifecycle;

public enum p_2 {
    DESTROYED,
    INITIALIZED,
    CREATED,
    STARTED,
    RESUMED
}
