// Stands in for Compose runtime's MutableState setter, library residue.
package app.flow;

public interface WritableState {
    void set(Object value);
}
