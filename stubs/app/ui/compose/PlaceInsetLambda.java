// Stands in for a Compose layout placement block, library residue.
package app.ui.compose;

public class PlaceInsetLambda {
    public final Object placeable;
    public final int padding;
    public final int kind;

    public PlaceInsetLambda(Object placeable, int padding, int kind) {
        this.placeable = placeable;
        this.padding = padding;
        this.kind = kind;
    }
}
