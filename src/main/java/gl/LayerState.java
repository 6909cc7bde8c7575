package gl;

/** A layer state (taken by LambdaModuleProvider.DEFAULT_ACTION). */
public class LayerState {
}
