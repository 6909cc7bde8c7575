/*
 * Static helpers shared by the home tests. start builds an activity and sets it up fully, and idle
 * advances the paused main looper. started and next pop intents off the application's
 * started-activity queue, while fragment, views and texts search a running screen. views and texts
 * walk the tree depth-first and skip any view that is not VISIBLE together with its whole subtree.
 */
package ixvelio.app.valvotec.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.*;
import android.widget.TextView;

import androidx.fragment.app.*;

import java.util.*;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Starts screens, settles the main looper, finds shown views: for the home and templates tests. */
public final class Screens {
    private Screens() {}

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setClass changes the caller's intent so it names type.
        T activity = Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
        idle();
        return activity;
    }

    /** Serves the template feed as remote config; "" falls back to the bundled templates. */
    public static void feed(String json) {
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance()
                .setDefaultsAsync(Collections.singletonMap("ANDROID_HOME_TEMPLATE_NEW_STYLE", json));
    }

    public static void idle() {
        // Eight steps of 250 ms advance 2 s of simulated time, and each step runs the tasks due by
        // then.
        for (int i = 0; i < 8; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(250, TimeUnit.MILLISECONDS);
        }
    }

    public static Intent started() {
        // Returns null once the queue is empty.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The next started screen past permission requests, which must be of [type]. */
    public static Intent next(Class<?> type) {
        Intent next = started();
        // Implicit intents such as permission requests have no component and are skipped. If the
        // queue runs out first, started returns null and this loop throws.
        while (next.getComponent() == null) {
            next = started();
        }
        org.junit.Assert.assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    public static <T> T fragment(FragmentActivity activity, Class<T> type) {
        // Returns the first attached fragment of that type in the manager's order, or null.
        return activity.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).map(type::cast).findFirst().orElse(null);
    }

    public static List<String> texts(View root) {
        return views(root, TextView.class).stream().map(view -> view.getText().toString()).toList();
    }

    public static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(root, type, found);
        return found;
    }

    private static <T extends View> void collect(View view, Class<T> type, List<T> found) {
        // Both INVISIBLE and GONE views stop the walk, so none of their children are collected.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }
}
