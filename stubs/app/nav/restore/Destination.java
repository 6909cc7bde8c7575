// Stand-in for Navigation's NavDestination, library residue.
package app.nav.restore;

public class Destination {

    /** addInDefaultArgs: the arguments with this destination's defaults. */
    public android.os.Bundle mergeArgs(android.os.Bundle args) {
        return args;
    }
}
