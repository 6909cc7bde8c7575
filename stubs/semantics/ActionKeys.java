// Stands in for Compose UI's SemanticsActions, library residue.
package semantics;

public final class ActionKeys {
    public static final ActionKey dismiss = new ActionKey();

    private ActionKeys() {
    }
}
