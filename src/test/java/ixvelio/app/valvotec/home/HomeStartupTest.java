/*
 * Robolectric tests of what HomeActivity does at start. Two inputs drive it: the VERSION_CONFIG
 * remote-config default, set per test as JSON and reset to "" afterwards, and CACHE_TEMPLATE in
 * the "snap_edit" preferences, which holds the last project. Each test starts home through
 * Screens.start, finds its DialogFragment and that dialog's buttons, and pulls started intents off
 * the application's queue in order. Intents left from an earlier step must be drained before the
 * next one is read.
 */
package ixvelio.app.valvotec.home;

import static org.junit.Assert.*;

import android.content.*;
import android.net.Uri;
import android.widget.Button;
import androidx.fragment.app.DialogFragment;
import app.config.RemoteConfigManager;
import app.homeui.HomeInstructionDialog;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.data.template.Template;
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity;
import ixvelio.app.valvotec.screen.home.main.HomeActivity;
import ixvelio.app.valvotec.screen.picker.ImagePickerActivity;
import ixvelio.app.valvotec.screen.premium.PremiumPlanActivity;
import ixvelio.app.valvotec.screen.removebg.dialog.RemovingBackgroundActivity;
import java.util.*;
import json.TemplateJsonSerializer;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;

/** Home's startup: update prompts, restore of the last project, onboarding's follow-up, incoming images. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class HomeStartupTest {
    /**
     * These are the same preferences the editor tests read the autosaved project from (mode 0 is
     * MODE_PRIVATE).
     */
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("snap_edit", 0);

    @After
    public void clearRemoteConfig() {
        // Resets the version JSON so a later test does not start with an update prompt.
        versionConfig("");
    }

    private static void versionConfig(String json) {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Map.of("VERSION_CONFIG", json));
    }

    private static HomeActivity start(Intent intent) {
        return Screens.start(HomeActivity.class, intent);
    }

    private static List<Button> buttons(HomeActivity home) {
        // Buttons come back in view-tree order, so get(0) and get(1) are picked by position. This
        // throws if home shows no DialogFragment.
        return Screens.views(Screens.fragment(home, DialogFragment.class).requireDialog().getWindow().getDecorView(), Button.class);
    }

    @Test
    public void forcedUpdateOffersOnlyTheStoreLinkAndHoldsStartup() {
        versionConfig("{\"force_update\":true,\"new_update\":true,\"url\":\"https://example.org/app\"}");
        HomeActivity home = start(new Intent());
        // With force_update set, the dialog cannot be dismissed and home starts nothing else until
        // the button is used.
        assertFalse(Screens.fragment(home, DialogFragment.class).isCancelable());
        assertNull(Screens.started());
        List<Button> buttons = buttons(home);
        assertEquals(1, buttons.size());
        assertEquals("Update now", buttons.get(0).getText().toString());
        buttons.get(0).performClick();
        // The button opens the configured url and closes home.
        assertEquals(Uri.parse("https://example.org/app"), Screens.started().getData());
        assertTrue(home.isFinishing());
    }

    @Test
    public void optionalUpdateCancelDismissesAndStartupGoesOn() {
        versionConfig("{\"new_update\":true}");
        HomeActivity home = start(new Intent());
        assertNull(Screens.started());
        List<Button> buttons = buttons(home);
        assertEquals(2, buttons.size());
        // Button 0 is cancel. The dialog goes away and startup goes on to a permission request,
        // whose action ends in REQUEST_PERMISSIONS.
        buttons.get(0).performClick();
        Screens.idle();
        assertNull(Screens.fragment(home, DialogFragment.class));
        assertTrue(Screens.started().getAction().endsWith("REQUEST_PERMISSIONS"));
        assertFalse(home.isFinishing());
        // Update opens the store page and closes home.
        while (Screens.started() != null) {}
        HomeActivity again = start(new Intent());
        buttons(again).get(1).performClick();
        Intent store = Screens.started();
        // Skips the permission-request intents until the ACTION_VIEW intent for the store page
        // appears.
        while (store != null && !Intent.ACTION_VIEW.equals(store.getAction())) {
            store = Screens.started();
        }
        assertEquals("market://details?id=" + again.getPackageName(), store.getDataString());
        assertTrue(again.isFinishing());
    }

    private void cacheProject(String json) {
        prefs.edit().putString("CACHE_TEMPLATE", json).commit();
    }

    private void cacheProject() {
        // Caches the first item of the second home category, which the restore test expects to be
        // quote_sunny.
        cacheProject(new TemplateJsonSerializer().toJson(RemoteConfigManager.getHomeTemplates().get(1).getItems().get(0)));
    }

    @Test
    public void restoreOpensTheCachedProjectInTheEditor() {
        cacheProject();
        // On the restore dialog, button 1 restores and button 0 discards.
        buttons(start(new Intent())).get(1).performClick();
        assertEquals("quote_sunny", Screens.next(LayerEditorActivity.class).<Template>getParcelableExtra("data").getId());
    }

    @Test
    public void discardClearsTheCachedProjectAndAnUnreadableOneShowsNoDialog() {
        cacheProject();
        buttons(start(new Intent())).get(0).performClick();
        Screens.idle();
        String left = prefs.getString("CACHE_TEMPLATE", null);
        // Null, the text "null" and an empty string all count as cleared.
        assertTrue(left == null || left.equals("null") || left.isEmpty());
        assertNull(Screens.fragment(start(new Intent()), DialogFragment.class));
        cacheProject("{not json");
        // Malformed cached JSON must not lead to a restore prompt.
        assertNull(Screens.fragment(start(new Intent()), DialogFragment.class));
    }

    @Test
    public void fromOnboardingShowsTheInstructionAndThePremiumPopup() {
        HomeActivity home = start(new Intent().putExtra("KEY_FROM_ONBOARDING", true));
        assertNotNull(Screens.fragment(home, HomeInstructionDialog.class));
        // The premium screen must be started, and the time it was shown is stored as a value above
        // 0.
        Screens.next(PremiumPlanActivity.class);
        assertTrue(prefs.getLong("LAST_TIME_SHOW_POPUP_PREMIUM", 0) > 0);
        // Its add-photo button closes it and opens the photo picker.
        Screens.fragment(home, HomeInstructionDialog.class).requireView().findViewById(R.id.vAddPhoto).performClick();
        Screens.idle();
        Screens.next(ImagePickerActivity.class);
        assertNull(Screens.fragment(home, HomeInstructionDialog.class));
    }

    @Test
    public void sharedImageOrUriLinkGoesToBackgroundRemovalBeforeAnyDialog() {
        // A project is cached, yet a shared image must go straight to background removal without
        // showing the restore dialog.
        cacheProject();
        Uri image = Uri.parse("content://media/external/images/media/7");
        HomeActivity home = start(new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, image));
        assertEquals(image, Screens.next(RemovingBackgroundActivity.class).getData());
        assertNull(Screens.fragment(home, DialogFragment.class));
        // The stream extra is removed from home's intent so the same image is not handled a second
        // time.
        assertFalse(home.getIntent().hasExtra(Intent.EXTRA_STREAM));
        Uri linked = Uri.parse("content://media/external/images/media/8");
        // The deep link carries the image URI encoded in its uri query parameter.
        home.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("valvotec://open?uri=" + Uri.encode(linked.toString()))));
        Screens.idle();
        assertEquals(linked, Screens.next(RemovingBackgroundActivity.class).getData());
    }
}
