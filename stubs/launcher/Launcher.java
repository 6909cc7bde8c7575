// Stands in for kotlinx.coroutines' launch, library residue.
package launcher;

public final class Launcher {
    private Launcher() {
    }

    public static Object launch(concurrency.Scope scope, Object context, int start, Object block, int defaults) {
        return null;
    }
}
