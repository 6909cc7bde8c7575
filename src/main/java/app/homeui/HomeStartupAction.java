/*
 * A no-argument callback for the home screen whose variant picks the work. Variant 0 launches the
 * image picker, variant 1 runs the startup sequence, and any other value clears the cached
 * template through the template repository. The startup sequence asks for notification permission
 * and lets an incoming intent take over. Otherwise it offers to restore a template saved as JSON
 * in the "snap_edit" preferences. When none is saved it shows the onboarding instructions and the
 * premium screen instead. The sequence ends by wiring the action button, and the restore dialog
 * reuses this class with variant 2 as one of its callbacks.
 */
package app.homeui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import app.config.RemoteConfigManager;
import app.editor.layer.TemplateRepository;
import app.valvotec.util.AppHelpers;
import app.preview.TemplateViews;
import app.ui.compose.ActionCallback;
import app.viewmodel.BaseActivity;

import blocking.BlockingRunner;
import cache.CacheStore;
import androidx.core.content.ContextCompat;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import json.TemplateJsonSerializer;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import listeners.ResultCallback;
import logging.Logging;
import home.HomeClickListener;
import intents.IntentHandler;

import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.data.SubscriptionConfig;
import ixvelio.app.valvotec.data.template.Template;
import ixvelio.app.valvotec.screen.home.main.HomeActivity;
import ixvelio.app.valvotec.screen.picker.ImagePickerActivity;
import ixvelio.app.valvotec.util.PremiumStatusCheck;

public final class HomeStartupAction extends Lambda implements Function0 {
    public final int variant;
    public final HomeActivity activity;

    public HomeStartupAction(HomeActivity activity, int i) {
        super(0);
        this.variant = i;
        this.activity = activity;
    }

    public final void runAction() {
        int i = this.variant;
        HomeActivity activity = this.activity;
        switch (i) {
            case 0:
                activity.pickedImageLauncher.launch(new Intent(activity, (Class<?>) ImagePickerActivity.class));
                break;
            case 1:
                IntentHandler requester = activity.intentHandler;
                // Ask for the notification permission on Android 13+ when it is not granted yet
                if (Build.VERSION.SDK_INT >= 33) {
                    // A result other than 0 (PERMISSION_GRANTED) means the permission is missing.
                    if (ContextCompat.checkSelfPermission(requester.context, "android.permission.POST_NOTIFICATIONS") != 0) {
                        requester.launcher.launch("android.permission.POST_NOTIFICATIONS");
                    }
                }
                // When handleIncomingIntent returns true, the restore, instruction and premium
                // steps are all skipped, but the action button is still wired below.
                if (!activity.handleIncomingIntent(activity.getIntent())) {
                    ((TemplateRepository) activity.configViewModel.getValue()).getClass();
                    Context context = AppHelpers.getApplication();
                    Object cachedTemplate;
                    try {
                        String string = context.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).getString("CACHE_TEMPLATE", null);
                        // A missing stored string and a blank one both count as no cached
                        // template.
                        if (string == null || StringsKt.isBlank(string)) {
                            string = null;
                        }
                        if (string != null) {
                            cachedTemplate = new TemplateJsonSerializer().fromJson(Template.class, string);
                        } else {
                            cachedTemplate = null;
                        }
                    } catch (Exception e) {
                        // Any read or parse failure is logged and treated as no cached template,
                        // so a corrupt cache does not stop startup.
                        Logging.logger.error(e);
                        cachedTemplate = null;
                    }
                    Template template = (Template) cachedTemplate;
                    if (template != null) {
                        Integer numValueOf = Integer.valueOf(R.drawable.im_restore_project);
                        String string2 = activity.getString(R.string.dialog_restore_project_title);
                        String string3 = activity.getString(R.string.dialog_restore_last_editing_project_message);
                        // Offers to restore the cached template. ActionCallback 24 receives the
                        // template, and a HomeStartupAction with variant 2 clears the cache when
                        // invoked.
                        BaseActivity.showDialog(activity, numValueOf, string2, string3, null, null, new ActionCallback(24, activity, template), new HomeStartupAction(activity, 2));
                    } else {
                        if (activity.getIntent().getBooleanExtra("KEY_FROM_ONBOARDING", false)) {
                            // The listener is registered before the dialog is shown, so a result
                            // posted under "RK_HOME_INSTRUCTION" reaches ResultCallback variant 7.
                            activity.getSupportFragmentManager().setFragmentResultListener("RK_HOME_INSTRUCTION", activity, new ResultCallback(activity, 7));
                            new HomeInstructionDialog().show(activity.getSupportFragmentManager(), null);
                        }
                        // Blocks the calling thread until the premium check finishes; the premium
                        // screen is considered only when the check returns false.
                        if (!((Boolean) BlockingRunner.run(new PremiumStatusCheck(null))).booleanValue()) {
                            SubscriptionConfig subscriptionConfig = (SubscriptionConfig) RemoteConfigManager.textConfigLazy.getValue();
                            // A missing remote config counts as false.
                            boolean showPremiumPopup = TemplateViews.orFalse(subscriptionConfig != null ? Boolean.valueOf(subscriptionConfig.getShouldShowPremiumPopup()) : null);
                            String str = activity.getIntent().getBooleanExtra("KEY_FROM_ONBOARDING", false) ? "splash_screen" : "home_screen";
                            // Coming from onboarding, the screen opens with source "splash_screen"
                            // whatever the remote flag says. Otherwise it opens with "home_screen"
                            // only when the flag is true.
                            if (activity.getIntent().getBooleanExtra("KEY_FROM_ONBOARDING", false) || showPremiumPopup) {
                                activity.startActivity(CacheStore.createIntent(activity, str));
                                long currentTimeMillis = System.currentTimeMillis();
                                SharedPreferences sharedPreferences = AppHelpers.getApplication().getSharedPreferences("snap_edit", Context.MODE_PRIVATE);
                                // Stores the show time in milliseconds under
                                // "LAST_TIME_SHOW_POPUP_PREMIUM"; apply() writes in the
                                // background.
                                sharedPreferences.edit().putLong("LAST_TIME_SHOW_POPUP_PREMIUM", currentTimeMillis).apply();
                            }
                        }
                    }
                }
                // Runs for variant 1 whether or not the intent was handled or a dialog was shown.
                activity.getBinding().actionButton.setOnClickListener(new HomeClickListener(activity, 0));
                break;
            default:
                ((TemplateRepository) activity.configViewModel.getValue()).clearCache();
                break;
        }
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Every branch calls runAction, which switches on variant itself; the return value is
        // always Unit.
        switch (this.variant) {
            case 0:
                runAction();
                break;
            case 1:
                runAction();
                break;
            default:
                runAction();
                break;
        }
        return unit;
    }
}
