package gl;

/** A layer item (matched by LambdaModuleProvider.IS_LAYER). */
public class LayerItem {
}
