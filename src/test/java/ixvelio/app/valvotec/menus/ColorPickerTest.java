/*
 * Checks that the last tile of the text menu's colour row opens ColorPickerDialog and that OK
 * applies the colour chosen on the wheel as one undoable step. The test opens a template with one
 * text layer, focuses it and scrolls the colour row so that its last tile is bound. It clicks the
 * tile and finds the wheel by searching the dialog's view tree. Touch events are dispatched
 * straight to the wheel, with a drag that ends below its bounds. The result has to land on the rim
 * at 90 degrees, and after OK the text gets that colour, which one undo reverts.
 */
package ixvelio.app.valvotec.menus;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.editor.EditorTestBase;
import ixvelio.app.valvotec.screen.colorpicker.ColorPickerView;
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuTextItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import picker.ColorPickerDialog;

/** The colour rows' "more colours" tile opens the colour wheel; OK applies the picked colour. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class ColorPickerTest extends EditorTestBase {

    /**
     * Reads the colour of layer 0, the template's only text layer.
     */
    int textColor() {
        return ((EditorMenuTextItem) editor.getLayerItems().get(0)).getTextItem().getTextColor();
    }

    /**
     * Depth-first search through the view tree that returns the first ColorPickerView found, or
     * null when none exists.
     */
    static ColorPickerView wheel(View view) {
        if (view instanceof ColorPickerView) return (ColorPickerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ColorPickerView found = wheel(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Down time and event time are the same instant, and meta state 0 means no modifier keys.
     */
    static void touch(View view, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    @Test
    public void wheelDraggedBelowItsRimGivesYellowGreenToTheTextWithUndo() throws Exception {
        open(template(text("a", "Hello", 0.5f)));
        editor.focusLayer(editor.getLayerItems().get(0).getLayerId(), false);
        settle();
        RecyclerView colours = editor.getBinding().menuText.findViewById(R.id.rv_color);
        // findViewByPosition returns null for a position that is not laid out, so the row is
        // scrolled to its last position and settled before the lookup.
        colours.scrollToPosition(colours.getAdapter().getItemCount() - 1);
        settle();
        View more = colours.getLayoutManager().findViewByPosition(colours.getAdapter().getItemCount() - 1);
        assertEquals(editor.getString(R.string.color_more), more.getContentDescription());
        more.performClick();
        settle();

        ColorPickerDialog dialog = null;
        // The loop keeps the last ColorPickerDialog in the fragment list.
        for (Fragment fragment : editor.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ColorPickerDialog) dialog = (ColorPickerDialog) fragment;
        }
        AlertDialog alert = (AlertDialog) dialog.getDialog();
        ColorPickerView wheel = wheel(alert.getWindow().getDecorView());
        // Horizontal centre of the wheel; a move to this x below the bottom edge points straight
        // down from the centre.
        float middle = wheel.getWidth() / 2f;
        // Untouched, the selector sits in the white centre.
        assertEquals(Color.WHITE, wheel.getColor());
        // Down in the corner, then dragged below the wheel: kept on the rim, 90 degrees clockwise
        // from red as the sweep gradient draws it (yellow-green; anticlockwise would be violet).
        touch(wheel, MotionEvent.ACTION_DOWN, 1, 1);
        touch(wheel, MotionEvent.ACTION_MOVE, middle, wheel.getHeight() + 40);
        touch(wheel, MotionEvent.ACTION_UP, middle, wheel.getHeight() + 40);
        // Hue 90 with full saturation and value is the colour the selector must report at that rim
        // point.
        int yellowGreen = Color.HSVToColor(new float[] {90f, 1f, 1f});
        assertEquals(yellowGreen, wheel.getColor());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();

        assertEquals(yellowGreen, textColor());
        // Picking the colour and confirming with OK adds exactly one history entry, so a single
        // undo restores the colour the layer started with.
        assertEquals(1, editor.getViewModel().history.undoStack.size());
        editor.getBinding().undo.performClick();
        settle();
        assertEquals(Color.RED, textColor());
    }
}
