package common;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import ixvelio.app.valvotec.R;

/** Mail to the app's feedback address. */
public final class EmailHelper {
    private EmailHelper() {
    }

    /** Opens a mail app (through a chooser) with the feedback address and the subject. */
    public static void sendFeedback(Activity activity, String subject) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{activity.getString(R.string.feedback_email)});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        activity.startActivity(Intent.createChooser(intent, null));
    }
}
