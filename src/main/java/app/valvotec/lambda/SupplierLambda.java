package app.valvotec.lambda;

import app.ads.fetch.AdConfigStore;
import app.config.RemoteConfigManager;
import app.editor.menu.ControllerFactory;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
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


/**
 * The app's shared no-argument lambdas, one instance a use; kind selects what invoke returns.
 */
public final class SupplierLambda extends Lambda implements Function0 {
    /** The editor's leave-dialog cancel: nothing more to do. */
    public static final Function0<Unit> ON_LEAVE_CANCEL = new SupplierLambda(0);
    /** Run when the bottom panel reaches its new height: nothing more to do. */
    public static final Function0<Unit> ON_BACKGROUND_SHEET_HEIGHT = new SupplierLambda(1);
    public static final Function0<Unit> ON_IMAGE_SHEET_HEIGHT = new SupplierLambda(2);
    public static final Function0<Unit> ON_SNAP_HEIGHT = new SupplierLambda(5);
    /** The colour rows of the background and image menus. */
    public static final SupplierLambda BACKGROUND_COLOR_CONTROLLER = new SupplierLambda(3);
    public static final SupplierLambda IMAGE_COLOR_CONTROLLER = new SupplierLambda(4);
    /** The main menu's layer list. */
    public static final SupplierLambda LAYER_LIST_CONTROLLER = new SupplierLambda(6);
    /**
     * Remote config values, each read once: the remote JSON, or the app's default when it is
     * missing or not valid.
     */
    public static final SupplierLambda AD_PLACEMENT_CONFIG = new SupplierLambda(12);
    public static final SupplierLambda USER_PROPERTY_CONFIG = new SupplierLambda(13);
    public static final SupplierLambda ADS_KEY_CONFIG = new SupplierLambda(14);
    public static final SupplierLambda EDITOR_CONFIG = new SupplierLambda(15);
    public static final SupplierLambda HOME_CONFIG = new SupplierLambda(16);
    public static final SupplierLambda PREMIUM_PLANS = new SupplierLambda(17);
    public static final SupplierLambda ADS_CONFIG = new SupplierLambda(18);
    public static final SupplierLambda SUBSCRIPTION_CONFIG = new SupplierLambda(19);
    /** Library residue: the array factory of a two-flow combine (kind 11, like any other unlisted kind, gives Unit). */
    public static final SupplierLambda COMBINE_ARRAY_FACTORY = new SupplierLambda(11);
    /** The template optimizer's "Optimize Images" click: nothing more to do. */
    public static final SupplierLambda ON_OPTIMIZE_CLICK = new SupplierLambda(20);
    /** The scope of the developer screens' image jobs. */
    public static final SupplierLambda IMAGE_JOB_SCOPE = new SupplierLambda(22);

    public final int kind;

    public SupplierLambda(int kind) {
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
        T value = RemoteConfigManager.INSTANCE.readConfig(type, FirebaseRemoteConfig.getInstance().getString(key));
        return value != null ? value : defaultValue;
    }

    private static Object remoteJson(String key, Type type, Object defaultValue) {
        Object value = json(FirebaseRemoteConfig.getInstance().getString(key), type);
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
