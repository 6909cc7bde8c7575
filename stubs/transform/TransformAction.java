// Stands in for a transform gesture kind, residue.
package transform;

public enum TransformAction {
    MOVE
}
