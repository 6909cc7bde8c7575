// Library residue: handles a state update.
package handlers;

public interface StateHandler extends StateSink {
	void handle(StateUpdate update);
}
