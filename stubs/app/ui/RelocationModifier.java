// Stands in for Compose foundation's BringIntoViewRequesterModifier, library residue.
package app.ui;
public class RelocationModifier implements modifier.ModifierChain {
    public final ViewRelocator relocator;

    public RelocationModifier(ViewRelocator relocator) {
        this.relocator = relocator;
    }
}
