/*
 * Drives resizing end to end under Robolectric: an editor opened at 1080x1080 with one stock layer
 * opens the resize activity, a custom 1600x900 size is applied there, and the result goes back to
 * the editor. The first test checks the launch data (preview file, parcel round trip, analytics),
 * the editor's new aspect ratio and rescaled layer, undo and redo, and how long a stored custom
 * size is offered. The second test calls applyResizeResult directly to compare FIT and FILL on a
 * layer at the right edge. The sizes helper writes into the app's shared preferences, so the
 * custom size it stores stays there for the next read.
 */
package ixvelio.app.valvotec.resize;

import static org.junit.Assert.*;
import static ixvelio.app.valvotec.insert.Editor.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.*;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import java.io.File;
import json.TemplateJsonSerializer;
import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.data.ResizeCustomSize;
import ixvelio.app.valvotec.data.template.AspectRatio;
import ixvelio.app.valvotec.screen.editor.common.LayerTransformInfo;
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity;
import ixvelio.app.valvotec.screen.editor.resize.ResizeActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ResizeTest {
    @Test
    public void customSizeFitRescalesLayersUndoesAndIsKeptForADay() throws Exception {
        LayerEditorActivity editor = open(1080, 1080);
        int id = addStockLayer(editor);
        // Scale before resizing, the base for the expected FIT scale below.
        float scale = editor.getEditorPreviewView().getLayerTransformInfo(id).getScaleX();
        click(editor.findViewById(R.id.btn_resize));
        // The launch is asynchronous, so wait until the editor has started an activity for result.
        until(() -> shadowOf(editor).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        // The canvas, captured as a PNG for the preview.
        assertTrue(new File(started.intent.<ResizeActivity.ResizeData>getParcelableExtra("data").getPreview().getPath()).isFile());
        // A device parcels the hand-off (background shadow and outline through their own creators).
        android.os.Parcel parcel = android.os.Parcel.obtain();
        // Writes the intent as a device would when handing it to another activity.
        started.intent.writeToParcel(parcel, 0);
        // Rewinds to the start, or the creator would read from the end of the written data.
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        // Without the app's class loader the extras could not rebuild the ResizeData class.
        copy.setExtrasClassLoader(ResizeActivity.ResizeData.class.getClassLoader());
        assertEquals(started.intent.<ResizeActivity.ResizeData>getParcelableExtra("data"), copy.getParcelableExtra("data"));
        ResizeActivity resize = Robolectric.buildActivity(ResizeActivity.class, started.intent).setup().get();
        assertTrue(ShadowLog.getLogsForTag("Analytics").toString().contains("RESIZE_LAUNCH Bundle[{}]"));
        click(resize.findViewById(R.id.tv_custom_size));
        DialogFragment dialog = (DialogFragment) resize.getSupportFragmentManager().getFragments().get(0);
        ((EditText) dialog.requireView().findViewById(R.id.wEdt)).setText("1600");
        ((EditText) dialog.requireView().findViewById(R.id.hEdt)).setText("900");
        click(dialog.requireView().findViewById(R.id.tv_apply));
        click(resize.findViewById(R.id.tv_done));
        assertEquals(Activity.RESULT_OK, shadowOf(resize).getResultCode());
        // Gives the editor the resize result as the system would; the settle after it lets the
        // layer changes run.
        shadowOf(editor).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(resize).getResultIntent());
        settle(1000);

        // FIT: the square inside 1600x900, scaled by 900/1600, centred.
        assertEquals(new AspectRatio(1600, 900), editor.aspectRatio);
        LayerTransformInfo after = editor.getEditorPreviewView().getLayerTransformInfo(id);
        // The square fits 1600x900 by its height: 900 / 1600 = 0.5625, so the layer's scale is
        // multiplied by 0.5625.
        assertEquals(scale * 900 / 1600f, after.getScaleX(), 1e-4);
        assertEquals(0.5f, after.getCenterX(), 1e-4);
        click(editor.findViewById(R.id.undo));
        assertEquals(new AspectRatio(1080, 1080), editor.aspectRatio);
        click(editor.findViewById(R.id.redo));
        assertEquals(new AspectRatio(1600, 900), editor.aspectRatio);
        // A custom size kept 23 hours ago is offered, 25 hours ago not.
        assertEquals(sizes(started.intent, 23) - 1, sizes(started.intent, 25));
    }

    @Test
    public void fitShrinksOffCentreLayerInsideWhileFillCoversAtSameScale() throws Exception {
        // A square design's right-edge layer, resized to 1600x900.
        assertEquals(new LayerTransformInfo(0f, 0.5625f, 0.5625f, 0.78125f, 0.5f, 0, 1600), resized("FIT"));
        // FILL scales the square to 1600 wide, which covers the 900 height, so the layer keeps
        // scale 1 and its x of 1.
        assertEquals(new LayerTransformInfo(0f, 1f, 1f, 1f, 0.5f, 0, 1600), resized("FILL"));
    }

    private static LayerTransformInfo resized(String type) throws Exception {
        LayerEditorActivity editor = open(1080, 1080);
        int id = addStockLayer(editor);
        // A known transform, so the expected values depend only on the resize type.
        editor.getEditorPreviewView().setLayerTransform(id, new LayerTransformInfo(0f, 1f, 1f, 1f, 0.5f, 0, 1080));
        editor.applyResizeResult(new ResizeActivity.ResizeResult(new AspectRatio(1080, 1080), new AspectRatio(1600, 900), type));
        settle(500);
        return editor.getEditorPreviewView().getLayerTransformInfo(id);
    }

    private static int sizes(Intent intent, int hoursAgo) {
        // The timestamp is now minus hoursAgo hours; for example, 23 gives 23 × 3,600,000 =
        // 82,800,000 ms ago.
        ResizeCustomSize size = new ResizeCustomSize(800, 600, System.currentTimeMillis() - hoursAgo * 3600_000L);
        RuntimeEnvironment.getApplication().getSharedPreferences("snap_edit", 0).edit()
                .putString("RESIZE_CUSTOM_SIZE", new TemplateJsonSerializer().toJson(size)).commit();
        ResizeActivity resize = Robolectric.buildActivity(ResizeActivity.class, intent).setup().get();
        return ((RecyclerView) resize.findViewById(R.id.rcv_options)).getAdapter().getItemCount();
    }
}
