// Stand-in for Firebase's FirebaseApp (Firebase Sessions residue).
package gb;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class g_2 {
    /** The application context. */
    public Context a;
    /** Lifecycle listeners. */
    public final List<Object> j = new ArrayList<>();

    /** Checks the app is not deleted; a stand-in app never is. */
    public void a() {
    }
}
