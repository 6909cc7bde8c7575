package callbacks;

/** A no-argument action the editor runs for a menu button or a finished drag. */
public interface ActionCallback {
    Object invoke();
}
