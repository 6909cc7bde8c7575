// Stands in for Facebook's CertificateUtil, library residue: no certificate hash.
package certificate;

import android.content.Context;

public final class CertificateUtils {
    private CertificateUtils() {
    }

    public static String certificateHash(Context context) {
        return null;
    }
}
