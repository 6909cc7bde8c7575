package listeners;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import ixvelio.app.valvotec.screen.home.main.HomeActivity;
import ixvelio.app.valvotec.screen.picker.ImagePickerActivity;

/** Kind 7: the home instruction's add-photo result opens the photo picker, as home's photo button does. */
public final class ResultCallback implements FragmentResultListener {
    public final HomeActivity activity;
    public final int kind;

    public ResultCallback(HomeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle result) {
        activity.photoPickerLauncher.launch(new Intent(activity, ImagePickerActivity.class));
    }
}
