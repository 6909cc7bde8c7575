// Stands in for Compose material's drawer-close semantics action, library residue.
package app.ui.compose;

public class DrawerAction {
    public final int kind;
    public final drawer.DrawerStateHolder drawerState;
    public final concurrency.Scope scope;

    public DrawerAction(int kind, drawer.DrawerStateHolder drawerState, concurrency.Scope scope) {
        this.kind = kind;
        this.drawerState = drawerState;
        this.scope = scope;
    }
}
