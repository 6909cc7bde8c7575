package app.valvotec.di;

import android.text.TextUtils;
import android.view.View;

import androidx.savedstate.SavedStateRegistryOwner;

import json.TemplateJsonSerializer;

import app.insertlayer.ImageInsertViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;

import gl.LayerItem;
import gl.LayerNode;
import gl.LayerState;

import java.io.File;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;
import java.util.HashSet;
import java.util.List;

import home.HomeViewModel;
import home.TemplateViewModel;

import li.AuthState;
import li.Preferences;
import li.UserSession;

import kotlin.jvm.internal.Lambda;

import app.auth.AdApiService;
import app.auth.AuthSettings;
import app.auth.JwtTokenProvider;
import app.auth.SessionStore;
import app.auth.TokenStore;

import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.repository.SubscriptionRepository;
import ixvelio.app.valvotec.screen.removebg.crop.CropViewModel;

import app.config.AdsConfig;
import app.config.EditorConfig;
import app.config.FileStorage;
import app.config.MediaSaver;
import app.config.RemoteConfigManager;
import app.config.SyncConfig;
import app.config.TextConfig;

import vf.j_2;

import app.editor.layer.EditorStateHolder;
import app.editor.layer.TemplateRepository;

import zi.v_2;

import app.editor.support.SupportHost;

// One-argument lambdas merged into a single class; "kind" selects the body.
public final class LambdaModuleProvider extends Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * Each constant is one shared instance. The number passed in is its kind, which alone decides
     * what invoke does with the argument.
     */
    public static final LambdaModuleProvider savedStateOwnerGetter = new LambdaModuleProvider(0);
    public static final LambdaModuleProvider layoutHeightGetter = new LambdaModuleProvider(1);
    public static final LambdaModuleProvider firstItemMapper = new LambdaModuleProvider(2);
    public static final LambdaModuleProvider iteratorProvider = new LambdaModuleProvider(3);
    public static final LambdaModuleProvider ITERATOR = new LambdaModuleProvider(4);
    public static final LambdaModuleProvider IDENTITY = new LambdaModuleProvider(5);
    public static final LambdaModuleProvider NULL_CHECK = new LambdaModuleProvider(6);
    public static final LambdaModuleProvider STRING_LINE = new LambdaModuleProvider(7);
    public static final LambdaModuleProvider CAST_ELEMENT = new LambdaModuleProvider(8);
    public static final LambdaModuleProvider CAST_TEXT = new LambdaModuleProvider(9);
    public static final LambdaModuleProvider PASSTHROUGH = new LambdaModuleProvider(10);
    public static final LambdaModuleProvider ENTRY_KEY = new LambdaModuleProvider(12);
    public static final LambdaModuleProvider BITMAP_ENTRY = new LambdaModuleProvider(13);
    public static final LambdaModuleProvider MODULE_A = new LambdaModuleProvider(14);
    public static final LambdaModuleProvider MODULE_B = new LambdaModuleProvider(15);
    public static final LambdaModuleProvider MODULE_C = new LambdaModuleProvider(16);
    public static final LambdaModuleProvider MODULE_D = new LambdaModuleProvider(17);
    public static final LambdaModuleProvider MODULE_E = new LambdaModuleProvider(18);
    public static final LambdaModuleProvider MODULE_F = new LambdaModuleProvider(19);
    public static final LambdaModuleProvider DIGITS_IN_RANGE = new LambdaModuleProvider(20);
    public static final LambdaModuleProvider IS_LAYER = new LambdaModuleProvider(21);
    public static final LambdaModuleProvider VISIBLE = new LambdaModuleProvider(22);
    public static final LambdaModuleProvider IS_LAYER_ALT = new LambdaModuleProvider(23);
    public static final LambdaModuleProvider DEFAULT_ACTION = new LambdaModuleProvider(24);

    /**
     * Picks the branch in invoke, matches, layoutHeight and registerModules. Kinds 0 to 23 have
     * their own case in invoke. Kind 24, and any value with no case, falls into the LayerState
     * branch.
     */
    public final int kind;

    public LambdaModuleProvider(int kind) {
        super(1);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0: {
                // Yields null both when the view has no tag under this id and when the tag is of
                // another type.
                View view = (View) arg;
                Intrinsics.checkNotNullParameter(view, "view");
                Object tag = view.getTag(R.id.view_tree_saved_state_registry_owner);
                return tag instanceof SavedStateRegistryOwner ? (SavedStateRegistryOwner) tag : null;
            }
            case 1:
                return layoutHeight((j_2) arg);
            case 2: {
                // values.get(0) throws IndexOutOfBoundsException on an empty list. The first
                // element must be an Integer, and a null element passes the cast unchanged.
                List values = (List) arg;
                Intrinsics.checkNotNullParameter(values, "it");
                return new k8.Wrapper((Integer) values.get(0));
            }
            // Shares layoutHeight with kind 1, but for this kind the result is always
            // Float.MAX_VALUE, whatever the layout info holds.
            case 3:
                return layoutHeight((j_2) arg);
            case 4: {
                zh.i_2 items = (zh.i_2) arg;
                Intrinsics.checkNotNullParameter(items, "it");
                return items.iterator();
            }
            case 5:
                return arg;
            case 6:
                return (Object) matches(arg);
            case 7: {
                String line = (String) arg;
                Intrinsics.checkNotNullParameter(line, "line");
                return line;
            }
            case 8: {
                CoroutineContext.Element item = (CoroutineContext.Element) arg;
                // Kinds 8 and 9 map an element of a different type to null instead of throwing, so
                // a mixed sequence can be narrowed to one type.
                CoroutineDispatcher result = item instanceof CoroutineDispatcher ? (CoroutineDispatcher) item : null;
                return result;
            }
            case 9: {
                CoroutineContext.Element item = (CoroutineContext.Element) arg;
                ExecutorCoroutineDispatcher result = item instanceof ExecutorCoroutineDispatcher ? (ExecutorCoroutineDispatcher) item : null;
                return result;
            }
            case 10:
                return arg;
            // None of the constants above uses kind 11. It accepts a Throwable and always returns
            // null.
            case 11: {
                Throwable error = (Throwable) arg;
                return null;
            }
            case 12: {
                aj.c_2 entry = (aj.c_2) arg;
                Intrinsics.checkNotNullParameter(entry, "entry");
                v_2 name = aj.b_2.c;
                return jc.e_2.o(entry.a);
            }
            case 13: {
                yh.b_2 type = (yh.b_2) arg;
                Intrinsics.checkNotNullParameter(type, "it");
                return xj.a_2.a(type);
            }
            case 14:
                registerModules((sj.a_2) arg);
                return kotlin.Unit.INSTANCE;
            case 15:
                registerModules((sj.a_2) arg);
                return kotlin.Unit.INSTANCE;
            case 16:
                registerModules((sj.a_2) arg);
                return kotlin.Unit.INSTANCE;
            case 17:
                registerModules((sj.a_2) arg);
                return kotlin.Unit.INSTANCE;
            case 18:
                registerModules((sj.a_2) arg);
                return kotlin.Unit.INSTANCE;
            case 19:
                registerModules((sj.a_2) arg);
                return kotlin.Unit.INSTANCE;
            case 20: {
                String input = (String) arg;
                Intrinsics.checkNotNullParameter(input, "it");
                boolean result;
                // The length check must stay first: TextUtils.isDigitsOnly returns true for an
                // empty string, so without it "" would be handed to the parse. A sign, space or
                // decimal point fails isDigitsOnly and gives false without any parse.
                if (!(input.length() == 0) && TextUtils.isDigitsOnly(input)) {
                    try {
                        int value = Integer.parseInt(input);
                        // The lower bound is inclusive and the upper exclusive: "100" and "4032"
                        // give true, while "99" and "4033" give false.
                        result = 100 <= value && value < 4033;
                    } catch (NumberFormatException e) {
                        // Too many digits for an int, so far above the upper bound.
                        result = false;
                    }
                } else {
                    result = false;
                }
                return result;
            }
            case 21:
                return (Object) matches(arg);
            case 22: {
                View view = (View) arg;
                Intrinsics.checkNotNullParameter(view, "it");
                // 0 is View.VISIBLE, so both INVISIBLE and GONE give false.
                return view.getVisibility() == 0;
            }
            case 23:
                return (Object) matches(arg);
            // This branch serves kind 24 and any kind with no case above. The argument must be a
            // LayerState or the cast throws ClassCastException. Nothing is done with it beyond the
            // check, and the shared kotlin.Unit.INSTANCE is returned.
            default:
                Intrinsics.checkNotNullParameter((LayerState) arg, "it");
                return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Kind 6 tests for null and kind 21 for LayerItem. Every other kind tests for LayerNode, which
     * is what kind 23 relies on. A new kind that calls this needs its own branch here, or it
     * silently becomes a LayerNode test.
     */
    public final Boolean matches(Object value) {
        return kind == 6 ? value == null : kind == 21 ? value instanceof LayerItem : value instanceof LayerNode;
    }

    /**
     * Kind 1 returns e() widened to float. Any other kind, which from invoke means kind 3, checks
     * the argument and then always returns Float.MAX_VALUE.
     */
    public final Float layoutHeight(j_2 layoutInfo) {
        if (kind == 1) {
            Intrinsics.checkNotNullParameter(layoutInfo, "layoutInfo");
            return (float) layoutInfo.e() - 0;
        }
        Intrinsics.checkNotNullParameter(layoutInfo, "it");
        return Float.MAX_VALUE;
    }

    /**
     * Kinds 14 to 19 each fill the given module with their own set of definitions, all under the
     * one scope vj.a_2.e. Definitions built with a last argument of 2 go through f6.c_2.p. Those
     * built with 1 are wrapped in qj.c_2, added with module.a, and also put into module.c when the
     * module's flag is set.
     */
    public final void registerModules(sj.a_2 module) {
        uj.a_2 scope = vj.a_2.e;
        switch (kind) {
            case 14:
                Intrinsics.checkNotNullParameter(module, "$this$module");
                hh.Binder key = hh.Binder.CLIENT;
                f6.c_2.p(
                        new oj.a_2(scope, Reflection.getOrCreateKotlinClass(qk.Client.class), key, 2),
                        module);
                break;
            case 15:
                Intrinsics.checkNotNullParameter(module, "$this$module");
                hh.Binder file = hh.Binder.FILE;
                f6.c_2.p(
                        new oj.a_2(scope, Reflection.getOrCreateKotlinClass(File.class), file, 2),
                        module);
                hh.Binder auth = hh.Binder.AUTH_STATE;
                f6.c_2.p(
                        new oj.a_2(scope, Reflection.getOrCreateKotlinClass(AuthState.class), auth, 2),
                        module);
                hh.Binder resource = hh.Binder.RESOURCE;
                f6.c_2.p(
                        new oj.a_2(scope, Reflection.getOrCreateKotlinClass(yi.Resource.class), resource, 2),
                        module);
                hh.Binder jwt = hh.Binder.JWT;
                f6.c_2.p(
                        new oj.a_2(scope, Reflection.getOrCreateKotlinClass(JwtTokenProvider.class), jwt, 2),
                        module);
                hh.Binder session = hh.Binder.SESSION_STORE;
                f6.c_2.p(
                        new oj.a_2(scope, Reflection.getOrCreateKotlinClass(SessionStore.class), session, 2),
                        module);
                hh.Binder token = hh.Binder.TOKEN_STORE;
                f6.c_2.p(
                        new oj.a_2(scope, Reflection.getOrCreateKotlinClass(TokenStore.class), token, 2),
                        module);
                hh.Binder settings = hh.Binder.AUTH_SETTINGS;
                f6.c_2.p(
                        new oj.a_2(scope, Reflection.getOrCreateKotlinClass(AuthSettings.class), settings, 2),
                        module);
                hh.Binder analytics = hh.Binder.ANALYTICS;
                f6.c_2.p(
                        new oj.a_2(scope, Reflection.getOrCreateKotlinClass(o7.Analytics.class), analytics, 2),
                        module);
                hh.Binder userSession = hh.Binder.USER_SESSION;
                f6.c_2.p(
                        new oj.a_2(scope, Reflection.getOrCreateKotlinClass(UserSession.class), userSession, 2),
                        module);
                hh.Binder preferences = hh.Binder.PREFERENCES;
                f6.c_2.p(
                        new oj.a_2(scope, Reflection.getOrCreateKotlinClass(Preferences.class), preferences, 2),
                        module);
                hh.Binder logger = hh.Binder.LOGGER;
                f6.c_2.p(
                        new oj.a_2(scope, Reflection.getOrCreateKotlinClass(f5.Logger.class), logger, 2),
                        module);
                break;
            case 16: {
                Intrinsics.checkNotNullParameter(module, "$this$module");
                hh.Binder json = hh.Binder.TEMPLATE_JSON;
                f6.c_2.p(
                        new oj.a_2(scope, Reflection.getOrCreateKotlinClass(TemplateJsonSerializer.class), json, 2),
                        module);
                hh.Binder util = hh.Binder.UTIL;
                f6.c_2.p(
                        new oj.a_2(scope, Reflection.getOrCreateKotlinClass(ak.Util.class), util, 2),
                        module);
                // Single definitions are registered, and also kept as eager instances when the module creates them at start.
                hh.Binder host = hh.Binder.SUPPORT_HOST;
                oj.a_2 hostDefinition = new oj.a_2(scope, Reflection.getOrCreateKotlinClass(SupportHost.class), host, 1);
                qj.c_2 hostFactory = new qj.c_2(hostDefinition);
                module.a(hostFactory);
                // The set and the flag are read once here, after the first factory is added, and
                // reused for the second definition of this case.
                HashSet eagerInstances = module.c;
                boolean createdAtStart = module.a;
                if (createdAtStart) {
                    eagerInstances.add(hostFactory);
                }
                hh.Binder flag = hh.Binder.FLAG;
                oj.a_2 flagDefinition = new oj.a_2(scope, Reflection.getOrCreateKotlinClass(nf.Flag.class), flag, 1);
                qj.c_2 flagFactory = new qj.c_2(flagDefinition);
                module.a(flagFactory);
                if (createdAtStart) {
                    eagerInstances.add(flagFactory);
                }
                break;
            }
            case 17: {
                Intrinsics.checkNotNullParameter(module, "$this$module");
                hh.Binder saver = hh.Binder.MEDIA_SAVER;
                oj.a_2 saverDefinition = new oj.a_2(scope, Reflection.getOrCreateKotlinClass(MediaSaver.class), saver, 1);
                qj.c_2 saverFactory = new qj.c_2(saverDefinition);
                module.a(saverFactory);
                HashSet eagerInstances = module.c;
                // As in case 16, every qj.c_2 factory in this case is added to module.c only if
                // module.a was set when read here. The keys come from hh.Binder for the first six
                // definitions and from mk.Binding for the last three.
                boolean createdAtStart = module.a;
                if (createdAtStart) {
                    eagerInstances.add(saverFactory);
                }
                hh.Binder remoteConfig = hh.Binder.REMOTE_CONFIG;
                oj.a_2 remoteConfigDefinition = new oj.a_2(scope, Reflection.getOrCreateKotlinClass(RemoteConfigManager.class), remoteConfig, 1);
                qj.c_2 remoteConfigFactory = new qj.c_2(remoteConfigDefinition);
                module.a(remoteConfigFactory);
                if (createdAtStart) {
                    eagerInstances.add(remoteConfigFactory);
                }
                hh.Binder subscription = hh.Binder.SUBSCRIPTION;
                oj.a_2 subscriptionDefinition = new oj.a_2(scope, Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), subscription, 1);
                qj.c_2 subscriptionFactory = new qj.c_2(subscriptionDefinition);
                module.a(subscriptionFactory);
                if (createdAtStart) {
                    eagerInstances.add(subscriptionFactory);
                }
                hh.Binder sync = hh.Binder.SYNC_CONFIG;
                oj.a_2 syncDefinition = new oj.a_2(scope, Reflection.getOrCreateKotlinClass(SyncConfig.class), sync, 1);
                qj.c_2 syncFactory = new qj.c_2(syncDefinition);
                module.a(syncFactory);
                if (createdAtStart) {
                    eagerInstances.add(syncFactory);
                }
                hh.Binder ads = hh.Binder.ADS_CONFIG;
                oj.a_2 adsDefinition = new oj.a_2(scope, Reflection.getOrCreateKotlinClass(AdsConfig.class), ads, 1);
                qj.c_2 adsFactory = new qj.c_2(adsDefinition);
                module.a(adsFactory);
                if (createdAtStart) {
                    eagerInstances.add(adsFactory);
                }
                hh.Binder config = hh.Binder.CONFIG;
                oj.a_2 configDefinition = new oj.a_2(scope, Reflection.getOrCreateKotlinClass(tl.Config.class), config, 1);
                qj.c_2 configFactory = new qj.c_2(configDefinition);
                module.a(configFactory);
                if (createdAtStart) {
                    eagerInstances.add(configFactory);
                }
                mk.Binding binding = mk.Binding.EDITOR_CONFIG;
                oj.a_2 editorConfigDefinition = new oj.a_2(scope, Reflection.getOrCreateKotlinClass(EditorConfig.class), binding, 1);
                qj.c_2 editorConfigFactory = new qj.c_2(editorConfigDefinition);
                module.a(editorConfigFactory);
                if (createdAtStart) {
                    eagerInstances.add(editorConfigFactory);
                }
                mk.Binding binding2 = mk.Binding.TEXT_CONFIG;
                oj.a_2 textConfigDefinition = new oj.a_2(scope, Reflection.getOrCreateKotlinClass(TextConfig.class), binding2, 1);
                qj.c_2 textConfigFactory = new qj.c_2(textConfigDefinition);
                module.a(textConfigFactory);
                if (createdAtStart) {
                    eagerInstances.add(textConfigFactory);
                }
                mk.Binding binding3 = mk.Binding.FILE_STORAGE;
                oj.a_2 fileStorageDefinition = new oj.a_2(scope, Reflection.getOrCreateKotlinClass(FileStorage.class), binding3, 1);
                qj.c_2 fileStorageFactory = new qj.c_2(fileStorageDefinition);
                module.a(fileStorageFactory);
                if (createdAtStart) {
                    eagerInstances.add(fileStorageFactory);
                }
                break;
            }
            case 18: {
                Intrinsics.checkNotNullParameter(module, "$this$module");
                mk.Binding binding4 = mk.Binding.AD_API;
                oj.a_2 adApiDefinition = new oj.a_2(scope, Reflection.getOrCreateKotlinClass(AdApiService.class), binding4, 1);
                qj.c_2 adApiFactory = new qj.c_2(adApiDefinition);
                module.a(adApiFactory);
                // This case has a single definition, so the flag and the set are read straight
                // from the module rather than through locals.
                if (module.a) {
                    module.c.add(adApiFactory);
                }
                break;
            }
            // Kind 19 lands here. A new module kind needs its own case above, or it would register
            // this whole list.
            default: {
                Intrinsics.checkNotNullParameter(module, "$this$module");
                mk.Binding binding5 = mk.Binding.BASE_REPO;
                f6.c_2.p(
                        new oj.a_2(scope, Reflection.getOrCreateKotlinClass(app.viewmodel.BaseRepository.class), binding5, 2),
                        module);
                mk.Binding binding6 = mk.Binding.HOME_SECTION;
                f6.c_2.p(
                        new oj.a_2(scope, Reflection.getOrCreateKotlinClass(home.HomeViewModel.class), binding6, 2),
                        module);
                mk.Binding binding7 = mk.Binding.HOME_ITEM;
                f6.c_2.p(
                        new oj.a_2(scope, Reflection.getOrCreateKotlinClass(home.TemplateViewModel.class), binding7, 2),
                        module);
                mk.Binding binding8 = mk.Binding.BILLING;
                f6.c_2.p(
                        new oj.a_2(scope, Reflection.getOrCreateKotlinClass(app.shared.SharedViewModel.class), binding8, 2),
                        module);
                mk.Binding binding9 = mk.Binding.PREMIUM;
                f6.c_2.p(
                        new oj.a_2(scope, Reflection.getOrCreateKotlinClass(premium.PremiumViewModel.class), binding9, 2),
                        module);
                mk.Binding binding10 = mk.Binding.PICKER;
                f6.c_2.p(
                        new oj.a_2(scope, Reflection.getOrCreateKotlinClass(ixvelio.app.valvotec.screen.picker.PickerViewModel.class), binding10, 2),
                        module);
                mk.Binding binding11 = mk.Binding.SETTINGS;
                f6.c_2.p(
                        new oj.a_2(scope, Reflection.getOrCreateKotlinClass(app.settings.SettingsViewModel.class), binding11, 2),
                        module);
                mk.Binding binding12 = mk.Binding.DIALOG;
                f6.c_2.p(
                        new oj.a_2(scope, Reflection.getOrCreateKotlinClass(app.dialog.DialogViewModel.class), binding12, 2),
                        module);
                mk.Binding binding13 = mk.Binding.SCREEN;
                f6.c_2.p(
                        new oj.a_2(scope, Reflection.getOrCreateKotlinClass(splashlogic.SplashViewModel.class), binding13, 2),
                        module);
                mk.Binding binding14 = mk.Binding.LIST;
                f6.c_2.p(
                        new oj.a_2(scope, Reflection.getOrCreateKotlinClass(app.content.ContentViewModel.class), binding14, 2),
                        module);
                mk.Binding binding15 = mk.Binding.PANEL;
                f6.c_2.p(
                        new oj.a_2(scope, Reflection.getOrCreateKotlinClass(app.page.PageViewModel.class), binding15, 2),
                        module);
                mk.Binding binding16 = mk.Binding.CROP;
                f6.c_2.p(
                        new oj.a_2(scope, Reflection.getOrCreateKotlinClass(CropViewModel.class), binding16, 2),
                        module);
                mk.Binding binding17 = mk.Binding.EDITOR_STATE;
                f6.c_2.p(
                        new oj.a_2(scope, Reflection.getOrCreateKotlinClass(EditorStateHolder.class), binding17, 2),
                        module);
                mk.Binding binding18 = mk.Binding.TEMPLATE_REPO;
                f6.c_2.p(
                        new oj.a_2(scope, Reflection.getOrCreateKotlinClass(TemplateRepository.class), binding18, 2),
                        module);
                mk.Binding binding19 = mk.Binding.SHEET;
                f6.c_2.p(
                        new oj.a_2(scope, Reflection.getOrCreateKotlinClass(app.dialog.DialogHostViewModel.class), binding19, 2),
                        module);
                mk.Binding binding20 = mk.Binding.BG_ITEM;
                f6.c_2.p(
                        new oj.a_2(scope, Reflection.getOrCreateKotlinClass(app.insertlayer.ImageInsertViewModel.class), binding20, 2),
                        module);
                mk.Binding binding21 = mk.Binding.GRAPHIC;
                f6.c_2.p(
                        new oj.a_2(scope,
                                Reflection.getOrCreateKotlinClass(ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.graphic.GraphicViewModel.class),
                                binding21, 2),
                        module);
                mk.Binding binding22 = mk.Binding.TOOL;
                f6.c_2.p(
                        new oj.a_2(scope, Reflection.getOrCreateKotlinClass(app.host.HostViewModel.class), binding22, 2),
                        module);
                mk.Binding binding23 = mk.Binding.STOCK;
                f6.c_2.p(
                        new oj.a_2(scope,
                                Reflection.getOrCreateKotlinClass(ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.stock.StockViewModel.class),
                                binding23, 2),
                        module);
                mk.Binding binding24 = mk.Binding.WORKSPACE;
                f6.c_2.p(
                        new oj.a_2(scope, Reflection.getOrCreateKotlinClass(app.compose.ComposeViewModel.class), binding24, 2),
                        module);
                break;
            }
        }
    }
}
