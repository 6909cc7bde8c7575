// androidx.navigation NavBackStackEntry (residue).
package routes;

public class BackStackEntry {
}
