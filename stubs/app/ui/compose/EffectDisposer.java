// Stands in for Compose runtime-saveable's SaveableStateHolder dispose result, library residue.
package app.ui.compose;

import java.util.Map;

public class EffectDisposer implements app.flow.DisposeHandle {
    public final state.StateValue state;
    public final Map map;
    public final event.EventHandler handler;

    public EffectDisposer(state.StateValue state, Map map, event.EventHandler handler, int kind) {
        this.state = state;
        this.map = map;
        this.handler = handler;
    }
}
