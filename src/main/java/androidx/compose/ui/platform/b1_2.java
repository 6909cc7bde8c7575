package androidx.compose.ui.platform;

import app.ads.fetch.AdConfigStore;
import app.config.RemoteConfigManager;
import app.editor.menu.ControllerFactory;

import com.google.gson.reflect.TypeToken;

import ixvelio.app.valvotec.data.AdPlacementConfig;
import ixvelio.app.valvotec.data.AdsKeyConfig;
import ixvelio.app.valvotec.data.EditorConfig;
import ixvelio.app.valvotec.data.HomeConfig;
import ixvelio.app.valvotec.data.PremiumPlan;
import ixvelio.app.valvotec.data.SubscriptionConfig;
import ixvelio.app.valvotec.data.UserPropertyConfig;

import ixvelio.app.valvotec.screen.editor.main.menu.main.EditorMainMenuEpoxyController;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import json.TemplateJsonSerializer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import remote.RemoteConfigKt;

/**
 * The app's shared no-argument lambdas. Each instance is named by a letter, and its kind is that
 * letter's place in the alphabet (A 0, B 1, ...).
 */
public final class b1_2 extends Lambda implements Function0 {
    /** The editor's leave-dialog cancel: nothing more to do. */
    public static final Function0<Unit> A = new b1_2(0);
    /** Run when the bottom panel reaches its new height: nothing more to do. */
    public static final Function0<Unit> B = new b1_2(1);
    public static final Function0<Unit> C = new b1_2(2);
    public static final Function0<Unit> F = new b1_2(5);
    /** The colour rows of the background (D) and image (E) menus. */
    public static final b1_2 D = new b1_2(3);
    public static final b1_2 E = new b1_2(4);
    /** The main menu's layer list. */
    public static final b1_2 G = new b1_2(6);
    /**
     * Remote config values, each read once: the remote JSON, or the app's default when it is
     * missing or not valid. m: ad rules by placement; n: user-property keys; o: ads SDK key;
     * p: editor timings; q: home settings; r: premium plans; s: ads config; t: subscription settings.
     */
    public static final b1_2 m = new b1_2(12);
    public static final b1_2 n = new b1_2(13);
    public static final b1_2 o = new b1_2(14);
    public static final b1_2 p = new b1_2(15);
    public static final b1_2 q = new b1_2(16);
    public static final b1_2 r = new b1_2(17);
    public static final b1_2 s = new b1_2(18);
    public static final b1_2 t = new b1_2(19);
    /** Library residue: the array factory of a two-flow combine (kind 11, like any other unlisted kind, gives Unit). */
    public static final b1_2 l = new b1_2(11);
    /** The template optimizer's "Optimize Images" click: nothing more to do. */
    public static final b1_2 u = new b1_2(20);
    /** The scope of the developer screens' image jobs. */
    public static final b1_2 w = new b1_2(22);

    public final int kind;

    public b1_2(int kind) {
        super(0);
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 3:
                return ControllerFactory.instanceOne.createColorController();
            case 4:
                return ControllerFactory.instanceTwo.createColorController();
            case 6:
                return new EditorMainMenuEpoxyController();
            case 12:
                // The rules the ads-config server sent, else those in remote config.
                Type rules = new TypeToken<Map<String, AdPlacementConfig>>() {}.getType();
                String stored = AdConfigStore.INSTANCE.storedJson();
                Object fetched = stored != null ? json(stored, rules) : null;
                return fetched != null ? fetched : remoteJson("ADS_PLACEMENT_CONFIG", rules, Collections.emptyMap());
            case 13:
                return remoteConfig(UserPropertyConfig.class, "DYNAMIC_USER_PROPERTY_KEYS_CONFIG", new UserPropertyConfig());
            case 14:
                return remoteConfig(AdsKeyConfig.class, "ADS_KEY_CONFIG", new AdsKeyConfig());
            case 15:
                return remoteConfig(EditorConfig.class, "EDITOR_CONFIG", new EditorConfig());
            case 16:
                return remoteConfig(HomeConfig.class, "HOME_CONFIG", new HomeConfig());
            case 17:
                return remoteJson("PREMIUM_PLANS", new TypeToken<List<PremiumPlan>>() {}.getType(), Arrays.asList(
                        new PremiumPlan("valvotec_premium_weekly", false),
                        new PremiumPlan("valvotec_premium_yearly", true),
                        new PremiumPlan("valvotec_premium_monthly", false)));
            case 18:
                return remoteConfig(AdsKeyConfig.class, "ADS_CONFIG", new AdsKeyConfig());
            case 19:
                return remoteConfig(SubscriptionConfig.class, "SUBSCRIPTION_CONFIG", new SubscriptionConfig());
            case 22:
                return kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO().plus(kotlinx.coroutines.SupervisorKt.SupervisorJob(null)));
            default:
                return Unit.INSTANCE;
        }
    }

    private static <T> T remoteConfig(Class<T> type, String key, T defaultValue) {
        T value = RemoteConfigManager.INSTANCE.readConfig(type, RemoteConfigKt.firebaseRemoteConfig().getString(key));
        return value != null ? value : defaultValue;
    }

    private static Object remoteJson(String key, Type type, Object defaultValue) {
        Object value = json(RemoteConfigKt.firebaseRemoteConfig().getString(key), type);
        return value != null ? value : defaultValue;
    }

    private static Object json(String text, Type type) {
        try {
            return new TemplateJsonSerializer().fromJsonWithType(text, type);
        } catch (Exception e) {
            return null;
        }
    }
}
