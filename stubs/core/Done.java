// Stand-in for Kotlin's Unit, library residue.
package core;

public final class Done {
    public static final Done INSTANCE = new Done();

    private Done() {
    }
}
