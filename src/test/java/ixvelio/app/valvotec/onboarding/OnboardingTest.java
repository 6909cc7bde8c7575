/*
 * Tests the Compose onboarding screen through its semantics tree rather than through views. find()
 * locates the Compose root among the decor view's descendants and searches depth first for a
 * clickable node whose merged text matches. click() invokes that node's click action and lets
 * Screens idle. Each test ends by checking that home is started with the from-onboarding flag and
 * that onboarding is finishing; start() builds a fresh activity for every test.
 */
package ixvelio.app.valvotec.onboarding;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.*;
import ixvelio.app.valvotec.home.Screens;
import ixvelio.app.valvotec.screen.home.main.HomeActivity;
import ixvelio.app.valvotec.screen.onboarding.OnboardingActivity;
import kotlin.jvm.functions.Function0;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Onboarding: Next walks the pages; the last button, Skip and back open home. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class OnboardingTest {
    private OnboardingActivity activity;

    @Before
    public void start() {
        activity = Screens.start(OnboardingActivity.class, new Intent());
    }

    /** The clickable Compose node showing [text] (a button merges its label). */
    private SemanticsNode find(String text) {
        // Only the first Compose root found is searched, and null comes back when nothing matches,
        // which the tests treat as the button being absent.
        for (View view : Screens.views(activity.getWindow().getDecorView(), View.class)) {
            if (view instanceof ViewRootForTest) {
                return find(((ViewRootForTest) view).getSemanticsOwner().getRootSemanticsNode(), text);
            }
        }
        return null;
    }

    /**
     * A node must carry both an OnClick action and the bracketed label, so plain text showing the
     * same words is passed over; the first match in depth-first order wins.
     */
    private static SemanticsNode find(SemanticsNode node, String text) {
        var config = node.getConfig();
        // The merged text list prints as "[label]".
        if (config.contains(SemanticsActions.INSTANCE.getOnClick())
                && String.valueOf(config.getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null)).equals("[" + text + "]")) {
            return node;
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = find(child, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private void click(String text) {
        // A missing button fails here with a NullPointerException, since find returns null.
        AccessibilityAction<Function0<Boolean>> action = find(text).getConfig().get(SemanticsActions.INSTANCE.getOnClick());
        action.getAction().invoke();
        Screens.idle();
    }

    private void assertOpensHomeFromOnboarding() {
        Intent next = Screens.next(HomeActivity.class);
        assertTrue(next.getBooleanExtra("KEY_FROM_ONBOARDING", false));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nextWalksThePagesAndTheLastButtonOpensHome() {
        // pages counts the page on screen starting at 1; no Next may start an activity, and
        // reaching ten pages fails the test so a Next that never advances cannot loop forever.
        int pages = 1;
        while (find("Let's get started") == null) {
            assertNotNull(find("Skip"));
            click("Next");
            assertNull(Screens.started());
            assertTrue("Next never reaches the last page", ++pages < 10);
        }
        // At least one Next was needed, and the last page no longer offers Skip.
        assertTrue(pages > 1);
        assertNull(find("Skip"));
        click("Let's get started");
        assertOpensHomeFromOnboarding();
    }

    @Test
    public void skipOpensHome() {
        click("Skip");
        assertOpensHomeFromOnboarding();
    }

    @Test
    public void backOpensHome() {
        activity.onBackPressed();
        assertOpensHomeFromOnboarding();
    }
}
