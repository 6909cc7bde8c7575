// Stands in for Compose runtime's Composer under a shrunk name, library residue.
package app.flow;

public interface FlowContext {
}
