// Library residue: a scheduler of tree nodes.
package app.dispatch2;

import nodes.TreeNode;

public class NodeScheduler {
	public static void process(NodeScheduler scheduler, TreeNode node) {
	}
}
