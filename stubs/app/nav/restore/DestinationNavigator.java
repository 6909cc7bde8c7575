// Stands in for Navigation's Navigator, library residue.
package app.nav.restore;

import android.os.Bundle;

public interface DestinationNavigator {
    Destination navigate(Destination destination, Bundle args, NavigationOptions options);

    NavigatorState getState();

    interface NavigatorState {
        /** createBackStackEntry */
        Object createEntry(Destination destination, Bundle args);
    }
}
