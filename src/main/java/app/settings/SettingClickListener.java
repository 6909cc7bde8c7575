/*
 * Handles taps on the settings screen, with one listener instance per control and the
 * constructor's clickId choosing the action. Ids 0 to 7 close the screen, open the terms or policy
 * page, start a feedback email, open the premium plan screen from the list entry or the banner,
 * show the rate dialog, or share the store link. Every other id flips the screen's switch. Each
 * action except closing and the banner first passes an event name and an empty Bundle to the
 * analytics call.
 */
package app.settings;

import analytics.FirebaseLogUtil;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.valvotec.util.AppHelpers;

import databinding.ActivitySettingBinding;

import cache.CacheStore;


import com.google.android.material.switchmaterial.SwitchMaterial;

import common.EmailHelper;

import ixvelio.app.valvotec.ValvoTecApplication;
import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.screen.premium.PremiumPlanActivity;
import ixvelio.app.valvotec.screen.setting.SettingActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SettingClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; only 0 to 7 have their own branch, and anything else reaches the
     * switch toggle after the switch statement.
     */
    public final int clickId;
    public final SettingActivity activity;

    public SettingClickListener(SettingActivity settingActivity, int clickId) {
        this.clickId = clickId;
        this.activity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (clickId) {
            case 0: {
                int flag = SettingActivity.DEFAULT_FLAG;

                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.finish();

                return;
            }
            case 1: {
                int flag = SettingActivity.DEFAULT_FLAG;

                Intrinsics.checkNotNullParameter(this.activity, "this$0");

                Bundle tags = new Bundle();
                String event = "SETTING_CLICK_TERM";

                FirebaseLogUtil.analytics().a.b(null, event, tags, false);

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.terms_of_service_url)));

                // startActivity throws ActivityNotFoundException when no installed app can open
                // the link, and the empty catch keeps the tap from crashing, so nothing is shown.
                try {
                    activity.startActivity(intent);
                } catch (Exception exception) {
                }

                return;
            }
            case 2: {
                int flag = SettingActivity.DEFAULT_FLAG;

                Intrinsics.checkNotNullParameter(this.activity, "this$0");

                Bundle tags = new Bundle();
                String event = "SETTING_CLICK_POLICY";

                FirebaseLogUtil.analytics().a.b(null, event, tags, false);

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.terms_and_policy_url)));

                // Same guard as the terms link: with no app to open the page, the tap has no
                // effect.
                try {
                    activity.startActivity(intent);
                } catch (Exception exception) {
                }

                return;
            }
            case 3: {
                int flag = SettingActivity.DEFAULT_FLAG;

                Intrinsics.checkNotNullParameter(this.activity, "this$0");

                Bundle tags = new Bundle();
                String event = "SETTING_CLICK_FEEDBACK";

                FirebaseLogUtil.analytics().a.b(null, event, tags, false);

                // The version name fills the placeholder in the subject string resource before the
                // email helper is called.
                String subject = activity.getString(R.string.rating_email_subject, "2.4.2");

                Intrinsics.checkNotNullExpressionValue(subject, "getString(...)");

                EmailHelper.sendFeedback(activity, subject);

                return;
            }
            case 4: {
                int flag = SettingActivity.DEFAULT_FLAG;

                Intrinsics.checkNotNullParameter(this.activity, "this$0");

                Bundle tags = new Bundle();
                String event = "SETTING_CLICK_VALVOTEC_PRO";

                FirebaseLogUtil.analytics().a.b(null, event, tags, false);

                int defaultFlag = PremiumPlanActivity.DEFAULT_FLAG;
                // The tag passed here differs from the banner path in case 5, which uses
                // "setting_premium_banner" and logs no event first.
                Intent premiumPlanIntent = CacheStore.createIntent(activity, "setting_premium_plan");

                activity.startActivity(premiumPlanIntent);

                return;
            }
            case 5: {
                int flag = SettingActivity.DEFAULT_FLAG;

                Intrinsics.checkNotNullParameter(this.activity, "this$0");

                int defaultFlag = PremiumPlanActivity.DEFAULT_FLAG;
                Intent premiumPlanIntent = CacheStore.createIntent(activity, "setting_premium_banner");

                activity.startActivity(premiumPlanIntent);

                return;
            }
            case 6: {
                int flag = SettingActivity.DEFAULT_FLAG;

                Intrinsics.checkNotNullParameter(this.activity, "this$0");

                Bundle tags = new Bundle();
                String event = "SETTING_CLICK_RATE";

                FirebaseLogUtil.analytics().a.b(null, event, tags, false);

                activity.showRateDialog();

                return;
            }
            case 7: {
                int flag = SettingActivity.DEFAULT_FLAG;

                Intrinsics.checkNotNullParameter(this.activity, "this$0");

                Bundle tags = new Bundle();
                String event = "SETTING_CLICK_SHARE";

                FirebaseLogUtil.analytics().a.b(null, event, tags, false);

                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.TEXT",
                        "https://play.google.com/store/apps/details?id=ixvelio.app.valvotec");
                intent.setType("text/plain");
                // createChooser with a null title shows the system's default chooser heading.
                activity.startActivity(Intent.createChooser(intent, null));

                ValvoTecApplication application = ValvoTecApplication.instance;
                // The flag is stored as soon as the chooser opens, whether or not a share is
                // completed, and apply() writes it asynchronously.
                AppHelpers.getApplication().getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit().putBoolean("submitted_sharing", true).apply();

                return;
            }
        }

        // Reached for any clickId outside 0 to 7, because every case above returns.
        int flag = SettingActivity.DEFAULT_FLAG;

        Intrinsics.checkNotNullParameter(this.activity, "this$0");

        ActivitySettingBinding singleButtonLink = activity.binding;

        // An unset binding makes the Kotlin helper throw UninitializedPropertyAccessException, so
        // the following throw never runs.
        if (singleButtonLink == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else {
            SwitchMaterial valueB = (SwitchMaterial) singleButtonLink.switchView;

            // Inverts the current checked state, so each tap alternates it.
            valueB.setChecked(!valueB.isChecked());

            return;
        }
    }
}
