/*
 * Runs the main home screen: on creation it reads the remote version config and either shows a
 * force-update dialog, shows an update-available dialog that is given the startup action as its
 * dismiss action, or runs that startup action at once. Shared streams and deep-link "uri"
 * parameters are turned into HandleUriAction tasks on pendingActionQueue, and templates that need
 * a picture first queue an image-pick task. Three result launchers, one each for the photo picker,
 * background removal and a picked image, are created in the constructor, each with its own
 * HomeResultCallback variant. onNewIntent swaps in the new intent before checking it, so later
 * getIntent calls see it.
 */
package ixvelio.app.valvotec.screen.home.main;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import actions.DismissAction;
import actions.HandleUriAction;

import androidx.activity.result.ActivityResultLauncher;

import androidx.core.text.HtmlCompat;
import app.valvotec.util.AppHelpers;

import com.android.facebook.ads;
import app.valvotec.util.UiHelpers;

import base.BaseViewModel;
import app.viewmodel.DialogButton;
import app.viewmodel.ViewModelByIndex;

import app.config.RemoteConfigManager;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import databinding.ActivityHomeBinding;


import extensions.BooleanExtensions;

import helper.ActivityHelper;

import home.BaseHomeActivity;
import app.homeui.DialogButtonAction;
import home.HomeClickListener;
import home.HomeResultCallback;
import app.homeui.HomeStartupAction;
import home.HomeViewClickAction;
import home.HomeViewModel;

import intents.IntentHandler;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

import logging.Logger;


import pending.PendingAction;

import ixvelio.app.valvotec.ValvoTecApplication;
import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.data.VersionConfig;
import ixvelio.app.valvotec.data.template.Template;
import ixvelio.app.valvotec.screen.home.view.HomeEpoxyController;
import ixvelio.app.valvotec.screen.home.view.HomeEpoxyRecyclerView;
import ixvelio.app.valvotec.screen.picker.ImagePickerActivity;
import ixvelio.app.valvotec.screen.picker.PendingActionQueue;
import ixvelio.app.valvotec.screen.removebg.dialog.RemovingBackgroundActivity;

import widgets.AlertDialogFragment;
import app.dialog.ViewBindingFactory;

public final class HomeActivity extends BaseHomeActivity {
    public static final int REQUEST_CODE = 0;

    /**
     * LazyThreadSafetyMode.NONE has no locking, so the binding must only be read from the main
     * thread.
     */
    public final Lazy binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewBindingFactory(this, 4));

    /**
     * Only deep-link URIs from the query parameter are compared against this; URIs from a stream
     * extra are not checked.
     */
    public Uri lastHandledUri;
    public final ActivityResultLauncher photoPickerLauncher;
    /**
     * Kept by onTemplateClick when the chosen template needs an image, before the pick task is
     * queued.
     */
    public Template pendingTemplate;
    public final ActivityResultLauncher removeBackgroundLauncher;
    public final ActivityResultLauncher pickedImageLauncher;
    public final IntentHandler intentHandler;
    public final PendingActionQueue pendingActionQueue;
    /**
     * Returned by getActivityHelper.
     */
    public final AppHelpers activityHelper = AppHelpers.instance;

    public final Lazy viewModel;
    public final Lazy configViewModel;

    /**
     * The launchers are final fields set while the activity is being constructed, so they exist
     * before any lifecycle callback could use them.
     */
    public HomeActivity() {
        this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelByIndex(this, 5));
        this.configViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelByIndex(this, 6));
        StartActivityForResult contract = new StartActivityForResult();
        this.photoPickerLauncher =
            r(new HomeResultCallback(this, 1), contract);
        StartActivityForResult contract2 = new StartActivityForResult();
        this.removeBackgroundLauncher =
            r(new HomeResultCallback(this, 2), contract2);
        StartActivityForResult contract3 = new StartActivityForResult();
        this.pickedImageLauncher =
            r(new HomeResultCallback(this, 0), contract3);
        this.intentHandler = new IntentHandler(this);
        this.pendingActionQueue = new PendingActionQueue(this);
    }

    /**
     * Sends the URI as the intent data; the outcome arrives in the HomeResultCallback variant 2
     * given to removeBackgroundLauncher.
     */
    public static final void startRemovingBackground(HomeActivity homeActivity, Uri uri) {
        Intent intent = new Intent(homeActivity, RemovingBackgroundActivity.class);
        intent.setData(uri);
        homeActivity.removeBackgroundLauncher.launch(intent);
    }

    /**
     * Queues the pick instead of starting it directly, so it runs through pendingActionQueue like
     * the URI tasks.
     */
    public static void requestImagePick(HomeActivity homeActivity) {
        HomeStartupAction action = new HomeStartupAction(homeActivity, 0);
        PendingAction task = new PendingAction(2, action);
        homeActivity.pendingActionQueue.enqueue(task);
    }

    @Override
    public final BaseViewModel getViewModel() {
        return (HomeViewModel) this.viewModel.getValue();
    }

    @Override
    public final void onTemplateClick(Template template) {
        Intrinsics.checkNotNullParameter(template, "item");

        // orFalse treats a null flag as false, so a template with no flag takes the default path
        // in the base class.
        if (BooleanExtensions.orFalse(template.getShouldPickImage())) {
            this.pendingTemplate = template;
            requestImagePick(this);
        } else {
            super.onTemplateClick(template);
        }
    }

    @Override
    public final void setupViews() {
        super.setupViews();

        // setupViews hands the remote config template list to the controller on each call, so the
        // list reflects the config at that time.
        getBinding().actionButton.setOnClickListener(new HomeClickListener(this, 1));

        LinearLayout ivPhoto = getBinding().ivPhoto;
        Intrinsics.checkNotNullExpressionValue(ivPhoto, "ivPhoto");
        UiHelpers.setOnClick(ivPhoto, new HomeViewClickAction(this, 0));

        LinearLayout ivTakePhoto = getBinding().ivTakePhoto;
        Intrinsics.checkNotNullExpressionValue(ivTakePhoto, "ivTakePhoto");
        UiHelpers.setOnClick(ivTakePhoto, new HomeViewClickAction(this, 1));

        HomeEpoxyController homeServiceEpoxyController = getBinding().rcvHomeService.getHomeServiceEpoxyController();
        RemoteConfigManager remoteConfigManager = RemoteConfigManager.INSTANCE;
        homeServiceEpoxyController.setItems(RemoteConfigManager.getHomeTemplates());
    }

    @Override
    public final ImageView getProBadgeView() {
        ImageView ivProBadgeSetting = getBinding().ivProBadgeSetting;
        Intrinsics.checkNotNullExpressionValue(ivProBadgeSetting, "ivProBadgeSetting");
        return ivProBadgeSetting;
    }

    @Override
    public final HomeEpoxyRecyclerView getHomeServiceRecyclerView() {
        HomeEpoxyRecyclerView rcvHomeService = getBinding().rcvHomeService;
        Intrinsics.checkNotNullExpressionValue(rcvHomeService, "rcvHomeService");
        return rcvHomeService;
    }

    @Override
    public final ImageButton getMenuButton() {
        ImageButton ibMenu = getBinding().ibMenu;
        Intrinsics.checkNotNullExpressionValue(ibMenu, "ibMenu");
        return ibMenu;
    }

    @Override
    public final ActivityHelper getActivityHelper() {
        return this.activityHelper;
    }

    /**
     * Looks for a URI in two places and returns true only when a task was queued. A stream extra
     * on the given intent wins; if reading it throws, the error is logged and the extra is treated
     * as absent. Otherwise the "uri" query parameter of the activity's current intent data is
     * used, and that path returns false when it equals lastHandledUri, so the same deep link is
     * handled once.
     */
    public final boolean handleIncomingIntent(Intent intent) {
        Uri uri = null;
        if (intent != null) {
            try {
                Bundle extras = intent.getExtras();
                uri = extras != null ? (Uri) extras.getParcelable("android.intent.extra.STREAM") : null;
            } catch (Exception e) {
                Logger.instance.log(e);
                uri = null;
            }
            if (uri != null) {
                // Removing the extra stops a later call on the same intent from handling the
                // shared file again.
                intent.removeExtra("android.intent.extra.STREAM");
            }
        }

        if (uri == null) {
            // Reads the activity's own intent, not the parameter; onNewIntent calls setIntent
            // first, so the two are the same there.
            Uri intentData = this.getIntent().getData();

            if (intentData != null) {
                String uriParameter = intentData.getQueryParameter("uri");
                if (uriParameter != null) {
                    uri = Uri.parse(uriParameter);
                    Intrinsics.checkNotNullExpressionValue(uri, "parse(this)");
                }
            }

            if (uri == null) {
                return false;
            }
            if (Intrinsics.areEqual(lastHandledUri, uri)) {
                return false;
            }

            // Recorded before queuing, so a repeat of the same link returns false even while the
            // first task is still pending.
            lastHandledUri = uri;
        }

        HandleUriAction action = new HandleUriAction(23, this, uri);
        PendingAction task = new PendingAction(2, action);
        this.pendingActionQueue.enqueue(task);
        return true;
    }

    public final ActivityHomeBinding getBinding() {
        return (ActivityHomeBinding) this.binding.getValue();
    }

    @Override
    public final void onBackPressed() {
        // Finishes this activity directly instead of using the default back handling.
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        ads.get(this);

        super.onCreate(bundle);

        setContentView(getBinding().root);

        // Built once and used on three paths: run at once when there is no config or no update
        // flag, or handed to the update-available dialog as its dismiss action. The force-update
        // path never runs it.
        HomeStartupAction startupAction = new HomeStartupAction(this, 1);

        RemoteConfigManager remoteConfigManager = RemoteConfigManager.INSTANCE;
        VersionConfig versionConfig = RemoteConfigManager.getVersionConfig();
        if (versionConfig != null) {
            VersionConfig versionConfig2 = RemoteConfigManager.getVersionConfig();
            // getVersionConfig is read again for each flag, and a null result counts as false
            // through orFalse.
            if (BooleanExtensions.orFalse(versionConfig2 != null ? Boolean.valueOf(versionConfig2.isForceUpdate()) : null)) {
                String title = versionConfig.getTitle();
                String message = versionConfig.getMessage();
                String url = versionConfig.getUrl();
                // Remote title and message override the built-in strings; each falls back
                // separately when null.
                if (title == null) {
                    title = getString(R.string.popup_force_update_title);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                }

                if (message == null) {
                    message = getString(R.string.popup_force_update_body);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                }

                // The only button on the force-update dialog; no negative action and no dismiss
                // action are set.
                DialogButton updateButton = new DialogButton(this, url);

                AlertDialogFragment alertDialogFragment = new AlertDialogFragment();
                alertDialogFragment.title = title;
                alertDialogFragment.message = message;
                alertDialogFragment.title = title;
                alertDialogFragment.positiveAction = updateButton;
                alertDialogFragment.negativeAction = null;
                alertDialogFragment.b0(false);
                alertDialogFragment.extraOption = null;
                alertDialogFragment.gravity = Gravity.BOTTOM;
                alertDialogFragment.dismissAction = null;
                alertDialogFragment.d0(x(), null);
            } else {
                VersionConfig versionConfig3 = RemoteConfigManager.getVersionConfig();
                if (BooleanExtensions.orFalse(versionConfig3 != null ? Boolean.valueOf(versionConfig3.isNewUpdate()) : null)) {
                    String title2 = versionConfig.getTitle();
                    CharSequence message2 = versionConfig.getMessage();
                    if (title2 == null) {
                        title2 = getString(R.string.popup_update_available_title);
                        Intrinsics.checkNotNullExpressionValue(title2, "getString(...)");
                    }

                    if (message2 == null) {
                        String latestAppVersion = RemoteConfigManager.getFetchConfig().getLatestAppVersion();
                        // A missing latest version becomes an empty string, so the formatted body
                        // still renders.
                        if (latestAppVersion == null) {
                            latestAppVersion = "";
                        }

                        // The body resource is parsed as HTML in compact mode after the version is
                        // inserted.
                        message2 = HtmlCompat.fromHtml(getString(R.string.popup_update_available_body, latestAppVersion), HtmlCompat.FROM_HTML_MODE_COMPACT);
                        Intrinsics.checkNotNullExpressionValue(message2, "fromHtml(...)");
                    }

                    DialogButtonAction updateButton2 = new DialogButtonAction(this, 0);
                    DialogButtonAction laterButton = new DialogButtonAction(this, 1);
                    // The startup action is passed to the dialog here rather than invoked, so what
                    // triggers it is up to the dialog.
                    DismissAction dismissAction = new DismissAction(8, startupAction);

                    AlertDialogFragment alertDialogFragment2 = new AlertDialogFragment();
                    alertDialogFragment2.title = title2;
                    alertDialogFragment2.message = message2;
                    alertDialogFragment2.title = title2;
                    alertDialogFragment2.positiveAction = updateButton2;
                    alertDialogFragment2.negativeAction = laterButton;
                    alertDialogFragment2.b0(true);
                    alertDialogFragment2.extraOption = null;
                    alertDialogFragment2.gravity = Gravity.BOTTOM;
                    alertDialogFragment2.dismissAction = dismissAction;
                    alertDialogFragment2.d0(x(), null);
                } else {
                    startupAction.invoke();
                }
            }
        } else {
            startupAction.invoke();
        }
    }

    @Override
    public final void onDestroy() {
        ValvoTecApplication application = ValvoTecApplication.instance;
        // apply writes the preference asynchronously, so the flag is stored after the activity is
        // gone.
        AppHelpers.getApplication().getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit().putBoolean("first_launch", false).apply();

        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);

        // The picker opens only when no URI task was queued and the new intent carries
        // KEY_SHOULD_PICK_IMAGE set to true; a null intent counts as false.
        if (!this.handleIncomingIntent(getIntent()) && BooleanExtensions.orFalse(intent != null ? intent.getBooleanExtra("KEY_SHOULD_PICK_IMAGE", false) : null)) {
            Intent it = new Intent(this, ImagePickerActivity.class);
            this.photoPickerLauncher.launch(it);
        }
    }
}
