/*
 * Tests the layer editor's preview and menus through their views, using EditorTestBase's open,
 * settle and click. Each test opens a template built there and acts on views found by id. It then
 * settles before checking the layer list, the canvas or which menus are visible. The premium test
 * also runs a local asset server for the graphic's image and answers the premium screen as that
 * screen would on return.
 */
package ixvelio.app.valvotec.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.sun.net.httpserver.HttpServer;

import assetserver.AssetServer;
import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.data.editor.ImageGraphicShape;
import ixvelio.app.valvotec.screen.editor.addtext.AddTextDialogFragment;
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuImageItem;
import ixvelio.app.valvotec.screen.premium.PremiumPlanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The preview's layer icons and double tap, the sub-menus' done and the overlay, and a pro graphic's premium gate. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class EditorPreviewActionsTest extends EditorTestBase {
    /**
     * Looks for an add-text dialog among the editor's fragments and reads its text field; null
     * when none is shown, so a test can tell the dialog did not open.
     */
    String textDialogWords() {
        for (Fragment f : editor.getSupportFragmentManager().getFragments()) {
            if (f instanceof AddTextDialogFragment) {
                View root = ((AddTextDialogFragment) f).getDialog().getWindow().getDecorView();
                return ((android.widget.EditText) root.findViewById(R.id.edt_text)).getText().toString();
            }
        }
        return null;
    }

    @Test
    public void previewEditIconOpensTheTextEditorAndDeleteIconRemovesTheLayerWithUndo() throws Exception {
        open(template(text("a", "First", 0.5f), text("b", "Second", 0.5f)));
        editor.focusLayer(layerView("First").getId(), false);
        settle();
        // The edit icon sits in the preview, not in a menu, once the layer has focus.
        click(editor.getEditorPreviewView(), R.id.menu_edit);
        assertEquals("First", textDialogWords());
        ((AddTextDialogFragment) editor.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AddTextDialogFragment).findFirst().get()).dismiss();
        settle();
        click(editor.getEditorPreviewView(), R.id.menu_delete);
        assertNull(layerView("First"));
        // Two views remain: the background view and the second text layer.
        assertEquals(2, canvasLayers().size());
        // Undo brings the deleted layer back as a view found by its text.
        editor.getBinding().undo.performClick();
        settle();
        assertNotNull(layerView("First"));
    }

    @Test
    public void doubleTapOnALayerOpensItsTextEditor() throws Exception {
        open(template(text("a", "First", 0.5f)));
        View touch = editor.getEditorPreviewView().findViewById(R.id.touch_view);
        View target = ((transform.WrapperLayerView) layerView("First")).getMainView();
        int[] at = new int[2];
        int[] origin = new int[2];
        target.getLocationOnScreen(at);
        touch.getLocationOnScreen(origin);
        // Centre of the layer's inner view in the touch view's coordinates: an inner view at
        // screen (100, 300) sized 200 by 80, with the touch view at (0, 200), gives (200, 140).
        float x = at[0] - origin[0] + target.getWidth() / 2f;
        float y = at[1] - origin[1] + target.getHeight() / 2f;
        // Two down-and-up pairs make the double tap; each pair has its own down time.
        for (int i = 0; i < 2; i++) {
            long down = SystemClock.uptimeMillis();
            for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
                touch.dispatchTouchEvent(event);
                event.recycle();
            }
            // 100 ms of looper time between taps keeps the second tap within the gesture
            // detector's double-tap timeout.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        settle();
        assertEquals("First", textDialogWords());
    }

    @Test
    public void subMenuDoneReturnsToTheLayerMenuAndOverlayTapToTheMainMenu() throws Exception {
        open(template(text("a", "First", 0.5f)));
        editor.focusLayer(layerView("First").getId(), false);
        settle();
        View text = editor.getBinding().menuText;
        // The option dots tell whether the layer has a shadow or an outline.
        assertEquals(View.INVISIBLE, text.findViewById(R.id.btn_shadow).findViewById(R.id.view_dot).getVisibility());
        assertEquals(View.INVISIBLE, text.findViewById(R.id.btn_outline).findViewById(R.id.view_dot).getVisibility());
        // Each pair holds a menu button and the sub-menu it opens.
        int[][] menus = {{R.id.btn_shadow, 0}, {R.id.btn_outline, 1}, {R.id.option_transform, 2}};
        for (int[] m : menus) {
            click(editor.getBinding().menuText, m[0]);
            View sub = m[1] == 0 ? editor.getBinding().subMenuShadow
                    : m[1] == 1 ? editor.getBinding().subMenuOutline : editor.getBinding().subMenuTransform;
            assertEquals(View.VISIBLE, sub.getVisibility());
            // Done hides the sub-menu, and the text menu shows again.
            click(sub, R.id.btn_done);
            assertEquals(View.GONE, sub.getVisibility());
            assertEquals(View.VISIBLE, editor.getBinding().menuText.getVisibility());
        }
        // After shadow and outline were opened and closed with done, both dots show.
        assertEquals(View.VISIBLE, text.findViewById(R.id.btn_shadow).findViewById(R.id.view_dot).getVisibility());
        assertEquals(View.VISIBLE, text.findViewById(R.id.btn_outline).findViewById(R.id.view_dot).getVisibility());
        // A click on the area around the canvas leaves the layer menu for the main menu.
        editor.getBinding().viewPreviewOuter.performClick();
        settle();
        assertEquals(View.VISIBLE, editor.getBinding().menuMain.getVisibility());
        assertEquals(View.GONE, editor.getBinding().menuText.getVisibility());
    }

    @Test
    public void proGraphicWaitsOnThePremiumScreenAndGoesInOnlyWhenItReturnsOk() throws Exception {
        // Serves the graphic's image while the test runs; stopped in finally even when an
        // assertion fails.
        HttpServer server = AssetServer.start();
        try {
            open(template());
            ImageGraphicShape shape = new ImageGraphicShape("3d_objects", 400, "pro", 400, null, true,
                    "graphics/3d_objects/3D_object_14.png", "pro");
            Bundle result = new Bundle();
            result.putParcelable("data", shape);
            for (int code : new int[] {Activity.RESULT_CANCELED, Activity.RESULT_OK}) {
                // Sends the shape under "data" with the insert sheet's request key, as choosing a
                // graphic there would.
                editor.getSupportFragmentManager().setFragmentResult("InsertNewLayerBottomSheetFragment", result);
                settle();
                // A pro graphic starts the premium screen on each pass and adds no layer yet.
                Intent premium = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                assertEquals(PremiumPlanActivity.class.getName(), premium.getComponent().getClassName());
                assertEquals(0, editor.getLayerItems().size());
                shadowOf(editor).receiveResult(premium, code, null);
                // After an OK result, settles up to 20 more times until the layer arrives; after a
                // cancel it does not wait.
                for (int i = 0; i < 20 && editor.getLayerItems().isEmpty() && code == Activity.RESULT_OK; i++) {
                    settle();
                }
            }
            // Exactly one layer, so the cancelled pass added none.
            assertEquals(1, editor.getLayerItems().size());
            assertTrue(((EditorMenuImageItem) editor.getLayerItems().get(0)).isGraphic());
        } finally {
            server.stop(0);
        }
    }
}
