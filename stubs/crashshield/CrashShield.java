// Stands in for Facebook's CrashShieldHandler, library residue: nothing is marked crashing, errors are logged.
package crashshield;

import android.util.Log;

public final class CrashShield {
    private CrashShield() {
    }

    public static boolean isCrashing(Object target) {
        return false;
    }

    public static void handle(Object target, Throwable error) {
        Log.w("CrashShield", String.valueOf(target), error);
    }
}
