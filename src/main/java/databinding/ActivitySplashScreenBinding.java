/*
 * Holds the splash screen's root, progress view and app-name row in final fields set once by the
 * constructor. getRoot returns the root for display.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ixvelio.app.valvotec.customview.ProgressView;

/** Views of activity_splash_screen. */
public final class ActivitySplashScreenBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ProgressView loadingProgress;
    public final LinearLayout vAppName;
    /**
     * kind is stored as passed and is never read inside this class.
     */
    public final int kind;

    public ActivitySplashScreenBinding(ConstraintLayout rootView, ProgressView loadingProgress, LinearLayout vAppName, int kind) {
        this.rootView = rootView;
        this.loadingProgress = loadingProgress;
        this.vAppName = vAppName;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
