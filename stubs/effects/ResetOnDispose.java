// Stands in for a Compose DisposableEffect result that resets a state, library residue.
package effects;

public class ResetOnDispose implements app.flow.DisposeHandle {
    public final state.StateValue state;

    public ResetOnDispose(state.StateValue state, int kind) {
        this.state = state;
    }
}
