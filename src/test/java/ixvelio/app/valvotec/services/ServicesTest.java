/*
 * Checks the app services that run on remote config: the splash start-up (fetch interval, user
 * properties, ad set-up, session count, stored ad rules), whether ads are on, the per-placement ad
 * rules, and the signed API token. Before puts one set of remote defaults into the shared
 * FirebaseRemoteConfig instance, and some tests replace single keys. After blanks every key and
 * clears the test purchases, so nothing carries into the next test. Services are taken from the
 * AdManager and AdConfigStore singletons or from Koin.
 */
package ixvelio.app.valvotec.services;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Looper;
import android.util.Base64;

import app.ads.fetch.AdConfigStore;
import app.ads.manager.AdManager;
import app.auth.JwtTokenProvider;
import app.config.RemoteConfigManager;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import io.jsonwebtoken.Claims;
import io.jsonwebtoken.Jwts;
import ixvelio.app.valvotec.repository.SubscriptionRepository;
import ixvelio.app.valvotec.screen.splash.SplashScreenActivity;
import token.AuthToken;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Remote config, user properties, the ad rules and their fetch, the API token. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    /**
     * Three placement rules: p_session is judged by the session count, p_time by one hour
     * (3,600,000 ms) since opening, and p_save by two saved images. Any other placement name has
     * no rule.
     */
    static final String RULES = "{\"p_session\":{\"number_session_free_ads\":2},"
            + "\"p_time\":{\"free_ads_time_ms\":3600000},\"p_save\":{\"number_save_free_ads\":2}}";
    private final Application app = RuntimeEnvironment.getApplication();
    private final Map<String, Object> remote = new HashMap<>();
    private final AdManager ads = AdManager.INSTANCE;
    private final FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();

    @Before
    public void remoteValues() {
        remote.put("VERSION_ENABLE_ADMOB", "2.4.2");
        remote.put("ADS_PLACEMENT_CONFIG", RULES);
        remote.put("CONFIG", "{\"fetch_interval_in_hours\":2,\"jwt_duration_in_minutes\":10}");
        remote.put("DYNAMIC_USER_PROPERTY_KEYS_CONFIG", "{\"keys\":[\"ab_group\",\"unset_key\"]}");
        remote.put("ab_group", "B");
        config.setDefaultsAsync(remote);
    }

    @After
    public void clearRemoteValues() {
        // Blanks every key set in Before, plus the API key some tests set, so the shared config
        // instance carries nothing forward.
        for (String key : remote.keySet()) remote.put(key, "");
        remote.put("KEY_API_KEY", "");
        config.setDefaultsAsync(remote);
        BillingClient.setTestPurchases(Collections.emptyList());
    }

    private SharedPreferences.Editor edit() {
        return app.getSharedPreferences("snap_edit", 0).edit();
    }

    @Test
    public void splashStartSetsUpConfigUserPropertiesAdsAndAdRules() throws Exception {
        Robolectric.buildActivity(SplashScreenActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        // At most 80 rounds of 250 ms on the main looper, about 20 seconds of looper time,
        // stopping once splash starts its next activity; the short real sleep lets background work
        // progress.
        for (int i = 0; i < 80 && shadowOf(app).getNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(250, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        // fetch_interval_in_hours of 2 becomes 2 × 3600 = 7200 seconds.
        assertEquals(7200L, config.getMinimumFetchIntervalInSeconds());
        String analytics = ShadowLog.getLogsForTag("Analytics").toString();
        assertTrue(analytics.contains("user property ads_enabled=true"));
        assertTrue(analytics.contains("user property ab_group=B"));
        // unset_key is listed but has no remote value, so no property is logged for it.
        assertFalse(analytics.contains("unset_key"));
        assertTrue(AdManager.INSTANCE.getInitialized());
        // One splash launch counts as one session.
        assertEquals(1L, app.getSharedPreferences("snap_edit", 0).getLong("SESSION_COUNTER", 0L));
        assertTrue(AdConfigStore.INSTANCE.storedJson().contains("number_session_free_ads"));
    }

    @Test
    public void adsAreOnUpToTheRemoteVersionUntilTheUserIsAdFree() throws Exception {
        assertTrue(RemoteConfigManager.INSTANCE.isAdsEnabled());
        // Remote version 2.4.2 from Before turns ads on, and 2.4.1 turns them off.
        config.setDefaultsAsync(Collections.singletonMap("VERSION_ENABLE_ADMOB", "2.4.1"));
        assertFalse(RemoteConfigManager.INSTANCE.isAdsEnabled());
        config.setDefaultsAsync(Collections.singletonMap("VERSION_ENABLE_ADMOB", "3.0"));
        // A yearly plan purchase makes the user ad-free even when the version would allow ads.
        BillingClient.setTestPurchases(Collections.singletonList(new Purchase(
                "{\"productId\":\"valvotec_premium_yearly\",\"purchaseToken\":\"t\",\"acknowledged\":true}", "")));
        SubscriptionRepository repository = KoinJavaComponent.get(SubscriptionRepository.class);
        // refreshPurchases is a suspend function; runBlocking waits for it before the checks.
        BuildersKt.runBlocking(Dispatchers.getUnconfined(), (scope, c) -> repository.refreshPurchases(c));
        assertFalse(RemoteConfigManager.INSTANCE.isAdsEnabled());
        // Being ad-free also blocks a placement that has no rule.
        assertFalse(ads.canShowAd("p_none"));
    }

    @Test
    public void canShowAdDecidesEachPlacementByItsRule() throws Exception {
        // Stores RULES so canShowAd has placement rules to read.
        BuildersKt.runBlocking(Dispatchers.getUnconfined(), (scope, c) -> AdConfigStore.INSTANCE.refresh((ixvelio.app.valvotec.ValvoTecApplication) app, c));
        assertTrue(ads.canShowAd("p_none"));
        edit().putLong("SESSION_COUNTER", 2).commit();
        // A session count of 2 is refused and 3 is allowed.
        assertFalse(ads.canShowAd("p_session"));
        edit().putLong("SESSION_COUNTER", 3).commit();
        assertTrue(ads.canShowAd("p_session"));
        edit().putLong("OPENED_APP_TIME", System.currentTimeMillis()).commit();
        // Opened just now is inside the hour; two hours ago (7,200,000 ms) is past it.
        assertFalse(ads.canShowAd("p_time"));
        edit().putLong("OPENED_APP_TIME", System.currentTimeMillis() - 7_200_000L).commit();
        assertTrue(ads.canShowAd("p_time"));
        edit().putInt("SAVED_IMAGE_COUNT", 1).commit();
        // One saved image is below the rule of two; two passes.
        assertFalse(ads.canShowAd("p_save"));
        edit().putInt("SAVED_IMAGE_COUNT", 2).commit();
        assertTrue(ads.canShowAd("p_save"));
        // An empty version turns ads off even for a placement with no rule.
        config.setDefaultsAsync(Collections.singletonMap("VERSION_ENABLE_ADMOB", ""));
        assertFalse(ads.canShowAd("p_none"));
    }

    @Test
    public void apiTokenIsSignedWithTheConfiguredKeyWithClaimsAndExpiry() {
        JwtTokenProvider provider = KoinJavaComponent.get(JwtTokenProvider.class);
        // With no KEY_API_KEY set, no token is made.
        assertNull(provider.createToken());
        byte[] key = "a test key of thirty-two bytes!!".getBytes();
        config.setDefaultsAsync(Collections.singletonMap("KEY_API_KEY", Base64.encodeToString(key, Base64.NO_WRAP)));
        long before = System.currentTimeMillis();
        AuthToken token = provider.createToken();
        // jwt_duration_in_minutes is 10, so the expiry lies between 600,000 ms after the time read
        // before and 600,000 ms after the time read now.
        assertTrue(token.expiresAt >= before + 10 * 60_000L && token.expiresAt <= System.currentTimeMillis() + 10 * 60_000L);
        // Parsing with the same key checks the signature; a different key would make the parse
        // throw.
        Claims claims = Jwts.parserBuilder().setSigningKey(key).build().parseClaimsJws(token.token).getBody();
        assertEquals("ignore", claims.getSubject());
        assertEquals("android", claims.get("platform"));
        assertEquals("2.4.2", claims.get("version"));
        // The exp claim holds whole seconds, so both sides are cut to seconds before comparing.
        assertEquals(token.expiresAt / 1000, claims.getExpiration().getTime() / 1000);
    }

    @Test
    public void aLaterTokenExpiresItsDurationAfterItWasMade() throws Exception {
        JwtTokenProvider provider = KoinJavaComponent.get(JwtTokenProvider.class);
        config.setDefaultsAsync(Collections.singletonMap("KEY_API_KEY", Base64.encodeToString(new byte[32], Base64.NO_WRAP)));
        AuthToken first = provider.createToken();
        // The pause makes the second token's creation time, and so its expiry, strictly later.
        Thread.sleep(50);
        long later = System.currentTimeMillis();
        AuthToken second = provider.createToken();
        // Expiry counts from when each token is made, not from the first token.
        assertTrue(second.expiresAt >= later + 10 * 60_000L && second.expiresAt <= System.currentTimeMillis() + 10 * 60_000L);
        assertTrue(second.expiresAt > first.expiresAt);
    }
}
