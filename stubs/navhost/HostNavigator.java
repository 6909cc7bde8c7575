// androidx.navigation FragmentNavigator (residue).
package navhost;

public class HostNavigator {
}
