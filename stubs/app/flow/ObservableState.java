// Stands in for Compose runtime's State, library residue.
package app.flow;

public interface ObservableState {
    Object getValue();
}
