/*
 * Robolectric tests that drive the editor canvas with synthetic MotionEvents sent to the preview's
 * touch_view. A tap selects a layer, a one-finger drag moves it, and a two-finger gesture scales
 * and rotates it. Each gesture must add one undo step. The fields touch and down are shared by all
 * helpers: openAndTapLayer sets touch, and every gesture resets down. All positions come from
 * centre, which turns the layer's drawn view into touch-view coordinates.
 */
package ixvelio.app.valvotec.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.home.Screens;
import ixvelio.app.valvotec.screen.editor.addtext.AddTextDialogFragment;
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuTextItem;
import ixvelio.app.valvotec.screen.editor.common.LayerTransformInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class LayerGestureTest extends EditorTestBase {
    /**
     * The view that receives every synthetic event. openAndTapLayer sets it, so it must run before
     * any other helper.
     */
    View touch;
    /**
     * Start time of the current gesture, passed as downTime to every event until the next
     * ACTION_DOWN resets it.
     */
    long down;

    /**
     * Builds a single-pointer event with metaState 0, dispatches it and then recycles it, so the
     * event object is not used after dispatch.
     */
    void touch(int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        touch.dispatchTouchEvent(event);
        event.recycle();
    }

    /** The centre of the layer's drawn view in the touch view's coordinates. */
    float[] centre(View layer) {
        // Layers are wrapper views, so the centre is taken from the wrapped main view that is
        // actually drawn.
        View target = ((transform.WrapperLayerView) layer).getMainView();
        int[] at = new int[2];
        int[] origin = new int[2];
        target.getLocationOnScreen(at);
        touch.getLocationOnScreen(origin);
        // Example: the main view is at screen (100, 300) and is 80x40, and touch is at (0, 200).
        // The result is (100 - 0 + 40, 300 - 200 + 20) = (140, 120).
        return new float[] {at[0] - origin[0] + target.getWidth() / 2f, at[1] - origin[1] + target.getHeight() / 2f};
    }

    /** Opens a template with one text layer and taps that layer on the canvas. */
    View openAndTapLayer() throws Exception {
        open(template(text("a", "First", 0.5f)));
        touch = editor.getEditorPreviewView().findViewById(R.id.touch_view);
        View layer = layerView("First");
        float[] c = centre(layer);
        // Each gesture gets a new down time so its events are not read as part of the previous
        // tap.
        down = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, c[0], c[1]);
        touch(MotionEvent.ACTION_UP, c[0], c[1]);
        settle();
        return layer;
    }

    /** Drags the layer from its centre by (dx, dy) in five moves. */
    void drag(View layer, float dx, float dy) throws Exception {
        float[] c = centre(layer);
        down = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, c[0], c[1]);
        // For i = 1..5 the pointer moves a fifth of the way each step. With dx = 60 it goes 12,
        // 24, 36, 48, 60, so the last move already reaches the end point the UP repeats.
        for (int i = 1; i <= 5; i++) {
            touch(MotionEvent.ACTION_MOVE, c[0] + dx * i / 5, c[1] + dy * i / 5);
        }
        touch(MotionEvent.ACTION_UP, c[0] + dx, c[1] + dy);
        settle();
    }

    @Test
    public void textEditedRightAfterADragKeepsTheMovedPlace() throws Exception {
        View layer = openAndTapLayer();
        drag(layer, 60, 40);
        // The centre X after the drag. Editing the text must not move the layer, and undoing the
        // edit must not move it either.
        float moved = editor.getEditorPreviewView().getLayerTransformInfo(layer.getId()).getCenterX();
        click(editor.getBinding().menuText, R.id.option_edit_text);
        // fragment returns null when no AddTextDialogFragment is attached, and requireDialog
        // throws when the fragment has no dialog, so the edit menu must have opened it.
        View dialog = Screens.fragment(editor, AddTextDialogFragment.class).requireDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.edt_text)).setText("Edited");
        click(dialog, R.id.tv_done);
        assertEquals(moved, editor.getEditorPreviewView().getLayerTransformInfo(layer.getId()).getCenterX(), 0.001f);
        // Undo gives back the words, where the drag left them.
        editor.getBinding().undo.performClick();
        settle();
        assertEquals("First", ((EditorMenuTextItem) editor.getLayerItems().get(0)).getTextItem().getText());
        assertEquals(moved, editor.getEditorPreviewView().getLayerTransformInfo(layer.getId()).getCenterX(), 0.001f);
    }

    @Test
    public void tapSelectsLayerAndDragMovesItWithOneUndoStep() throws Exception {
        View layer = openAndTapLayer();
        assertEquals(View.VISIBLE, editor.getBinding().menuText.getVisibility());
        assertEquals(View.VISIBLE, editor.getEditorPreviewView().findViewById(R.id.view_bounder).getVisibility());
        // A tap only selects the layer, so the history stays empty and undo stays disabled.
        assertFalse(editor.getBinding().undo.isEnabled());

        LayerTransformInfo before = editor.getEditorPreviewView().getLayerTransformInfo(layer.getId());
        drag(layer, 100, 50);
        LayerTransformInfo after = editor.getEditorPreviewView().getLayerTransformInfo(layer.getId());
        assertTrue(after.getCenterX() > before.getCenterX());
        // A whole drag of five moves records one history entry, not one entry per move.
        assertEquals(1, editor.getViewModel().history.undoStack.size());

        editor.getBinding().undo.performClick();
        settle();
        assertEquals(before.getCenterX(), editor.getEditorPreviewView().getLayerTransformInfo(layer.getId()).getCenterX(), 0.001f);
        editor.getBinding().redo.performClick();
        settle();
        // Redo reapplies the drag, so the centre differs from its place before the drag again.
        assertNotEquals(before.getCenterX(), editor.getEditorPreviewView().getLayerTransformInfo(layer.getId()).getCenterX(), 0.001f);
    }

    /** Two fingers mirrored about c, the second at c + (dx, dy). */
    void touch2(int action, float[] c, float dx, float dy) {
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        for (int i = 0; i < 2; i++) {
            ids[i].id = i;
            // The factor 2 * i - 1 is -1 for pointer 0 and +1 for pointer 1. The fingers therefore
            // sit at c - (dx, dy) and c + (dx, dy).
            at[i].x = c[0] + (2 * i - 1) * dx;
            at[i].y = c[1] + (2 * i - 1) * dy;
        }
        // The arguments after the coordinates are metaState 0, buttonState 0, x and y precision 1,
        // deviceId 0, edgeFlags 0, source 0 and flags 0.
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, 2, ids, at, 0, 0, 1f, 1f, 0, 0, 0, 0);
        touch.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void twoFingersSpreadAndTurnScaleAndRotateTheLayerInOneUndoStep() throws Exception {
        View layer = openAndTapLayer();
        float[] c = centre(layer);
        LayerTransformInfo before = editor.getEditorPreviewView().getLayerTransformInfo(layer.getId());
        down = SystemClock.uptimeMillis();
        // The first finger lands at c - (20, 0), the place touch2 gives pointer 0 when dx is 20.
        touch(MotionEvent.ACTION_DOWN, c[0] - 20, c[1]);
        // The pointer index is stored in the action's upper bits, so index 1 is shifted by
        // ACTION_POINTER_INDEX_SHIFT and ORed into POINTER_DOWN and POINTER_UP.
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        touch2(MotionEvent.ACTION_POINTER_DOWN | second, c, 20, 0);
        // The fingers go from 40 apart along x to 80 apart along y. The span doubles, which gives
        // the expected 2x scale, and the line between them turns 90 degrees.
        touch2(MotionEvent.ACTION_MOVE, c, 0, 40);
        touch2(MotionEvent.ACTION_POINTER_UP | second, c, 0, 40);
        // The finger that is still down is pointer 0, so it lifts at its last place c - (0, 40).
        touch(MotionEvent.ACTION_UP, c[0], c[1] - 40);
        settle();
        LayerTransformInfo after = editor.getEditorPreviewView().getLayerTransformInfo(layer.getId());
        assertEquals(2 * before.getScaleX(), after.getScaleX(), 0.01f);
        // Adding 360 before the modulo maps a negative angle into 0..360, so -270 and 90 compare
        // equal.
        assertEquals((before.getRotation() + 90) % 360, (after.getRotation() + 360) % 360, 0.5f);
        assertEquals(1, editor.getViewModel().history.undoStack.size());
    }
}
