// Stands in for Compose material's DrawerState, library residue.
package drawer;

public class DrawerStateHolder {
    public final SwipeState swipeState = new SwipeState();

    public static class SwipeState {
        public Object getCurrentValue() {
            return DrawerPosition.Closed;
        }
    }
}
