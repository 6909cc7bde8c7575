package gl;

/** A layer node (matched by LambdaModuleProvider.IS_LAYER_ALT). */
public class LayerNode {
}
