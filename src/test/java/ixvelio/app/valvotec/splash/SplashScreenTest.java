/*
 * Robolectric tests of how the splash activity reacts to the way it was started and to the stored
 * first_launch flag. Each test builds the activity through start, which sets the task-root answer
 * before setup runs the lifecycle, so the splash's re-entry check sees that value. Results are
 * read from the shadow application's queues of started services and activities. nextActivity lets
 * main-looper time pass in steps until an activity start has been queued.
 */
package ixvelio.app.valvotec.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import ixvelio.app.valvotec.screen.home.main.HomeActivity;
import ixvelio.app.valvotec.screen.splash.SplashScreenActivity;
import ixvelio.app.valvotec.util.AliveMonitorService;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The splash's rules: the re-entry check and the first_launch preference. */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private SplashScreenActivity start(Intent intent, boolean taskRoot) {
        ActivityController<SplashScreenActivity> controller = Robolectric.buildActivity(SplashScreenActivity.class, intent);
        // The task-root flag must be set on the activity before setup() runs onCreate through
        // onResume; set afterwards, the splash would already have made its choice.
        shadowOf(controller.get()).setIsTaskRoot(taskRoot);
        return controller.setup().get();
    }

    private Intent launcher() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, SplashScreenActivity.class);
    }

    private Intent nextActivity() {
        // 40 steps of 250 ms let up to 10 s of main-looper time pass. A null result means nothing
        // was started in that window.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(250, TimeUnit.MILLISECONDS);
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
        }
        return null;
    }

    @Test
    public void launcherStartIntoLiveTaskOnlyFinishes() {
        SplashScreenActivity splash = start(launcher(), false);
        assertTrue(splash.isFinishing());
        // A null binding shows the splash finished without binding its layout.
        assertNull(splash.binding);
    }

    @Test
    public void otherStartIntoLiveTaskShowsSplash() {
        // Same live task, but an intent without ACTION_MAIN and CATEGORY_LAUNCHER, so the splash
        // binds its layout and shows.
        assertNotNull(start(new Intent(app, SplashScreenActivity.class), false).binding);
    }

    @Test
    public void firstLaunchStartsAliveService() {
        // Nothing is stored under first_launch here, so this run counts as the first launch.
        start(launcher(), true);
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(AliveMonitorService.class.getName(), service.getComponent().getClassName());
    }

    @Test
    public void laterLaunchOpensHomeWithoutService() {
        // The "snap_edit" file in mode 0 (MODE_PRIVATE). commit() writes synchronously, so the
        // flag is stored before the splash reads it.
        app.getSharedPreferences("snap_edit", 0).edit().putBoolean("first_launch", false).commit();
        start(launcher(), true);
        // getNextStartedService takes the next queued start. Null means no service was started.
        assertNull(shadowOf(app).getNextStartedService());
        assertEquals(HomeActivity.class.getName(), nextActivity().getComponent().getClassName());
    }
}
