package intents;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

/** Asks for a runtime permission from the activity it is built for (before it starts). */
public final class IntentHandler {
    public final Context context;
    public final ActivityResultLauncher<String> launcher;

    public IntentHandler(ComponentActivity activity) {
        this.context = activity;
        this.launcher = activity.registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
        });
    }
}
