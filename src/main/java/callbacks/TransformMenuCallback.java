package callbacks;

/** Told the layer the transform menu changed, or finished with. */
public interface TransformMenuCallback {
    Object invoke(Object item);
}
