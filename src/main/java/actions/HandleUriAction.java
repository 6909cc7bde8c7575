/*
 * Holds an activity and an image uri for later; when invoked it passes both to
 * HomeActivity.startRemovingBackground.
 */
package actions;

import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ixvelio.app.valvotec.screen.home.main.HomeActivity;

/** Sends an incoming image to background removal (kind 23). */
public final class HandleUriAction implements Function0<Unit> {
    public final int kind;
    public final HomeActivity activity;
    public final Uri uri;

    public HandleUriAction(int kind, HomeActivity activity, Uri uri) {
        this.kind = kind;
        this.activity = activity;
        this.uri = uri;
    }

    /**
     * Returning Unit.INSTANCE satisfies Function0<Unit>, so Kotlin can run it as a plain () ->
     * Unit.
     */
    @Override
    public Unit invoke() {
        HomeActivity.startRemovingBackground(activity, uri);
        return Unit.INSTANCE;
    }
}
