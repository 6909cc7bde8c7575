// Stands in for Navigation's NavOptions, library residue.
package app.nav.restore;

public class NavigationOptions {
}
