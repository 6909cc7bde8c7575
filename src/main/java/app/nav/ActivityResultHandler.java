/*
 * Receives activity results for two owners, chosen by kind: kind 3 casts its owner to the template
 * home screen, kind 1 to the gallery page, and other kinds ignore the result. The owner is cast
 * inside each case, so a handler built with the wrong owner type fails with a ClassCastException
 * only when its result arrives.
 */
package app.nav;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.gallery.GalleryFragment;
import ixvelio.app.valvotec.screen.home.main.HomeTemplateActivity;
import ixvelio.app.valvotec.screen.removebg.dialog.RemovingImageData;

/**
 * Activity-result callbacks of several screens, by kind. Kind 3: the template home's refined
 * cut-out replaces its cut-out.
 */
public final class ActivityResultHandler implements ActivityResultCallback {
    public final Object owner;
    public final int kind;

    public ActivityResultHandler(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object output) {
        switch (kind) {
            case 3: {
                ActivityResult result = (ActivityResult) output;
                Intent data = result.getData();
                // A cancelled result, or one without an Intent, leaves the current cut-out
                // unchanged.
                if (result.getResultCode() != Activity.RESULT_OK || data == null) {
                    return;
                }
                // A missing "data" extra is ignored as well.
                RemovingImageData refined = data.getParcelableExtra("data");
                if (refined != null) {
                    ((HomeTemplateActivity) owner).getViewModel().mutableRemovingImageData.setValue(refined);
                }
                return;
            }
            case 1: {
                // The gallery page's camera shot: on success the photo is picked.
                ActivityResult result = (ActivityResult) output;
                GalleryFragment fragment = (GalleryFragment) owner;
                // The photo comes from the file held by the page's view model, not from the result
                // Intent; with no file, even a successful shot is dropped.
                java.io.File photo = fragment.getViewModel().cameraFile;
                if (result.getResultCode() == Activity.RESULT_OK && photo != null) {
                    fragment.onUriPicked(android.net.Uri.fromFile(photo));
                }
                return;
            }
            default:
                return;
        }
    }
}
