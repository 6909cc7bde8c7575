package callbacks;

/** Told the layer a menu acted on (the background with a new colour, or a row swiped away). */
public interface ViewCallback {
    Object invoke(Object item);
}
