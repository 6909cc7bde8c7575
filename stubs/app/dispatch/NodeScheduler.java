// Library residue: a scheduler of tree nodes.
package app.dispatch;
import nodes.TreeNode;

public class NodeScheduler {
	public static void process(NodeScheduler scheduler, TreeNode node) {
	}
}
