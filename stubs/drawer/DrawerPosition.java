// Stands in for Compose material's DrawerValue, library residue.
package drawer;

public enum DrawerPosition {
    Closed,
    Open
}
