/*
 * Drives the editor's image menu in a Robolectric activity. Helpers write a small red PNG into the
 * app cache, wrap it as an image concept, and open a template made of such concepts. A layer is
 * then focused by its position in the layer list, and the test settles. current() looks an item up
 * again by its layer id, so assertions after an edit read the item the editor now holds, not the
 * one captured at selection. One test checks colour tint and undo on a graphic layer and the
 * replace route on a bitmap layer; the other follows sample replacement through the picker,
 * background removal and undo.
 */
package ixvelio.app.valvotec.menus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.data.template.Center;
import ixvelio.app.valvotec.data.template.Concept;
import ixvelio.app.valvotec.data.template.Image;
import ixvelio.app.valvotec.data.template.Position;
import ixvelio.app.valvotec.editor.EditorTestBase;
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuImageItem;
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuImageView;
import ixvelio.app.valvotec.screen.picker.ImagePickerActivity;
import ixvelio.app.valvotec.screen.removebg.dialog.RemovingBackgroundActivity;
import ixvelio.app.valvotec.screen.removebg.dialog.RemovingImageData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The image menu on a selected image layer, in the editor opened as the template choice opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class ImageMenuTest extends EditorTestBase {
    /**
     * Writes a 100 by 80 solid red bitmap as a PNG at full quality into the cache dir under the
     * given name and returns its file URI; calling it again with the same name overwrites that
     * file.
     */
    static Uri png(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        Bitmap bitmap = Bitmap.createBitmap(100, 80, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /**
     * Builds a concept whose id, title and picture file share one name, with the image sized 100
     * by 80 to match the PNG and centred at (0.5, 0.5); type and sample are passed through as
     * given.
     */
    static Concept image(String id, String type, boolean sample) throws Exception {
        return new Concept(id, new Image(png(id).toString(), type, 100f, 80f), null, id, sample,
                new Position(1f, new Center(0.5f, 0.5f), 0f, false, false), false, true, null);
    }

    /**
     * Focuses the layer at index in the editor's layer list and settles so the menu reflects the
     * focus; the cast requires that row to be an image layer.
     */
    EditorMenuImageItem select(int index) throws Exception {
        EditorMenuImageItem item = (EditorMenuImageItem) editor.getLayerItems().get(index);
        editor.focusLayer(item.getLayerId(), false);
        settle();
        return item;
    }

    /**
     * Looks the item up by id rather than reusing the argument, because an edit such as a tint or
     * replace leaves the editor holding a different item for the same layer.
     */
    EditorMenuImageItem current(EditorMenuImageItem item) {
        return (EditorMenuImageItem) editor.findLayerItemById(item.getLayerId());
    }

    @Test
    public void graphicGetsColourListAndTintWithUndoWhileBitmapHasNone() throws Exception {
        // The graphic concept is listed first, so select(0) picks the graphic and select(1) the
        // bitmap.
        open(template(image("graphic", "graphic", false), image("photo", "bitmap", false)));
        EditorMenuImageView menu = editor.getBinding().menuImage;
        EditorMenuImageItem graphic = select(0);
        // A focused graphic layer shows the image menu with both the colour list and the scroller.
        assertEquals(View.VISIBLE, menu.getVisibility());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.rv_color).getVisibility());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.scroller).getVisibility());

        // The fifth swatch of the palette is #00B05C.
        ((android.view.ViewGroup) menu.findViewById(R.id.rv_color)).getChildAt(4).performClick();
        settle();
        assertEquals("#00B05C", current(graphic).getColor());
        // Undo must take the tint away entirely, which shows as a null colour rather than some
        // earlier value.
        editor.getBinding().undo.performClick();
        settle();
        assertEquals(null, current(graphic).getColor());

        // A bitmap layer hides the colour list, and its replace button opens the insert-layer
        // sheet and records that layer's id as the pending image layer.
        select(1);
        assertEquals(View.GONE, menu.findViewById(R.id.rv_color).getVisibility());
        click(menu, R.id.btn_replace);
        assertTrue(editor.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof app.insertlayer.InsertLayerBottomSheetFragment));
        assertEquals(editor.getLayerItems().get(1).getLayerId(), (int) editor.getPendingImageLayerId());
    }

    @Test
    public void sampleReplaceCutsOutPickedPhotoIntoTheSampleWithUndo() throws Exception {
        open(template(image("sample", "bitmap", true)));
        EditorMenuImageView menu = editor.getBinding().menuImage;
        EditorMenuImageItem sample = select(0);
        assertEquals(View.VISIBLE, menu.findViewById(R.id.ll_sample).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.scroller).getVisibility());

        // Replacing a sample starts the image picker for a result; the photo it returns is handed
        // straight to background removal as that activity's data URI.
        click(menu, R.id.btn_sample_replace);
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(ImagePickerActivity.class.getName(), pick.getComponent().getClassName());
        Uri photo = png("photo");
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        Intent removal = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(RemovingBackgroundActivity.class.getName(), removal.getComponent().getClassName());
        assertEquals(photo, removal.getData());

        // The removal result is built by hand: the cut-out file, a 100 by 80 origin box and a 40
        // by 40 object box, delivered as the data extra.
        Uri cutout = png("cutout");
        RemovingImageData data = new RemovingImageData(photo, cutout, null, null, "Object",
                new Rect(0, 0, 100, 80), new Rect(30, 20, 70, 60));
        shadowOf(editor).receiveResult(removal, Activity.RESULT_OK, new Intent().putExtra("data", data));
        settle();
        // The sample layer keeps its centre but now shows the cut-out path with the title from the
        // result, and no layer is added beside it.
        EditorMenuImageItem replaced = current(sample);
        assertEquals(cutout.getPath(), replaced.getUri().toString());
        assertEquals("Object", replaced.getTitle());
        assertEquals(sample.getTransformInfo().getCenterX(), replaced.getTransformInfo().getCenterX(), 0f);
        assertEquals(1, editor.getLayerItems().size());

        // A single undo restores the original picture and leaves undo disabled, so the whole
        // replace was recorded as one history step.
        editor.getBinding().undo.performClick();
        settle();
        assertEquals(sample.getUri(), current(sample).getUri());
        assertFalse(editor.getBinding().undo.isEnabled());
    }
}
