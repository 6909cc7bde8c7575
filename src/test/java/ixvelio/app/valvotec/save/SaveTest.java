/*
 * Tests saving from the layer editor into TestMediaStore: a save into a full store that fails, a
 * save that works and opens the saved-image popup, and the gate shown once the free saves are used
 * up. The ads helper rewrites the remote config defaults and resets AdManager's lazily read
 * placement rules, so each test sees its own ad settings. adsOff turns ads off again after every
 * test. SAVED_IMAGE_COUNT in the shared preferences links the tests to the gate: with two free
 * saves, a stored count of one lets exactly one more save through.
 */
package ixvelio.app.valvotec.save;

import static org.junit.Assert.*;
import static ixvelio.app.valvotec.insert.Editor.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import app.valvotec.lambda.SupplierLambda;
import androidx.fragment.app.DialogFragment;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.*;
import app.ads.manager.AdManager;
import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.dialog.SaveImageActivity;
import ixvelio.app.valvotec.insert.*;
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity;
import ixvelio.app.valvotec.screen.premium.PremiumPlanActivity;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SaveTest {
    /**
     * The same preferences file the app keeps SAVED_IMAGE_COUNT in.
     */
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("snap_edit", 0);

    /** Ads on (two free editor saves) or off, the app's default. */
    private static void ads(String version) throws Exception {
        Map<String, Object> remote = new HashMap<>();
        remote.put("VERSION_ENABLE_ADMOB", version);
        // An empty version turns ads off and leaves no placement rules; any other version gives
        // the editor placement two free saves.
        remote.put("ADS_PLACEMENT_CONFIG", version.isEmpty() ? "" : "{\"layer_editor\":{\"number_save_free_ads\":2}}");
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(remote);
        // AdManager reads its rules once; other tests may have read theirs.
        Object rules = field(AdManager.class, "adConfigs$delegate", null, null);
        // Restoring the initializer and marking the value uninitialized makes the next read of the
        // rules run again against the new remote defaults.
        field(rules.getClass(), "initializer", rules, SupplierLambda.AD_PLACEMENT_CONFIG);
        field(rules.getClass(), "_value", rules, kotlin.UNINITIALIZED_VALUE.INSTANCE);
    }

    /**
     * Makes the declared field accessible and writes the value first when it is not null. Null
     * means read only, so this helper cannot set a field to null.
     */
    private static Object field(Class<?> type, String name, Object owner, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        if (value != null) field.set(owner, value);
        return field.get(owner);
    }

    @After
    public void adsOff() throws Exception {
        ads("");
    }

    @Test
    public void saveWritesDesignToGalleryAndPopupShowsAndSharesIt() throws Exception {
        ads("");
        TestMediaStore media = TestMediaStore.install();
        LayerEditorActivity editor = open(1080, 1350);
        addStockLayer(editor);
        // A full store: the entry is removed and no save is reported.
        media.full = true;
        click(editor.findViewById(R.id.save));
        // A pending row is still being written, so waiting for a row that is not pending means the
        // failed save has finished.
        until(() -> media.rows.size() == 1 && !Boolean.TRUE.equals(media.rows.get(0).getAsBoolean("is_pending")));
        // The failed save empties the row it created, and the saved count stays at 0.
        assertEquals(0, media.rows.get(0).size());
        assertEquals(0, prefs.getInt("SAVED_IMAGE_COUNT", 0));
        media.full = false;
        click(editor.findViewById(R.id.save));
        until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent popup = next();
        assertEquals(SaveImageActivity.class.getName(), popup.getComponent().getClassName());
        // The working save is row 1, because the emptied row 0 stays in the list.
        assertEquals("Pictures/ValvoTec", media.rows.get(1).getAsString("relative_path"));
        assertEquals(1, prefs.getInt("SAVED_IMAGE_COUNT", 0));
        assertTrue(ShadowLog.getLogsForTag("Analytics").toString().contains("TEMPLATE_EDITOR_CLICK_SAVE Bundle[{}]"));
        // Read back through the gallery: the template's size.
        Uri saved = popup.<SaveImageActivity.SaveData>getParcelableExtra("save_data").getSaveImageResult().getSavedUri();
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // Decodes only the image size, not its pixels.
        bounds.inJustDecodeBounds = true;
        try (InputStream in = editor.getContentResolver().openInputStream(saved)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        // Packs both sides into one number, so one assert checks width and height; 1080x1350 gives
        // 10801350.
        assertEquals(1080 * 10000 + 1350, bounds.outWidth * 10000 + bounds.outHeight);
        // Saved as it stands: back leaves the editor without asking to discard.
        editor.resetToMainMenu();
        click(editor.findViewById(R.id.back));
        assertTrue(editor.isFinishing());

        SaveImageActivity shown = Robolectric.buildActivity(SaveImageActivity.class, popup).setup().get();
        SaveImageActivity.SaveData data = popup.getParcelableExtra("save_data");
        // The launch event carries the image and session ids taken from the popup's data.
        assertTrue(ShadowLog.getLogsForTag("Analytics").toString().contains("POPUP_SAVED_IMAGE_LAUNCH Bundle[{image_id=" + data.getImageId() + ", session_id=" + data.getSessionId() + "}]"));
        String size = ((TextView) shown.findViewById(R.id.size)).getText().toString();
        assertTrue(size, size.startsWith("1080x1350"));
        shown.findViewById(R.id.share).performClick();
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share chooser wraps an intent whose stream is the same gallery Uri the popup
        // received.
        assertEquals(saved, chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM));
        // Not premium: the banner offers the plans.
        shown.findViewById(R.id.banner).performClick();
        assertEquals(PremiumPlanActivity.class.getName(), next().getComponent().getClassName());
        shown.findViewById(R.id.close).performClick();
        assertTrue(shown.isFinishing());
    }

    @Test
    public void secondFreeSaveGoesThroughThenGateOffersPremiumAndNoAd() throws Exception {
        ads("2.4.2");
        TestMediaStore media = TestMediaStore.install();
        // One save is already counted, so with two free saves the next save is the last free one.
        prefs.edit().putInt("SAVED_IMAGE_COUNT", 1).commit();
        LayerEditorActivity editor = open(1080, 1080);
        click(editor.findViewById(R.id.save));
        // A count of 2 shows this save went through and was counted.
        until(() -> media.rows.size() == 1 && prefs.getInt("SAVED_IMAGE_COUNT", 0) == 2);

        // The negative button asks for an ad; none is ready, so a toast reports it.
        gate(editor).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle(500);
        assertEquals(editor.getString(R.string.download_gate_no_ad), ShadowToast.getTextOfLatestToast());
        // No interstitial was ready, so one is loaded for later and the save stays gated.
        assertTrue(org.robolectric.shadows.ShadowLog.getLogsForTag("IronSource").stream().anyMatch(l -> l.msg.equals("loadInterstitial")));
        gate(editor).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(500);
        assertEquals(PremiumPlanActivity.class.getName(), next().getComponent().getClassName());
        // Only the free save reached the store; neither gated press wrote a row.
        assertEquals(1, media.rows.size());
    }

    /**
     * Each call presses save again, which shows the gate once the free saves are used, and returns
     * the dialog of the fragment tagged SimpleDownloadImageFragment.
     */
    private static AlertDialog gate(LayerEditorActivity editor) throws Exception {
        click(editor.findViewById(R.id.save));
        return (AlertDialog) ((DialogFragment) editor.getSupportFragmentManager()
                .findFragmentByTag("SimpleDownloadImageFragment")).requireDialog();
    }
}
