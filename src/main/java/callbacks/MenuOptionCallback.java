package callbacks;

/** A layer menu's listener: (view, item) for an option tap, (item, "#RRGGBB") for a colour pick. */
public interface MenuOptionCallback {
    Object invoke(Object first, Object second);
}
