// Stands in for Compose foundation's default BringIntoViewParent lookup, library residue.
package locals;

import app.flow.FlowComposer;
import app.ui.ViewRelocator;

public final class Locals {
    private Locals() {
    }

    public static ViewRelocator currentRelocator(FlowComposer composer) {
        return null;
    }
}
