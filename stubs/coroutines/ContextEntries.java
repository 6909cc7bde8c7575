// Stand-in for Kotlin's CoroutineContext.Element defaults, library residue: a context of one element.
package coroutines;

public final class ContextEntries {
    private ContextEntries() {
    }

    /** The element itself, the only entry of its own context. */
    public static ContextEntry getEntry(ContextEntry entry, ContextKey key) {
        return entry;
    }

    /** Removing the key leaves the element's context unchanged. */
    public static ExecutionContext removeEntry(ContextEntry entry, ContextKey key) {
        return entry;
    }
}
