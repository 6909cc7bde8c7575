package callbacks;

/** Receives the colour chosen in the colour picker. */
public interface ColorPickedCallback {
    void onColorPicked(int color);
}
