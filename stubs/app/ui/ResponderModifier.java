// Stands in for Compose foundation's BringIntoViewResponderModifier, library residue.
package app.ui;
public class ResponderModifier implements modifier.ModifierChain {
    public final ViewRelocator relocator;
    public Responder responder;

    public ResponderModifier(ViewRelocator relocator) {
        this.relocator = relocator;
    }
}
