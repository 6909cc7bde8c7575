// Stands in for Compose UI's AccessibilityAction, library residue.
package semantics;

public class LabeledAction {
    public final String label;
    public final Object action;

    public LabeledAction(String label, Object action) {
        this.label = label;
        this.action = action;
    }
}
