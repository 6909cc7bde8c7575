// Stands in for GMS's PackageManagerWrapper (Wrappers.packageManager), library residue.
package k9;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class b_2 {
    private final Context context;

    private b_2(Context context) {
        this.context = context;
    }

    /**
     * Makes a new wrapper per call; GMS caches one.
     */
    public static b_2 a(Context context) {
        return new b_2(context);
    }

    public PackageInfo c(int flags, String packageName) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(packageName, flags);
    }
}
