/*
 * Opens the settings screen under Robolectric and checks each row's click: the intent it starts,
 * its extras, the preference it stores, and the analytics line it logs. It also covers the rating
 * popup's two answers, the developer screen copying collected log lines to the clipboard, and the
 * template optimizer's list read from its Compose semantics tree. The next and click helpers idle
 * the main looper before reading the next started intent, so intents started from posted work are
 * seen. After each test, clearFeed empties the static template feed the optimizer test sets.
 */
package ixvelio.app.valvotec.settings;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsOwnerKt;


import app.dialog.RatingDialog;
import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.home.Screens;
import ixvelio.app.valvotec.screen.developer.DeveloperActivity;
import ixvelio.app.valvotec.screen.developer.TemplateOptimizeActivity;
import ixvelio.app.valvotec.screen.premium.PremiumPlanActivity;
import ixvelio.app.valvotec.screen.setting.SettingActivity;
import logging.Logging;

import java.util.Collections;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowResolveInfo;
import org.robolectric.shadows.ShadowToast;

/** Settings rows, the rating popup and the developer screens. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private SharedPreferences prefs() {
        return app.getSharedPreferences("snap_edit", 0);
    }

    private SettingActivity openSettings() {
        // The intent home's menu button builds
        return Robolectric.buildActivity(SettingActivity.class, new Intent(app, SettingActivity.class)).setup().get();
    }

    private Intent next() {
        // Clicks and starts may be posted to the main looper; idling runs them before the started
        // intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    private Intent click(SettingActivity activity, int viewId) {
        activity.findViewById(viewId).performClick();
        return next();
    }

    private static Intent inner(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Unwraps the chooser's target intent after checking that it is a chooser.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    private static RatingDialog ratingDialog(SettingActivity activity) {
        // Null when no rating dialog is attached, which is how the tests see that the popup
        // closed.
        return (RatingDialog) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RatingDialog).findFirst().orElse(null);
    }

    @Test
    public void eachRowDoesWhatItsCodeSays() {
        SettingActivity activity = openSettings();
        assertEquals(Uri.parse(activity.getString(R.string.terms_of_service_url)), click(activity, R.id.tvTerms).getData());
        assertEquals(Uri.parse(activity.getString(R.string.terms_and_policy_url)), click(activity, R.id.tvPolicy).getData());
        // The feedback row opens a chooser around an intent whose subject carries the app version.
        assertEquals("ValvoTec feedback (version 2.4.2)", inner(click(activity, R.id.tvFeedback)).getStringExtra(Intent.EXTRA_SUBJECT));
        Intent plan = click(activity, R.id.tvPremium);
        assertEquals(PremiumPlanActivity.class.getName(), plan.getComponent().getClassName());
        assertEquals("setting_premium_plan", plan.getStringExtra("source"));
        // The source extra tells the premium row from the premium banner.
        assertEquals("setting_premium_banner", click(activity, R.id.vPremiumBanner).getStringExtra("source"));
        assertEquals(Intent.ACTION_SEND, inner(click(activity, R.id.tvShare)).getAction());
        // Sharing stores submitted_sharing.
        assertTrue(prefs().getBoolean("submitted_sharing", false));
        click(activity, R.id.tvRate);
        assertNotNull(ratingDialog(activity));
        // Each row logs SETTING_CLICK_ plus its name with an empty bundle.
        for (String row : new String[] {"TERM", "POLICY", "FEEDBACK", "VALVOTEC_PRO", "SHARE", "RATE"}) {
            assertTrue(row, ShadowLog.getLogsForTag("Analytics").toString().contains("SETTING_CLICK_" + row + " Bundle[{}]"));
        }
        click(activity, R.id.ibBack);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void switchRowTogglesAndKeepsItsSettingAcrossOpenings() {
        SettingActivity activity = openSettings();
        // The start state is read, not assumed, so the test holds whatever the default is.
        boolean before = activity.binding.switchView.isChecked();
        click(activity, R.id.llSwitch);
        assertEquals(!before, activity.binding.switchView.isChecked());
        // The default passed is the old state, so a missing key would fail this assert.
        assertEquals(!before, prefs().getBoolean("notification_enabled", before));
        // A fresh activity reads the stored value back.
        assertEquals(!before, openSettings().binding.switchView.isChecked());
    }

    @Test
    public void ratingDislikeMailsAndLikeFallsBackToTheWebPage() {
        SettingActivity activity = openSettings();
        click(activity, R.id.tvRate);
        ratingDialog(activity).binding.llSad.performClick();
        // Dislike opens the same feedback mail chooser as the feedback row.
        assertEquals("ValvoTec feedback (version 2.4.2)", inner(next()).getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(prefs().getBoolean("submitted_rating", false));
        assertNull(ratingDialog(activity));
        String analytics = ShadowLog.getLogsForTag("Analytics").toString();
        assertTrue(analytics.contains("POPUP_RATE_APP_LAUNCH Bundle[{}]") && analytics.contains("POPUP_RATE_APP_CLICK_DISLIKE Bundle[{}]"));
        // Clears submitted_rating from the dislike, so the later check proves the like stored it
        // again.
        prefs().edit().clear().commit();
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=ixvelio.app.valvotec"));
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, ShadowResolveInfo.newResolveInfo("web", "web", "web.Main"));
        // Only the web page intent has a handler; with checkActivities on, an intent without one
        // cannot start, so like ends on the web page.
        shadowOf(app).checkActivities(true);
        click(activity, R.id.tvRate);
        ratingDialog(activity).binding.llHappy.performClick();
        assertEquals(web.getData(), next().getData());
        assertTrue(ShadowLog.getLogsForTag("Analytics").toString().contains("POPUP_RATE_APP_CLICK_LIKE Bundle[{}]"));
        assertTrue(prefs().getBoolean("submitted_rating", false));
        assertNull(ratingDialog(activity));
    }

    @Test
    public void developerScreenCopiesTheCollectedLogLines() {
        // Logged before the screen opens, so the line is among the collected ones.
        Logging.logger.tag("Test").w("collected line");
        DeveloperActivity activity = Robolectric.buildActivity(DeveloperActivity.class,
                new Intent(app, DeveloperActivity.class)).setup().get();
        RoboMenu menu = new RoboMenu(activity);
        // Fills a RoboMenu by hand so its first item can be read and clicked directly.
        activity.onCreateOptionsMenu(menu);
        assertEquals(activity.getString(R.string.developer_copy_logs), menu.getItem(0).getTitle().toString());
        ((RoboMenuItem) menu.getItem(0)).click();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("ValvoTec - version: 242", clipboard.getPrimaryClip().getDescription().getLabel().toString());
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("collected line"));
        assertEquals("Logs were copied to the clipboard", ShadowToast.getTextOfLatestToast());
    }

    @After
    public void clearFeed() {
        // Screens.feed keeps its value between tests, so an empty feed resets it.
        Screens.feed("");
    }

    @Test
    public void templateOptimizerListsItsHeadersEachRepeatedIdOnceAndTheTemplates() {
        String bar = "{\"id\":\"%s\",\"aspect_ratio\":{\"width\":1080,\"height\":1080}}";
        // The ids run a, b, a, c, c, c: a first repeats at the third item and c at the fifth,
        // while b never repeats.
        String feed = "[{\"id\":\"bars\",\"items\":[" + String.join(",", Stream.of("bars_a", "bars_b", "bars_a", "bars_c", "bars_c", "bars_c")
                .map(id -> String.format(bar, id)).collect(Collectors.toList())) + "]}]";
        Screens.feed(feed);
        TemplateOptimizeActivity activity = Robolectric.buildActivity(TemplateOptimizeActivity.class,
                new Intent(app, TemplateOptimizeActivity.class)).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Two levels below the content view is the view that implements ViewRootForTest and gives
        // access to the semantics tree.
        ViewRootForTest root = (ViewRootForTest) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        String texts = SemanticsOwnerKt.getAllSemanticsNodes(root.getSemanticsOwner(), false, true).stream()
                .map(n -> n.getConfig().toString()).collect(Collectors.joining());
        assertTrue(texts.contains("Optimize Images"));
        assertTrue(texts.contains("Red: Size >= 3.5Mb"));
        // Each repeated id once, in the order it first repeated, then the templates.
        assertTrue(texts, texts.replaceAll("SemanticsConfiguration@\\w+\\{ Text : \\[([^]]*)][^}]*}", "[$1]").contains("[Duplicate Id:][bars_a][bars_c][TemplateID: bars_a]"));
    }
}
