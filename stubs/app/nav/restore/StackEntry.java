// Stands in for Navigation's NavBackStackEntry, library residue.
package app.nav.restore;

import android.os.Bundle;

public class StackEntry {
    public Destination destination;
    private Bundle arguments;

    public Bundle getArguments() {
        return arguments;
    }
}
