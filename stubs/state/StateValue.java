// Stands in for Compose runtime's MutableState, library residue.
package state;

public interface StateValue {
}
