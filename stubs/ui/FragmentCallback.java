// Glide RequestManagerTreeNode (residue).
package ui;

public interface FragmentCallback {
}
