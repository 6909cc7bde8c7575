// Stands in for Facebook's CrashShieldHandler, library residue: nothing is marked crashing, errors are logged.
package f8;

import android.util.Log;

public final class a_2 {
    private a_2() {
    }

    public static boolean b(Object target) {
        return false;
    }

    public static void a(Object target, Throwable error) {
        Log.w("CrashShield", String.valueOf(target), error);
    }
}
