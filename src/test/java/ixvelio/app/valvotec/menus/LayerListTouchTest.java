/*
 * Exercises the main menu's layer RecyclerView with synthetic touch streams. start() opens a
 * two-text template, returns to the main menu and keeps the list. touch() then sends events that
 * share the gesture start in down and advances the main looper one 16 ms frame per event. Each
 * test compares the editor's layer items, the list rows and canvasIds(). The layer list runs top
 * layer first while the canvas runs bottom to top, so the same two ids appear in reverse order
 * between them.
 */
package ixvelio.app.valvotec.menus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.editor.EditorTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The main menu's layer rows dragged and swiped with touches, as a user does. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class LayerListTouchTest extends EditorTestBase {
    RecyclerView list;
    /**
     * Down time of the gesture under way; it is set before ACTION_DOWN and shared by every event
     * of that gesture so they form one stream.
     */
    long down;

    void start() throws Exception {
        open(template(text("a", "First", 0.3f), text("b", "Second", 0.7f)));
        editor.resetToMainMenu();
        settle();
        list = editor.getBinding().menuMain.findViewById(R.id.rcv_layer);
    }

    /** Layer view ids on the canvas, bottom to top, after the background. */
    List<Integer> canvasIds() {
        List<Integer> ids = new ArrayList<>();
        for (View view : canvasLayers().subList(1, canvasLayers().size())) ids.add(view.getId());
        return ids;
    }

    static String title(View row) {
        return ((TextView) row.findViewById(R.id.tv_layer_title)).getText().toString();
    }

    /**
     * at is the event time as an offset from down in milliseconds; the 16 ms idle after each event
     * lets work posted to the main looper run before the next event.
     */
    void touch(int action, float x, float y, long at) {
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + at, action, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(16, TimeUnit.MILLISECONDS);
    }

    @Test
    public void topRowHeldAndDraggedBelowTheNextPutsItsLayerUnder() throws Exception {
        start();
        int top = editor.getLayerItems().get(0).getLayerId();
        int bottom = editor.getLayerItems().get(1).getLayerId();
        // Before the drag the first list item is the topmost canvas layer, so the canvas order
        // reads bottom then top.
        assertEquals(Arrays.asList(bottom, top), canvasIds());
        View row = list.getChildAt(0);
        assertEquals("First", title(row));
        // The touch starts at the centre of the first row.
        float x = row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        down = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, x, y, 0);
        // Held past the long-press time, the row is picked up.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        // Ten moves of a tenth each carry the finger 1.2 row heights down, 16 ms apart after the
        // one-second hold; for example, i = 5 is 0.6 rows below the start at 1080 ms.
        for (int i = 1; i <= 10; i++) {
            touch(MotionEvent.ACTION_MOVE, x, y + row.getHeight() * 1.2f * i / 10, 1000 + 16 * i);
        }
        touch(MotionEvent.ACTION_UP, x, y + row.getHeight() * 1.2f, 1200);
        settle();

        // The dragged layer now lies under the other on the canvas, its row is second in the list
        // and the other layer is first.
        assertEquals(Arrays.asList(top, bottom), canvasIds());
        assertEquals(bottom, editor.getLayerItems().get(0).getLayerId());
        assertEquals("First", title(list.getChildAt(1)));
    }

    @Test
    public void rowSwipedLeftRemovesItsLayerAndUndoBringsItBack() throws Exception {
        start();
        int top = editor.getLayerItems().get(0).getLayerId();
        int bottom = editor.getLayerItems().get(1).getLayerId();
        View row = list.getChildAt(0);
        // The swipe starts at 90% of the row width and moves left by 80% of the width over ten 16
        // ms steps, ending at 10%.
        float x = row.getWidth() * 0.9f;
        float y = row.getTop() + row.getHeight() / 2f;
        down = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, x, y, 0);
        for (int i = 1; i <= 10; i++) {
            touch(MotionEvent.ACTION_MOVE, x - row.getWidth() * 0.8f * i / 10, y, 16 * i);
        }
        touch(MotionEvent.ACTION_UP, x - row.getWidth() * 0.8f, y, 200);
        settle();

        // The swiped layer leaves both the canvas and the list, and the removal is a single undo
        // entry.
        assertEquals(Arrays.asList(bottom), canvasIds());
        assertEquals(1, editor.getLayerItems().size());
        assertEquals(1, editor.getViewModel().history.undoStack.size());
        editor.getBinding().undo.performClick();
        settle();
        // Undo restores the layer both at the top of the canvas and first in the list.
        assertEquals(Arrays.asList(bottom, top), canvasIds());
        assertEquals(top, editor.getLayerItems().get(0).getLayerId());
    }
}
