/*
 * Opens the premium plan screen in Robolectric with a source string and checks what it shows,
 * selects and logs; analytics are read from the Analytics log tag. The test purchases set on
 * BillingClient and the remote-config default for VERSION_ENABLE_ADMOB are static state shared
 * across tests, so clearPurchases resets both after each test. settle() gives the main looper and
 * background work time before any assertion.
 */
package ixvelio.app.valvotec.premium;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.config.RemoteConfigManager;
import app.dialog.MessageDialog;
import app.premium.PlanAdapter;
import cache.CacheStore;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.screen.premium.PremiumPlanActivity;
import ixvelio.app.valvotec.util.PremiumChecks;
import ixvelio.app.valvotec.util.SavedImageCheck;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The premium screen over the billing stand-in: plans, subscribe, and a test-set purchase. */
@RunWith(RobolectricTestRunner.class)
public class PremiumTest {
    @After
    public void clearPurchases() {
        BillingClient.setTestPurchases(Collections.emptyList());
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("VERSION_ENABLE_ADMOB", ""));
    }

    static void settle() throws InterruptedException {
        // Twenty rounds of 250 ms looper time plus a 20 ms real sleep, five seconds of looper time
        // in all, so work finished on other threads can post back between rounds.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(250, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    /**
     * The source goes into the launch intent through CacheStore.createIntent and reappears in the
     * launch analytics event; setup() brings the activity to resumed before settling.
     */
    private PremiumPlanActivity open(String source) throws Exception {
        PremiumPlanActivity activity = Robolectric.buildActivity(PremiumPlanActivity.class,
                CacheStore.createIntent(RuntimeEnvironment.getApplication(), source)).setup().get();
        settle();
        return activity;
    }

    private static String shownDialogTitle(PremiumPlanActivity activity) {
        // Title of the first MessageDialog fragment present, or null when none is shown.
        return activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MessageDialog)
                .map(f -> ((MessageDialog) f).title).findFirst().orElse(null);
    }

    @Test
    public void opensWithStandInPlansPricesAndBestPlanPreselected() throws Exception {
        PremiumPlanActivity activity = open("select_template_pro_icon");
        assertTrue(ShadowLog.getLogsForTag("Analytics").toString().contains("PREMIUM_PLAN_LAUNCH Bundle[{source=select_template_pro_icon}]"));
        RecyclerView list = activity.binding.rvSubscription;
        PlanAdapter adapter = (PlanAdapter) list.getAdapter();
        // The app's default plans; yearly is the best
        assertEquals(3, adapter.getItemCount());
        // Measuring and laying the list out by hand creates its rows as children, so getChildAt
        // can reach them.
        list.measure(1080, 4000);
        list.layout(0, 0, 1080, 4000);
        // The first row is the weekly plan, as the tap below confirms, and its text carries the
        // $1.99 price.
        assertTrue(((TextView) list.getChildAt(0)).getText().toString().contains("$1.99"));
        assertEquals("valvotec_premium_yearly", adapter.selectedProduct.getProductId());
        // A tap selects another plan: it is logged and the prompt and button follow it.
        list.getChildAt(0).performClick();
        assertEquals("valvotec_premium_weekly", adapter.selectedProduct.getProductId());
        assertTrue(ShadowLog.getLogsForTag("Analytics").toString().contains("PREMIUM_PLAN_SELECT_PRODUCT Bundle[{product_id=valvotec_premium_weekly}]"));
        // With weekly selected, the guideline and button show the cancel-anytime prompt and the
        // subscribe label.
        assertEquals(activity.getString(R.string.premium_plan_prompt_cancel_anytime), activity.binding.tvPurchaseGuideline.getText().toString());
        assertEquals(activity.getString(R.string.premium_plan_subscribe_button), activity.binding.btnSubscribe.getText().toString());
    }

    @Test
    public void subscribingAsAUserEndsUnpaidWithTheFailedDialog() throws Exception {
        // Nothing is bought here, so the flow ends in the failed dialog: the popup event names the
        // preselected yearly plan, while the plan event carries response code 1 and an empty
        // product id.
        PremiumPlanActivity activity = open("home_pro_badge");
        activity.binding.btnSubscribe.performClick();
        settle();
        assertEquals(activity.getString(R.string.popup_purchase_failed_title), shownDialogTitle(activity));
        String analytics = ShadowLog.getLogsForTag("Analytics").toString();
        assertTrue(analytics.contains("POPUP_PURCHASED_FAILED Bundle[{product_id=valvotec_premium_yearly}]"));
        assertTrue(analytics.contains("PREMIUM_PLAN_PURCHASED_FAILED Bundle[{response_code=1, product_id=}]"));
        assertFalse(PremiumChecks.isPremiumUser());
    }

    @Test
    public void testSetPurchaseIsAcknowledgedAndUnlocksPremium() throws Exception {
        // The purchase JSON names the first premium plan from remote config with purchaseState 1
        // and acknowledged false, and has an empty signature.
        Purchase purchase = new Purchase("{\"productId\":\"" + RemoteConfigManager.getPremiumPlans().get(0).getProductId()
                + "\",\"purchaseToken\":\"tok\",\"purchaseState\":1,\"acknowledged\":false}", "");
        BillingClient.setTestPurchases(Collections.singletonList(purchase));
        // The ad version default is set so that ads start enabled, which lets the test show that
        // premium turns them off.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("VERSION_ENABLE_ADMOB", "9.9.9"));
        assertTrue(RemoteConfigManager.INSTANCE.isAdsEnabled());
        // Opening the screen alone picks up the test purchase: it is acknowledged, makes the user
        // premium, shows the success dialog and logs both success events with its product id.
        PremiumPlanActivity activity = open("setting_premium_plan");
        assertTrue(purchase.isAcknowledged());
        assertTrue(PremiumChecks.isPremiumUser());
        assertEquals(activity.getString(R.string.popup_purchase_success_title), shownDialogTitle(activity));
        String analytics = ShadowLog.getLogsForTag("Analytics").toString(), bought = " Bundle[{product_id=" + purchase.getProducts().get(0) + "}]";
        assertTrue(analytics.contains("POPUP_PURCHASED_SUCCESSFULLY" + bought) && analytics.contains("PREMIUM_PLAN_PURCHASED_SUCCESS" + bought));
        // The activity reports RESULT_OK, ads are then off, and the SavedImageCheck body, run
        // directly through invokeSuspend, returns true.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertFalse(RemoteConfigManager.INSTANCE.isAdsEnabled());
        assertTrue((Boolean) new SavedImageCheck(null).invokeSuspend(kotlin.Unit.INSTANCE));
    }
}
