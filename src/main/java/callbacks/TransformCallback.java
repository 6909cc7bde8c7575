package callbacks;

/** Told the layer the transform menu changed, or finished with. */
public interface TransformCallback {
    Object invoke(Object item);
}
