// Library residue: a state update.
package handlers;

public class StateUpdate {
}
