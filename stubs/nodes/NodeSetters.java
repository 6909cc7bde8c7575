// Stands in for Compose UI's ComposeUiNode.SetModifier, library residue.
package nodes;

public final class NodeSetters {
    public static final Object APPLY_MODIFIER = new Object();

    private NodeSetters() {
    }
}
