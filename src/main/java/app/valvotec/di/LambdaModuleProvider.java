/*
 * Bundles many unrelated one-argument functions into one Kotlin Function1 type: each instance
 * carries a fixed kind number, and invoke switches on it to run one body, so callers use the
 * shared static instances below rather than separate classes. Some bodies are small checks, casts
 * or lookups on views, strings, lists, coroutine context elements and layer objects. Kinds 14 to
 * 19 instead fill a Koin Module with bean definitions. The helpers matches, layoutHeight and
 * registerModules switch on the same kind field, so they give the intended result only when called
 * on an instance whose kind their branch expects, as invoke does.
 */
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

import kotlin.collections.CollectionsKt;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;

import home.HomeViewModel;
import home.TemplateViewModel;

import app.services.AuthState;
import app.services.Preferences;
import app.services.UserSession;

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
     * Each static instance is built once with the kind whose case in invoke it runs. The number
     * passed in decides behaviour, and the field name has no effect on dispatch.
     */
    public static final LambdaModuleProvider savedStateOwnerGetter = new LambdaModuleProvider(0);
    public static final LambdaModuleProvider layoutHeightGetter = new LambdaModuleProvider(1);
    public static final LambdaModuleProvider firstItemMapper = new LambdaModuleProvider(2);
    /**
     * Kind 3 goes through layoutHeight like kind 1 but takes its non-kind-1 branch, so invoking
     * this instance null-checks its argument and returns Float.MAX_VALUE.
     */
    public static final LambdaModuleProvider iteratorProvider = new LambdaModuleProvider(3);
    /**
     * Kind 4 returns the iterator of its zh.i_2 argument after a null check.
     */
    public static final LambdaModuleProvider ITERATOR = new LambdaModuleProvider(4);
    public static final LambdaModuleProvider IDENTITY = new LambdaModuleProvider(5);
    /**
     * Kind 6 yields true only for a null argument, through matches.
     */
    public static final LambdaModuleProvider NULL_CHECK = new LambdaModuleProvider(6);
    public static final LambdaModuleProvider STRING_LINE = new LambdaModuleProvider(7);
    /**
     * Kind 8 keeps a coroutine context element only when it is a CoroutineDispatcher, and
     * otherwise gives null.
     */
    public static final LambdaModuleProvider CAST_ELEMENT = new LambdaModuleProvider(8);
    /**
     * Kind 9 keeps an element only when it is an ExecutorCoroutineDispatcher.
     */
    public static final LambdaModuleProvider CAST_TEXT = new LambdaModuleProvider(9);
    public static final LambdaModuleProvider PASSTHROUGH = new LambdaModuleProvider(10);
    public static final LambdaModuleProvider ENTRY_KEY = new LambdaModuleProvider(12);
    public static final LambdaModuleProvider BITMAP_ENTRY = new LambdaModuleProvider(13);
    /**
     * Kinds 14 to 19 each register their own set of Koin definitions into the module they receive,
     * returning Unit.
     */
    public static final LambdaModuleProvider MODULE_A = new LambdaModuleProvider(14);
    public static final LambdaModuleProvider MODULE_B = new LambdaModuleProvider(15);
    public static final LambdaModuleProvider MODULE_C = new LambdaModuleProvider(16);
    public static final LambdaModuleProvider MODULE_D = new LambdaModuleProvider(17);
    public static final LambdaModuleProvider MODULE_E = new LambdaModuleProvider(18);
    public static final LambdaModuleProvider MODULE_F = new LambdaModuleProvider(19);
    /**
     * Kind 20 accepts digit-only strings whose integer value lies from 100 to 4032 inclusive.
     */
    public static final LambdaModuleProvider DIGITS_IN_RANGE = new LambdaModuleProvider(20);
    /**
     * Kinds 21 and 23 both go through matches: 21 tests for LayerItem and 23 for LayerNode.
     */
    public static final LambdaModuleProvider IS_LAYER = new LambdaModuleProvider(21);
    /**
     * Kind 22 reports whether a view's visibility is exactly VISIBLE.
     */
    public static final LambdaModuleProvider VISIBLE = new LambdaModuleProvider(22);
    public static final LambdaModuleProvider IS_LAYER_ALT = new LambdaModuleProvider(23);
    /**
     * Kind 24 has no case of its own in invoke and lands in the default branch.
     */
    public static final LambdaModuleProvider DEFAULT_ACTION = new LambdaModuleProvider(24);

    /**
     * Set once by the constructor and read by invoke and by every helper below. It is the only
     * field this class declares, so two instances with the same kind behave identically.
     */
    public final int kind;

    public LambdaModuleProvider(int kind) {
        // Passes arity 1 to the Kotlin Lambda base, matching the one argument of Function1.
        super(1);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        // Each case casts arg to the type its body needs, so a wrong type throws
        // ClassCastException. Where checkNotNullParameter is called, a null argument throws, and
        // the message names the given parameter.
        switch (kind) {
            case 0: {
                View view = (View) arg;
                Intrinsics.checkNotNullParameter(view, "view");
                // Reads the tag stored under this id. A missing tag, or one of another type, gives
                // null rather than an exception.
                Object tag = view.getTag(R.id.view_tree_saved_state_registry_owner);
                return tag instanceof SavedStateRegistryOwner ? (SavedStateRegistryOwner) tag : null;
            }
            case 1:
                // Kind 1 takes layoutHeight's first branch and returns the float of
                // layoutInfo.e().
                return layoutHeight((j_2) arg);
            case 2: {
                List values = (List) arg;
                Intrinsics.checkNotNullParameter(values, "it");
                // Only the first element is read. An empty list throws IndexOutOfBoundsException
                // and a non-Integer first element throws ClassCastException. For a list [7, 9] the
                // result wraps 7.
                return new k8.Wrapper((Integer) values.get(0));
            }
            case 3:
                return layoutHeight((j_2) arg);
            case 4: {
                zh.i_2 items = (zh.i_2) arg;
                Intrinsics.checkNotNullParameter(items, "it");
                return items.iterator();
            }
            case 5:
                // Kind 5 returns its argument unchanged, null included; kind 10 below does the
                // same.
                return arg;
            case 6:
                // The boxed Boolean from matches, which for kind 6 is true exactly when arg is
                // null.
                return (Object) matches(arg);
            case 7: {
                String line = (String) arg;
                Intrinsics.checkNotNullParameter(line, "line");
                // The string comes back unchanged; the only effect is that a null line throws.
                return line;
            }
            case 8: {
                CoroutineContext.Element item = (CoroutineContext.Element) arg;
                // Any other element type, or null, gives null. An ExecutorCoroutineDispatcher also
                // passes here, since in kotlinx.coroutines it extends CoroutineDispatcher.
                CoroutineDispatcher result = item instanceof CoroutineDispatcher ? (CoroutineDispatcher) item : null;
                return result;
            }
            case 9: {
                CoroutineContext.Element item = (CoroutineContext.Element) arg;
                // Narrower than kind 8: a CoroutineDispatcher that is not an
                // ExecutorCoroutineDispatcher gives null here.
                ExecutorCoroutineDispatcher result = item instanceof ExecutorCoroutineDispatcher ? (ExecutorCoroutineDispatcher) item : null;
                return result;
            }
            case 10:
                return arg;
            case 11: {
                Throwable error = (Throwable) arg;
                // The throwable is dropped and null is returned, so no error detail leaves this
                // body.
                return null;
            }
            case 12: {
                aj.c_2 entry = (aj.c_2) arg;
                Intrinsics.checkNotNullParameter(entry, "entry");
                v_2 name = aj.b_2.c;
                // A null entry throws before the lookup. The result is whatever jc.e_2.o returns
                // for the entry's a field.
                return jc.e_2.o(entry.a);
            }
            case 13: {
                yh.b_2 type = (yh.b_2) arg;
                Intrinsics.checkNotNullParameter(type, "it");
                // After the null check the value is handed straight to xj.a_2.a, and that call's
                // result is returned.
                return xj.a_2.a(type);
            }
            case 14:
                // Kinds 14 to 19 share this shape. registerModules does the work on the same kind,
                // and Unit is returned because Function1 must return an object.
                registerModules((Module) arg);
                return kotlin.Unit.INSTANCE;
            case 15:
                registerModules((Module) arg);
                return kotlin.Unit.INSTANCE;
            case 16:
                registerModules((Module) arg);
                return kotlin.Unit.INSTANCE;
            case 17:
                registerModules((Module) arg);
                return kotlin.Unit.INSTANCE;
            case 18:
                registerModules((Module) arg);
                return kotlin.Unit.INSTANCE;
            case 19:
                registerModules((Module) arg);
                return kotlin.Unit.INSTANCE;
            case 20: {
                String input = (String) arg;
                Intrinsics.checkNotNullParameter(input, "it");
                boolean result;
                // Empty and non-digit strings are rejected before parsing, so a sign or a space
                // never reaches parseInt. Worked cases: "250" gives true, "0100" parses to 100 and
                // gives true, "99" and "4033" give false, and "-5" and "" give false without
                // parsing.
                if (!(input.length() == 0) && TextUtils.isDigitsOnly(input)) {
                    try {
                        int value = Integer.parseInt(input);
                        // The lower bound is inclusive and the upper exclusive, so 100 passes and
                        // 4033 fails.
                        result = 100 <= value && value < 4033;
                    } catch (NumberFormatException e) {
                        // Too many digits for an int, so far above the upper bound.
                        result = false;
                    }
                } else {
                    result = false;
                }
                // Autoboxed to Boolean as the Object result.
                return result;
            }
            case 21:
                // Kind 21 uses the LayerItem branch of matches, so a null arg gives false.
                return (Object) matches(arg);
            case 22: {
                View view = (View) arg;
                Intrinsics.checkNotNullParameter(view, "it");
                // Both INVISIBLE and GONE give false.
                return view.getVisibility() == View.VISIBLE;
            }
            case 23:
                // Kind 23 reaches the final LayerNode test in matches, so a null arg gives false.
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
     * The chain checks kind 6, then 21. Every other kind, not only 23, falls to the LayerNode
     * test, so calling this on an instance of another kind still returns an answer rather than
     * failing.
     */
    public final Boolean matches(Object value) {
        return kind == 6 ? value == null : kind == 21 ? value instanceof LayerItem : value instanceof LayerNode;
    }

    /**
     * Kind 1 returns the layout's e() value as a float, so an e() of 640 gives 640.0f. Every other
     * kind, kind 3 included, ignores the value after the null check and returns Float.MAX_VALUE.
     * The two branches name the parameter differently in their null-check messages.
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
     * root scope. Factory definitions are indexed through a FactoryInstanceFactory. Singletons are
     * wrapped in a SingleInstanceFactory, indexed, and also put into the module's eager instances
     * when the module is created at start.
     */
    public final void registerModules(Module module) {
        // The root scope qualifier is fetched once per call and passed to each definition, so
        // every bean registered here lives in the root scope rather than a named one.
        Qualifier scope = ScopeRegistry.Companion.getRootScopeQualifier();
        switch (kind) {
            case 14:
                // Each branch null-checks the module first, so a null module throws before
                // anything is indexed.
                Intrinsics.checkNotNullParameter(module, "$this$module");
                appmodules.Binder key = appmodules.Binder.CLIENT;
                // Arguments follow Koin's BeanDefinition order: scope, primary class, qualifier,
                // the appmodules.Binder value as the definition Koin calls to build instances, the
                // kind, and no secondary types. The qualifier is null, so the bean is looked up by
                // type alone. Kind.Factory means each request builds a new instance.
                module.indexPrimaryType(new FactoryInstanceFactory(
                        new BeanDefinition(scope, Reflection.getOrCreateKotlinClass(app.services.Client.class), null, key, Kind.Factory, CollectionsKt.emptyList())));
                break;
            case 15:
                Intrinsics.checkNotNullParameter(module, "$this$module");
                appmodules.Binder file = appmodules.Binder.FILE;
                // Every definition in this case is a factory, so none of them joins the eager
                // instances whatever createdAtStart says. The types are indexed in the order
                // written.
                module.indexPrimaryType(new FactoryInstanceFactory(
                        new BeanDefinition(scope, Reflection.getOrCreateKotlinClass(File.class), null, file, Kind.Factory, CollectionsKt.emptyList())));
                appmodules.Binder auth = appmodules.Binder.AUTH_STATE;
                module.indexPrimaryType(new FactoryInstanceFactory(
                        new BeanDefinition(scope, Reflection.getOrCreateKotlinClass(AuthState.class), null, auth, Kind.Factory, CollectionsKt.emptyList())));
                appmodules.Binder resource = appmodules.Binder.RESOURCE;
                module.indexPrimaryType(new FactoryInstanceFactory(
                        new BeanDefinition(scope, Reflection.getOrCreateKotlinClass(app.services.Resource.class), null, resource, Kind.Factory, CollectionsKt.emptyList())));
                appmodules.Binder jwt = appmodules.Binder.JWT;
                module.indexPrimaryType(new FactoryInstanceFactory(
                        new BeanDefinition(scope, Reflection.getOrCreateKotlinClass(JwtTokenProvider.class), null, jwt, Kind.Factory, CollectionsKt.emptyList())));
                appmodules.Binder session = appmodules.Binder.SESSION_STORE;
                module.indexPrimaryType(new FactoryInstanceFactory(
                        new BeanDefinition(scope, Reflection.getOrCreateKotlinClass(SessionStore.class), null, session, Kind.Factory, CollectionsKt.emptyList())));
                appmodules.Binder token = appmodules.Binder.TOKEN_STORE;
                module.indexPrimaryType(new FactoryInstanceFactory(
                        new BeanDefinition(scope, Reflection.getOrCreateKotlinClass(TokenStore.class), null, token, Kind.Factory, CollectionsKt.emptyList())));
                appmodules.Binder settings = appmodules.Binder.AUTH_SETTINGS;
                module.indexPrimaryType(new FactoryInstanceFactory(
                        new BeanDefinition(scope, Reflection.getOrCreateKotlinClass(AuthSettings.class), null, settings, Kind.Factory, CollectionsKt.emptyList())));
                appmodules.Binder analytics = appmodules.Binder.ANALYTICS;
                module.indexPrimaryType(new FactoryInstanceFactory(
                        new BeanDefinition(scope, Reflection.getOrCreateKotlinClass(app.services.Analytics.class), null, analytics, Kind.Factory, CollectionsKt.emptyList())));
                appmodules.Binder userSession = appmodules.Binder.USER_SESSION;
                module.indexPrimaryType(new FactoryInstanceFactory(
                        new BeanDefinition(scope, Reflection.getOrCreateKotlinClass(UserSession.class), null, userSession, Kind.Factory, CollectionsKt.emptyList())));
                appmodules.Binder preferences = appmodules.Binder.PREFERENCES;
                module.indexPrimaryType(new FactoryInstanceFactory(
                        new BeanDefinition(scope, Reflection.getOrCreateKotlinClass(Preferences.class), null, preferences, Kind.Factory, CollectionsKt.emptyList())));
                appmodules.Binder logger = appmodules.Binder.LOGGER;
                module.indexPrimaryType(new FactoryInstanceFactory(
                        new BeanDefinition(scope, Reflection.getOrCreateKotlinClass(app.services.Logger.class), null, logger, Kind.Factory, CollectionsKt.emptyList())));
                break;
            case 16: {
                Intrinsics.checkNotNullParameter(module, "$this$module");
                appmodules.Binder json = appmodules.Binder.TEMPLATE_JSON;
                // Two factories come first. Only the two singletons that follow can take part in
                // eager creation.
                module.indexPrimaryType(new FactoryInstanceFactory(
                        new BeanDefinition(scope, Reflection.getOrCreateKotlinClass(TemplateJsonSerializer.class), null, json, Kind.Factory, CollectionsKt.emptyList())));
                appmodules.Binder util = appmodules.Binder.UTIL;
                module.indexPrimaryType(new FactoryInstanceFactory(
                        new BeanDefinition(scope, Reflection.getOrCreateKotlinClass(app.services.Util.class), null, util, Kind.Factory, CollectionsKt.emptyList())));
                // Single definitions are registered, and also kept as eager instances when the module creates them at start.
                appmodules.Binder host = appmodules.Binder.SUPPORT_HOST;
                BeanDefinition hostDefinition = new BeanDefinition(scope, Reflection.getOrCreateKotlinClass(SupportHost.class), null, host, Kind.Singleton, CollectionsKt.emptyList());
                SingleInstanceFactory hostFactory = new SingleInstanceFactory(hostDefinition);
                module.indexPrimaryType(hostFactory);
                // Fetched once and shared by both additions below. Because it is a HashSet, adding
                // the same factory twice would keep a single entry.
                HashSet eagerInstances = module.getEagerInstances();
                boolean createdAtStart = module.get_createdAtStart();
                if (createdAtStart) {
                    eagerInstances.add(hostFactory);
                }
                appmodules.Binder flag = appmodules.Binder.FLAG;
                BeanDefinition flagDefinition = new BeanDefinition(scope, Reflection.getOrCreateKotlinClass(app.services.Flag.class), null, flag, Kind.Singleton, CollectionsKt.emptyList());
                SingleInstanceFactory flagFactory = new SingleInstanceFactory(flagDefinition);
                module.indexPrimaryType(flagFactory);
                // Reuses the flag read above instead of asking the module again, so both
                // singletons get the same decision.
                if (createdAtStart) {
                    eagerInstances.add(flagFactory);
                }
                break;
            }
            case 17: {
                Intrinsics.checkNotNullParameter(module, "$this$module");
                appmodules.Binder saver = appmodules.Binder.MEDIA_SAVER;
                // Each singleton in this case is created once, when first requested or at start if
                // it is in the eager set, and the same instance is returned afterwards.
                BeanDefinition saverDefinition = new BeanDefinition(scope, Reflection.getOrCreateKotlinClass(MediaSaver.class), null, saver, Kind.Singleton, CollectionsKt.emptyList());
                SingleInstanceFactory saverFactory = new SingleInstanceFactory(saverDefinition);
                module.indexPrimaryType(saverFactory);
                HashSet eagerInstances = module.getEagerInstances();
                // As in case 16, every single factory in this case is added to the eager instances
                // only if createdAtStart was set when read here. The keys come from appmodules.Binder for the first six
                // definitions and from appmodules.Binding for the last three.
                boolean createdAtStart = module.get_createdAtStart();
                if (createdAtStart) {
                    eagerInstances.add(saverFactory);
                }
                appmodules.Binder remoteConfig = appmodules.Binder.REMOTE_CONFIG;
                BeanDefinition remoteConfigDefinition = new BeanDefinition(scope, Reflection.getOrCreateKotlinClass(RemoteConfigManager.class), null, remoteConfig, Kind.Singleton, CollectionsKt.emptyList());
                SingleInstanceFactory remoteConfigFactory = new SingleInstanceFactory(remoteConfigDefinition);
                // Indexing comes before the eager check, so the bean can be resolved by type even
                // when it is not created at start.
                module.indexPrimaryType(remoteConfigFactory);
                if (createdAtStart) {
                    eagerInstances.add(remoteConfigFactory);
                }
                appmodules.Binder subscription = appmodules.Binder.SUBSCRIPTION;
                BeanDefinition subscriptionDefinition = new BeanDefinition(scope, Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, subscription, Kind.Singleton, CollectionsKt.emptyList());
                SingleInstanceFactory subscriptionFactory = new SingleInstanceFactory(subscriptionDefinition);
                module.indexPrimaryType(subscriptionFactory);
                if (createdAtStart) {
                    eagerInstances.add(subscriptionFactory);
                }
                appmodules.Binder sync = appmodules.Binder.SYNC_CONFIG;
                BeanDefinition syncDefinition = new BeanDefinition(scope, Reflection.getOrCreateKotlinClass(SyncConfig.class), null, sync, Kind.Singleton, CollectionsKt.emptyList());
                SingleInstanceFactory syncFactory = new SingleInstanceFactory(syncDefinition);
                module.indexPrimaryType(syncFactory);
                if (createdAtStart) {
                    eagerInstances.add(syncFactory);
                }
                appmodules.Binder ads = appmodules.Binder.ADS_CONFIG;
                BeanDefinition adsDefinition = new BeanDefinition(scope, Reflection.getOrCreateKotlinClass(AdsConfig.class), null, ads, Kind.Singleton, CollectionsKt.emptyList());
                SingleInstanceFactory adsFactory = new SingleInstanceFactory(adsDefinition);
                module.indexPrimaryType(adsFactory);
                if (createdAtStart) {
                    eagerInstances.add(adsFactory);
                }
                appmodules.Binder config = appmodules.Binder.CONFIG;
                BeanDefinition configDefinition = new BeanDefinition(scope, Reflection.getOrCreateKotlinClass(app.services.Config.class), null, config, Kind.Singleton, CollectionsKt.emptyList());
                SingleInstanceFactory configFactory = new SingleInstanceFactory(configDefinition);
                module.indexPrimaryType(configFactory);
                if (createdAtStart) {
                    eagerInstances.add(configFactory);
                }
                appmodules.Binding binding = appmodules.Binding.EDITOR_CONFIG;
                BeanDefinition editorConfigDefinition = new BeanDefinition(scope, Reflection.getOrCreateKotlinClass(EditorConfig.class), null, binding, Kind.Singleton, CollectionsKt.emptyList());
                SingleInstanceFactory editorConfigFactory = new SingleInstanceFactory(editorConfigDefinition);
                module.indexPrimaryType(editorConfigFactory);
                if (createdAtStart) {
                    eagerInstances.add(editorConfigFactory);
                }
                appmodules.Binding binding2 = appmodules.Binding.TEXT_CONFIG;
                BeanDefinition textConfigDefinition = new BeanDefinition(scope, Reflection.getOrCreateKotlinClass(TextConfig.class), null, binding2, Kind.Singleton, CollectionsKt.emptyList());
                SingleInstanceFactory textConfigFactory = new SingleInstanceFactory(textConfigDefinition);
                module.indexPrimaryType(textConfigFactory);
                if (createdAtStart) {
                    eagerInstances.add(textConfigFactory);
                }
                appmodules.Binding binding3 = appmodules.Binding.FILE_STORAGE;
                BeanDefinition fileStorageDefinition = new BeanDefinition(scope, Reflection.getOrCreateKotlinClass(FileStorage.class), null, binding3, Kind.Singleton, CollectionsKt.emptyList());
                SingleInstanceFactory fileStorageFactory = new SingleInstanceFactory(fileStorageDefinition);
                module.indexPrimaryType(fileStorageFactory);
                if (createdAtStart) {
                    eagerInstances.add(fileStorageFactory);
                }
                break;
            }
            case 18: {
                Intrinsics.checkNotNullParameter(module, "$this$module");
                appmodules.Binding binding4 = appmodules.Binding.AD_API;
                // Only this one singleton is registered for kind 18.
                BeanDefinition adApiDefinition = new BeanDefinition(scope, Reflection.getOrCreateKotlinClass(AdApiService.class), null, binding4, Kind.Singleton, CollectionsKt.emptyList());
                SingleInstanceFactory adApiFactory = new SingleInstanceFactory(adApiDefinition);
                module.indexPrimaryType(adApiFactory);
                // Unlike cases 16 and 17, the flag and the eager set are read inline. With a
                // single definition the result is the same.
                if (module.get_createdAtStart()) {
                    module.getEagerInstances().add(adApiFactory);
                }
                break;
            }
            // Serves kind 19 and any kind other than 14 to 18 that reaches this method. All
            // definitions here are factories using appmodules.Binding values, so each request
            // builds a new object and none is added to the eager instances.
            default: {
                Intrinsics.checkNotNullParameter(module, "$this$module");
                appmodules.Binding binding5 = appmodules.Binding.BASE_REPO;
                // Lookups go by class, so the order of these registrations only sets the indexing
                // order. Reordering them does not change which definition a type resolves to.
                module.indexPrimaryType(new FactoryInstanceFactory(
                        new BeanDefinition(scope, Reflection.getOrCreateKotlinClass(app.viewmodel.BaseRepository.class), null, binding5, Kind.Factory, CollectionsKt.emptyList())));
                appmodules.Binding binding6 = appmodules.Binding.HOME_SECTION;
                module.indexPrimaryType(new FactoryInstanceFactory(
                        new BeanDefinition(scope, Reflection.getOrCreateKotlinClass(home.HomeViewModel.class), null, binding6, Kind.Factory, CollectionsKt.emptyList())));
                appmodules.Binding binding7 = appmodules.Binding.HOME_ITEM;
                module.indexPrimaryType(new FactoryInstanceFactory(
                        new BeanDefinition(scope, Reflection.getOrCreateKotlinClass(home.TemplateViewModel.class), null, binding7, Kind.Factory, CollectionsKt.emptyList())));
                appmodules.Binding binding8 = appmodules.Binding.BILLING;
                module.indexPrimaryType(new FactoryInstanceFactory(
                        new BeanDefinition(scope, Reflection.getOrCreateKotlinClass(app.shared.SharedViewModel.class), null, binding8, Kind.Factory, CollectionsKt.emptyList())));
                appmodules.Binding binding9 = appmodules.Binding.PREMIUM;
                module.indexPrimaryType(new FactoryInstanceFactory(
                        new BeanDefinition(scope, Reflection.getOrCreateKotlinClass(premium.PremiumViewModel.class), null, binding9, Kind.Factory, CollectionsKt.emptyList())));
                appmodules.Binding binding10 = appmodules.Binding.PICKER;
                module.indexPrimaryType(new FactoryInstanceFactory(
                        new BeanDefinition(scope, Reflection.getOrCreateKotlinClass(ixvelio.app.valvotec.screen.picker.PickerViewModel.class), null, binding10, Kind.Factory, CollectionsKt.emptyList())));
                appmodules.Binding binding11 = appmodules.Binding.SETTINGS;
                module.indexPrimaryType(new FactoryInstanceFactory(
                        new BeanDefinition(scope, Reflection.getOrCreateKotlinClass(app.settings.SettingsViewModel.class), null, binding11, Kind.Factory, CollectionsKt.emptyList())));
                appmodules.Binding binding12 = appmodules.Binding.DIALOG;
                module.indexPrimaryType(new FactoryInstanceFactory(
                        new BeanDefinition(scope, Reflection.getOrCreateKotlinClass(app.dialog.DialogViewModel.class), null, binding12, Kind.Factory, CollectionsKt.emptyList())));
                appmodules.Binding binding13 = appmodules.Binding.SCREEN;
                module.indexPrimaryType(new FactoryInstanceFactory(
                        new BeanDefinition(scope, Reflection.getOrCreateKotlinClass(splashlogic.SplashViewModel.class), null, binding13, Kind.Factory, CollectionsKt.emptyList())));
                appmodules.Binding binding14 = appmodules.Binding.LIST;
                module.indexPrimaryType(new FactoryInstanceFactory(
                        new BeanDefinition(scope, Reflection.getOrCreateKotlinClass(app.content.ContentViewModel.class), null, binding14, Kind.Factory, CollectionsKt.emptyList())));
                appmodules.Binding binding15 = appmodules.Binding.PANEL;
                module.indexPrimaryType(new FactoryInstanceFactory(
                        new BeanDefinition(scope, Reflection.getOrCreateKotlinClass(app.page.PageViewModel.class), null, binding15, Kind.Factory, CollectionsKt.emptyList())));
                appmodules.Binding binding16 = appmodules.Binding.CROP;
                module.indexPrimaryType(new FactoryInstanceFactory(
                        new BeanDefinition(scope, Reflection.getOrCreateKotlinClass(CropViewModel.class), null, binding16, Kind.Factory, CollectionsKt.emptyList())));
                appmodules.Binding binding17 = appmodules.Binding.EDITOR_STATE;
                module.indexPrimaryType(new FactoryInstanceFactory(
                        new BeanDefinition(scope, Reflection.getOrCreateKotlinClass(EditorStateHolder.class), null, binding17, Kind.Factory, CollectionsKt.emptyList())));
                appmodules.Binding binding18 = appmodules.Binding.TEMPLATE_REPO;
                module.indexPrimaryType(new FactoryInstanceFactory(
                        new BeanDefinition(scope, Reflection.getOrCreateKotlinClass(TemplateRepository.class), null, binding18, Kind.Factory, CollectionsKt.emptyList())));
                appmodules.Binding binding19 = appmodules.Binding.SHEET;
                module.indexPrimaryType(new FactoryInstanceFactory(
                        new BeanDefinition(scope, Reflection.getOrCreateKotlinClass(app.dialog.DialogHostViewModel.class), null, binding19, Kind.Factory, CollectionsKt.emptyList())));
                appmodules.Binding binding20 = appmodules.Binding.BG_ITEM;
                module.indexPrimaryType(new FactoryInstanceFactory(
                        new BeanDefinition(scope, Reflection.getOrCreateKotlinClass(app.insertlayer.ImageInsertViewModel.class), null, binding20, Kind.Factory, CollectionsKt.emptyList())));
                appmodules.Binding binding21 = appmodules.Binding.GRAPHIC;
                // The class name is split across lines only for width; the arguments follow the
                // same pattern as the other definitions.
                module.indexPrimaryType(new FactoryInstanceFactory(
                        new BeanDefinition(scope,
                                Reflection.getOrCreateKotlinClass(ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.graphic.GraphicViewModel.class),
                                null, binding21, Kind.Factory, CollectionsKt.emptyList())));
                appmodules.Binding binding22 = appmodules.Binding.TOOL;
                module.indexPrimaryType(new FactoryInstanceFactory(
                        new BeanDefinition(scope, Reflection.getOrCreateKotlinClass(app.host.HostViewModel.class), null, binding22, Kind.Factory, CollectionsKt.emptyList())));
                appmodules.Binding binding23 = appmodules.Binding.STOCK;
                module.indexPrimaryType(new FactoryInstanceFactory(
                        new BeanDefinition(scope,
                                Reflection.getOrCreateKotlinClass(ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.stock.StockViewModel.class),
                                null, binding23, Kind.Factory, CollectionsKt.emptyList())));
                appmodules.Binding binding24 = appmodules.Binding.WORKSPACE;
                // To add a definition, use its own Binding value and class. Reusing a class
                // already indexed in the root scope with a null qualifier would give the two
                // definitions the same index key.
                module.indexPrimaryType(new FactoryInstanceFactory(
                        new BeanDefinition(scope, Reflection.getOrCreateKotlinClass(app.compose.ComposeViewModel.class), null, binding24, Kind.Factory, CollectionsKt.emptyList())));
                break;
            }
        }
    }
}
