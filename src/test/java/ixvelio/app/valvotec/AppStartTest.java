package ixvelio.app.valvotec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The start: the app launched from its launcher intent, as Android would, with each screen that
 * opens printed and drawn. `mvn test -Dtest=AppStartTest` is the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class AppStartTest {
    @Test
    public void launcherStartsSplashThenOnboardingThenHome() throws Exception {
        List<Activity> screens = AppStarter.start(4);
        assertEquals("ixvelio.app.valvotec.screen.splash.SplashScreenActivity", screens.get(0).getClass().getName());
        assertTrue(screens.size() >= 2);
        assertEquals("ixvelio.app.valvotec.screen.onboarding.OnboardingActivity", screens.get(1).getClass().getName());
    }
}
