/*
 * Shows the onboarding screen as Compose content built by OnboardingContent and starts
 * OnboardingInitCoroutine on the IO dispatcher in the activity's lifecycle scope. Pressing back
 * opens HomeActivity, marked with KEY_FROM_ONBOARDING, before this activity closes itself.
 */
package ixvelio.app.valvotec.screen.onboarding;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.ComponentActivity;

import androidx.activity.compose.ComponentActivityKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import app.valvotec.util.LayerHelpers;

import app.editor.menu.ControllerFactory;

import onboarding.OnboardingContent;
import onboarding.OnboardingInitCoroutine;

import ixvelio.app.valvotec.screen.home.main.HomeActivity;

public final class OnboardingActivity extends ComponentActivity {
    public final lazy.LazyHolder lazyValue = new lazy.LazyHolder(ControllerFactory.instanceNine);

    @Override
    public final void onBackPressed() {
        Intent putExtra = new Intent(this, HomeActivity.class).putExtra("KEY_FROM_ONBOARDING", true);
        Intrinsics.checkNotNullExpressionValue(putExtra, "putExtra(...)");
        startActivity(putExtra);
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LayerHelpers.setTransparentStatusBar(this);
        ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(-108187319, true, new OnboardingContent(this, 1)));
        // The lifecycle scope cancels this coroutine when the activity is destroyed, and the IO
        // dispatcher keeps its work off the main thread.
        BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new OnboardingInitCoroutine(null));
    }
}
