/*
 * Handles the two choices shown by RatingDialog: kind 0 is attached to the sad row and kind 1 to
 * the happy row. Both paths log an analytics event, store submitted_rating as true in the
 * snap_edit preferences and dismiss the dialog. The sad path also starts a feedback email, and the
 * happy path opens the app's store listing. invoke is the Function1 entry point and passes the
 * View on to onClick, which branches on kind.
 */
package app.dialog;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import kotlin.Unit;

import common.EmailHelper;

import app.valvotec.util.AppHelpers;

import mb.Analytics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import ixvelio.app.valvotec.ValvoTecApplication;
import ixvelio.app.valvotec.R;

import kotlin.jvm.internal.Intrinsics;

public final class RatingClickListener extends Lambda implements Function1 {
    /**
     * 0 selects the dislike path; any other value selects the like path.
     */
    public final int kind;
    public final RatingDialog dialog;

    public RatingClickListener(RatingDialog ratingDialog, int kind) {
        super(1);
        this.kind = kind;
        this.dialog = ratingDialog;
    }

    public final void onClick(View view) {
        int kind = this.kind;
        RatingDialog ratingDialog = this.dialog;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "it");
                Bundle bundle = new Bundle();
                Analytics.getInstance().logger.logEvent(null, "POPUP_RATE_APP_CLICK_DISLIKE", bundle, false);
                int defaultValue = RatingDialog.defaultValue;
                ValvoTecApplication valvoTecApplication = ValvoTecApplication.instance;
                // The flag is queued with apply(), which writes in the background, before the
                // feedback email is started.
                AppHelpers.getApplication().getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit().putBoolean("submitted_rating", true).apply();
                Activity requireContext = ratingDialog.requireActivity();
                // The subject resource is formatted with a fixed version label as its only
                // argument.
                String string = ratingDialog.getString(R.string.rating_email_subject, "2.4.2");
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                // Needs the hosting Activity, so this must run while the dialog is attached.
                EmailHelper.sendFeedback(requireContext, string);
                ratingDialog.dismiss();
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "it");
                Bundle bundle2 = new Bundle();
                Analytics.getInstance().logger.logEvent(null, "POPUP_RATE_APP_CLICK_LIKE", bundle2, false);
                int defaultValue2 = RatingDialog.defaultValue;
                // Open the store app, falling back to the web page when it is not installed
                try {
                    ratingDialog.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=ixvelio.app.valvotec")));
                } catch (ActivityNotFoundException unused) {
                    ratingDialog.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=ixvelio.app.valvotec")));
                }
                ValvoTecApplication valvoTecApplication2 = ValvoTecApplication.instance;
                // On this path the flag is written after the store screen has been started, the
                // reverse of the order on the dislike path.
                AppHelpers.getApplication().getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit().putBoolean("submitted_rating", true).apply();
                ratingDialog.dismiss();
                return;
        }
    }

    @Override // qh.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                onClick((View) obj);
                return unit;
            default:
                onClick((View) obj);
                return unit;
        }
    }
}
