// Library residue: a tree node.
package nodes;

public class TreeNode {
}
