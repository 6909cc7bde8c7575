// Stands in for Compose UI's ComposeUiNode.Companion, library residue.
package nodes;

public final class NodeFactory {
    public static final Object COMPANION = new Object();

    private NodeFactory() {
    }
}
