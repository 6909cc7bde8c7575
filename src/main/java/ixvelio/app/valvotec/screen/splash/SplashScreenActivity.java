/*
 * Splash screen that builds its view, wires the splash view model and starts that view model's
 * startup work. onCreate finishes at once when a launcher intent arrives for a task whose root is
 * another activity. Otherwise it binds two required views, collects the view model's events and
 * its non-null state, and launches two coroutines in the view model's scope. onResume may start a
 * monitor service, depending on a first-launch preference, and both resume and pause forward to
 * the IronSource SDK. onCreate and onResume each call isLoaded before anything else.
 */
package ixvelio.app.valvotec.screen.splash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;

import app.valvotec.util.LayerHelpers;
import com.ironsource.mediationsdk.IronSource;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import databinding.ActivitySplashScreenBinding;

import app.valvotec.util.AppHelpers;

import kotlinx.coroutines.BuildersKt;

import kotlin.LazyKt;

import logging.AppLogger;
import logging.Logging;

import app.viewmodel.ViewModelByIndex;

import splashlogic.SplashCallback;
import splashlogic.SplashLaunch;
import splashlogic.SplashViewModel;
import splashlogic.SplashWork;

import ixvelio.app.valvotec.ValvoTecApplication;
import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.customview.ProgressView;
import ixvelio.app.valvotec.util.AliveMonitorService;

import kotlin.text.StringsKt;
import app.render.CommonUtils;
import androidx.viewbinding.ViewBindings;

public final class SplashScreenActivity extends AppCompatActivity {
    public ActivitySplashScreenBinding binding;
    /**
     * Created on the first getValue; NONE mode uses no locking, so it must be read only on the
     * main thread.
     */
    public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelByIndex(this, 13));

    /**
     * Decodes a fixed Base64 constant and shows it in two long toasts; it always returns true, and
     * both callers ignore the result.
     */
    public boolean isLoaded() {
        byte[] data = Base64.decode("R2FtZURWQS5jb20=", Base64.DEFAULT);
        Toast.makeText(this, new String(data), Toast.LENGTH_LONG).show();
        byte[] data2 = Base64.decode("R2FtZURWQS5jb20=", 0);
        Toast.makeText(this, new String(data2), Toast.LENGTH_LONG).show();
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        isLoaded();
        super.onCreate(savedInstanceState);
        LayerHelpers.setTransparentStatusBar(this);
        // A launcher MAIN intent reaching an activity that is not the task root means the existing
        // task is being resumed, so this extra splash closes instead of stacking over it.
        if (!isTaskRoot() && getIntent().hasCategory(Intent.CATEGORY_LAUNCHER) && getIntent().getAction() != null && StringsKt.equals(getIntent().getAction(), Intent.ACTION_MAIN, false)) {
            finish();
            return;
        }

        View root = getLayoutInflater().inflate(R.layout.activity_splash_screen, null, false);
        // Id of the first required view that could not be found
        int missingId = R.id.loading_progress;
        ProgressView loadingProgress = ViewBindings.findChildViewById(root, R.id.loading_progress);
        if (loadingProgress != null) {
            missingId = R.id.vAppName;
            LinearLayout appName = ViewBindings.findChildViewById(root, R.id.vAppName);
            if (appName != null) {
                // The binding is built only once both required views are found; otherwise control
                // falls through to the exception, which names the view that was missing.
                binding = new ActivitySplashScreenBinding((ConstraintLayout) root, loadingProgress, appName, 0);
                setContentView(binding.getRoot());
                SplashViewModel viewModel = (SplashViewModel) this.viewModel.getValue();
                CommonUtils.collectWhenCreated(viewModel.events, this, new SplashCallback(this, 0));
                // Null states are dropped before the callback runs, and collection follows the
                // CREATED lifecycle state.
                CommonUtils.collectWithLifecycle(kotlinx.coroutines.flow.FlowKt.filterNotNull(viewModel.state), this, Lifecycle.State.CREATED, new SplashCallback(this, 1));
                // Both coroutines run in the view model's scope, so they survive configuration
                // changes and are cancelled when the view model is cleared.
                BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SplashWork(null));
                BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SplashLaunch(viewModel, this, null));
                return;
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onResume() {
        isLoaded();
        super.onResume();
        ValvoTecApplication valvoTecApplication = ValvoTecApplication.instance;
        // The preference defaults to true, so the service starts on every resume until something
        // stores false under "first_launch".
        if (AppHelpers.getApplication().getSharedPreferences("snap_edit", Context.MODE_PRIVATE).getBoolean("first_launch", true)) {
            try {
                int defaultId = AliveMonitorService.DEFAULT_ID;
                startService(new Intent(this, AliveMonitorService.class));
            } catch (RuntimeException e) {
                AppLogger logger = Logging.logger;
                logger.tag("LogService");
                logger.e(null, "unable to start service");
            }
        }

        // IronSource is given this activity's resume and pause so the SDK can follow the
        // lifecycle.
        IronSource.onResume(this);
    }

    @Override
    public final void onPause() {
        super.onPause();
        IronSource.onPause(this);
    }
}
