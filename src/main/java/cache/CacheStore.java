package cache;

import android.content.Context;
import android.content.Intent;

import ixvelio.app.valvotec.screen.premium.PremiumPlanActivity;

/** Intents and stored values shared by the screens. */
public final class CacheStore {
    private CacheStore() {
    }

    /** The premium screen, told where it was opened from. */
    public static Intent createIntent(Context context, String source) {
        Intent intent = new Intent(context, PremiumPlanActivity.class);
        intent.putExtra("source", source);
        return intent;
    }

    /** The app's "snap_edit" preferences. */
    public static android.content.SharedPreferences getPrefs() {
        return app.valvotec.util.AppHelpers.getApplication().getSharedPreferences("snap_edit", Context.MODE_PRIVATE);
    }

    public static String getString(android.content.SharedPreferences prefs, String key) {
        return prefs.getString(key, null);
    }

    public static boolean getBoolean(String key, boolean defaultValue, android.content.SharedPreferences prefs) {
        return prefs.getBoolean(key, defaultValue);
    }
}
