/*
 * Covers the background-removal screens with a generated 100 by 80 photo whose 40 by 40 square
 * spans x 30 to 69 and y 20 to 59. Robolectric drives each screen in turn: the removal activity's
 * result, the template home's cut-out card and the picker's camera path. It also drives the refine
 * editor's brush, undo, redo, restore, refresh, save and cancel. waitUntil covers work that
 * finishes off the main thread. RemovingImageData, passed as the data extra, carries between these
 * screens the origin and cut-out URIs, a mask URI that may be null, a title, and the origin and
 * object boxes.
 */
package ixvelio.app.valvotec.removebg;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;

import app.util.TemplateSizes;
import ixvelio.app.valvotec.data.template.Template;
import ixvelio.app.valvotec.screen.home.main.HomeTemplateActivity;
import ixvelio.app.valvotec.screen.home.view.HomeEpoxyController;
import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.screen.picker.ImagePickerActivity;
import ixvelio.app.valvotec.screen.removebg.customview.BrushImageView;
import ixvelio.app.valvotec.screen.removebg.customview.RemoveBackgroundEditorView;
import ixvelio.app.valvotec.screen.removebg.editor.RemoveBackgroundEditorActivity;
import ixvelio.app.valvotec.screen.removebg.dialog.RemovingBackgroundActivity;
import ixvelio.app.valvotec.screen.removebg.dialog.RemovingImageData;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The photo flow with a made photo: a red square on a plain white background. */
@RunWith(RobolectricTestRunner.class)
public class RemoveBackgroundTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * background fills the whole image and square fills x 30 to 69 and y 20 to 59, so the square's
     * bounds are Rect(30, 20, 70, 60) with exclusive right and bottom, the object box the tests
     * expect.
     */
    private Uri png(String name, int background, int square) throws Exception {
        Bitmap image = Bitmap.createBitmap(100, 80, Bitmap.Config.ARGB_8888);
        image.eraseColor(background);
        for (int x = 30; x < 70; x++) {
            for (int y = 20; y < 60; y++) image.setPixel(x, y, square);
        }
        File file = new File(app.getCacheDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /**
     * Decodes from the URI's file path, so it only suits file URIs such as the ones png() returns.
     */
    private static Bitmap read(Uri uri) {
        return BitmapFactory.decodeFile(uri.getPath());
    }

    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Polls up to 100 rounds, each advancing the main looper 100 ms and sleeping 20 ms of real
        // time for other threads; when the rounds run out it returns quietly and leaves the
        // following assertions to fail.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    @Test
    public void photoComesBackAsCutOutWithMaskAndObjectBounds() throws Exception {
        Intent intent = new Intent(app, RemovingBackgroundActivity.class).setData(png("photo", Color.WHITE, Color.RED));
        Activity activity = Robolectric.buildActivity(RemovingBackgroundActivity.class, intent).setup().get();
        // The activity finishes itself once removal is done, so finishing is the signal to read
        // its result.
        waitUntil(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        RemovingImageData data = shadowOf(activity).getResultIntent().getParcelableExtra("data");
        assertEquals(new Rect(0, 0, 100, 80), data.getOriginBox());
        assertEquals(new Rect(30, 20, 70, 60), data.getObjectBox());
        // Point (39, 39) lies inside the square, so the cut-out keeps red there; the mask is
        // transparent at the corner (0, 0) and white at (50, 40) inside the square.
        assertEquals(Color.RED, read(data.getObjecturi()).getPixel(39, 39));
        Bitmap mask = read(data.getMaskUri());
        assertEquals(Color.TRANSPARENT, mask.getPixel(0, 0));
        assertEquals(Color.WHITE, mask.getPixel(50, 40));
    }

    @Test
    public void templateHomeListsTheCutOutsTemplatesAndOpensTheEditor() throws Exception {
        Uri photo = png("photo", Color.WHITE, Color.RED);
        // The photo serves as both origin and cut-out, which is enough for the home screen to show
        // a cut-out card.
        RemovingImageData data = new RemovingImageData(photo, photo, null, null, "Object",
                new Rect(0, 0, 100, 80), new Rect(30, 20, 70, 60));
        HomeTemplateActivity activity = Robolectric.buildActivity(HomeTemplateActivity.class,
                new Intent(app, HomeTemplateActivity.class).putExtra("data", data)).setup().get();
        // One second of looper time lets the home list load before its controller is read.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        HomeEpoxyController controller = activity.getHomeServiceRecyclerView().getHomeServiceEpoxyController();
        assertEquals(photo, controller.getCutoutUri());
        // Takes the first template across all categories that is not a custom size and has at
        // least one concept.
        Template chosen = controller.getItems().stream().flatMap(c -> c.getItems().stream())
                .filter(t -> !TemplateSizes.isCustomSize(t) && !t.getConcepts().isEmpty()).findFirst().get();
        // Invoking the controller callback plays the role of tapping that template card; an
        // activity whose class name contains Editor must then start, and both home events must be
        // logged.
        controller.getCallback().invoke(chosen);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(app).getNextStartedActivity().getComponent().getClassName().contains("Editor"));
        assertTrue(ShadowLog.getLogsForTag("Analytics").toString().contains("HOME_TEMPLATE Bundle[{}]"));
        assertTrue(ShadowLog.getLogsForTag("Analytics").toString().contains("HOME_TEMPLATE_CLICK_TEMPLATE Bundle[{template_id=" + chosen.getId() + "}]"));
        // The cut-out card opens the refine editor; its refined cut-out replaces the card's.
        controller.getCutoutCallback().invoke();
        // The refine editor receives exactly the data the home screen was given.
        Intent refine = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(data, refine.getParcelableExtra("data"));
        // A blue square makes the refined file differ from the original cut-out, and once its
        // result returns the controller holds the refined URI.
        Uri refined = png("refined", Color.WHITE, Color.BLUE);
        shadowOf(activity).receiveResult(refine, Activity.RESULT_OK, new Intent().putExtra("data",
                new RemovingImageData(photo, refined, null, null, "Object", data.getOriginBox(), data.getObjectBox())));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(refined, controller.getCutoutUri());
    }

    @Test
    public void pickerAskedForTheCameraReturnsTheTakenPhoto() {
        // With read-media permission granted and KEY_OPEN_CAMERA set, the first activity the
        // picker starts for a result is the camera.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES);
        Intent intent = new Intent(app, ImagePickerActivity.class).putExtra(ImagePickerActivity.KEY_OPEN_CAMERA, true);
        ImagePickerActivity activity = Robolectric.buildActivity(ImagePickerActivity.class, intent).setup().get();
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The camera result carries no intent, so the picker answers with the URI it itself passed
        // as EXTRA_OUTPUT.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT), shadowOf(activity).getResultIntent().getData());
    }

    private static void touch(BrushImageView brush, int action, float x, float y) {
        // Maps a photo point to view pixels, taking the 100 by 80 photo as drawn at getScale() and
        // centred: with scale 3 in a 400 by 300 view, point (33, 15) lands at (50 + 99, 30 + 45) =
        // (149, 75).
        float scale = brush.getScale();
        MotionEvent event = MotionEvent.obtain(0, 0, action, (brush.getWidth() - 100 * scale) / 2 + x * scale,
                (brush.getHeight() - 80 * scale) / 2 + y * scale, 0);
        brush.dispatchTouchEvent(event);
    }

    /** The refine editor on the photo's cut-out, once its brush holds the picture. */
    private Activity openRefineEditor(Uri photo) throws Exception {
        // The mask is transparent with a white square over the object, the same shape the removal
        // result's mask has.
        RemovingImageData data = new RemovingImageData(photo, photo, png("mask", Color.TRANSPARENT, Color.WHITE), null,
                "Object", new Rect(0, 0, 100, 80), new Rect(30, 20, 70, 60));
        Activity activity = Robolectric.buildActivity(RemoveBackgroundEditorActivity.class,
                new Intent(app, RemoveBackgroundEditorActivity.class).putExtra("data", data)).setup().get();
        // The touch helpers need the brush to hold its picture, so this waits until getOriginal is
        // set.
        waitUntil(() -> brush(activity).getOriginal() != null);
        return activity;
    }

    private static BrushImageView brush(Activity activity) {
        return ((RemoveBackgroundEditorView) activity.findViewById(R.id.vSnapPad)).getBinding().brushImageView;
    }

    @Test
    public void refineEraseUndoRedoThenSaveReturnsTheRefinedCutOut() throws Exception {
        Uri photo = png("photo", Color.WHITE, Color.RED);
        Activity activity = openRefineEditor(photo);
        BrushImageView brush = brush(activity);
        // A vertical stroke at x 33 runs from y 15, above the square, to y 65, below it, and makes
        // a single undo path.
        touch(brush, MotionEvent.ACTION_DOWN, 33, 15);
        touch(brush, MotionEvent.ACTION_MOVE, 33, 65);
        touch(brush, MotionEvent.ACTION_UP, 33, 65);
        assertEquals(1, brush.getUndoPaths().size());
        // Undo moves the stroke to the redo list and redo moves it back, so exactly one path
        // exists between the two lists.
        activity.findViewById(R.id.undo).performClick();
        assertEquals(0, brush.getUndoPaths().size());
        assertEquals(1, brush.getRedoPaths().size());
        activity.findViewById(R.id.redo).performClick();
        assertEquals(1, brush.getUndoPaths().size());
        // Saving finishes the activity with data that still names the original photo as origin.
        activity.findViewById(R.id.save).performClick();
        waitUntil(activity::isFinishing);
        assertEquals(photo, ((RemovingImageData) shadowOf(activity).getResultIntent().getParcelableExtra("data")).getOriginUri());
    }

    @Test
    public void restoreTabGivesRestoreStrokesAndUndoAfterRefreshBringsTheStrokeBack() throws Exception {
        Uri photo = png("photo", Color.WHITE, Color.RED);
        Activity activity = openRefineEditor(photo);
        BrushImageView brush = brush(activity);
        ((com.google.android.material.tabs.TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        // The stroke at x 10 runs from y 10 to 70, entirely left of the square.
        touch(brush, MotionEvent.ACTION_DOWN, 10, 10);
        touch(brush, MotionEvent.ACTION_MOVE, 10, 70);
        touch(brush, MotionEvent.ACTION_UP, 10, 70);
        // Refresh empties the undo list, yet undo afterwards brings the restore stroke back and
        // leaves redo enabled.
        activity.findViewById(R.id.btn_refresh).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, brush.getUndoPaths().size());
        activity.findViewById(R.id.undo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, brush.getUndoPaths().size());
        assertEquals(editor.BrushMode.RESTORE, brush.getUndoPaths().get(0).getMode());
        assertTrue(activity.findViewById(R.id.redo).isEnabled());
    }

    @Test
    public void cancelWithNothingToUndoLeavesTheCutOutEditor() throws Exception {
        Uri photo = png("photo", Color.WHITE, Color.RED);
        // With no mask and no strokes there is nothing to undo, so back closes the editor at once
        // and logs the cancel event.
        RemovingImageData data = new RemovingImageData(photo, photo, null, null, "Object", new Rect(0, 0, 100, 80), new Rect(30, 20, 70, 60));
        Activity activity = Robolectric.buildActivity(RemoveBackgroundEditorActivity.class,
                new Intent(app, RemoveBackgroundEditorActivity.class).putExtra("data", data)).setup().get();
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
        assertTrue(ShadowLog.getLogsForTag("Analytics").toString().contains("EDIT_CUTOUT_CLICK_CANCEL Bundle[{}]"));
    }
}
