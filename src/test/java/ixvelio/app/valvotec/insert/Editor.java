/*
 * Static helpers that drive LayerEditorActivity under Robolectric in the same way for every insert
 * test. open builds an empty template and launches the editor with it. settle and until advance
 * the paused main looper while giving real time to worker threads, such as image loads and HTTP
 * calls, so their results can post back. sheet, tab and clickItem locate the open bottom sheet,
 * switch its pages and click list cells. done, pickStock and addStockLayer chain these steps into
 * common flows. Every click ends with settle(1000), so a caller sees the result as soon as the
 * call returns.
 */
package ixvelio.app.valvotec.insert;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.*;
import androidx.recyclerview.widget.RecyclerView;
import java.util.Collections;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;
import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.data.template.*;
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity;
import org.robolectric.*;

/** Opens the layer editor as the home screen does (a Template under "data") and works its views. */
public final class Editor {
    private Editor() {}

    /**
     * The canvas size comes from width and height through AspectRatio, the background is plain
     * "#FFFFFF" and the layer list is empty; settle(4000) gives the editor 40 looper steps to
     * finish its first load.
     */
    public static LayerEditorActivity open(int width, int height) {
        Template template = new Template("t_test", null, null, false, "Test", null, false, new AspectRatio(width, height),
                new Background("background", null, "Background", new Position(), "#FFFFFF"), Collections.emptyList());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LayerEditorActivity.class).putExtra("data", template);
        LayerEditorActivity editor = Robolectric.buildActivity(LayerEditorActivity.class, intent).setup().get();
        settle(4000);
        return editor;
    }

    /**
     * Each round moves the main looper 100 ms of virtual time ahead, then parks this thread 20 ms
     * of real time; ms is rounded up to whole rounds, so settle(150) runs two rounds, and
     * settle(1000) runs ten rounds and about 200 ms of real time.
     */
    public static void settle(int ms) {
        for (int t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            LockSupport.parkNanos(20_000_000L);
        }
    }

    /**
     * Up to 400 rounds of settle(100) plus a 30 ms park, about 50 ms of real time each, so roughly
     * 20 s at most; when the condition never holds it returns quietly and the caller's next
     * assertion reports the failure, and the final idle runs whatever is still queued.
     */
    public static void until(BooleanSupplier condition) {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            settle(100);
            LockSupport.parkNanos(30_000_000L);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity the app started, or null. */
    public static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static void close(LayerEditorActivity editor) {
        click(sheet(editor).requireView().findViewById(R.id.iv_close));
    }

    public static void click(View view) {
        view.performClick();
        settle(1000);
    }

    /**
     * The first DialogFragment found in the activity's fragment manager is taken as the open
     * sheet; null means no sheet is showing, which tests assert after close.
     */
    public static DialogFragment sheet(LayerEditorActivity editor) {
        for (Fragment f : editor.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) return (DialogFragment) f;
        }
        return null;
    }

    /**
     * sheet() is looked up again after the click, because switching tabs may change the child
     * fragments; the child fragment list must be in tab order.
     */
    public static Fragment tab(LayerEditorActivity editor, int index) {
        clickItem(sheet(editor).requireView().findViewById(R.id.rcv_tab), index);
        return sheet(editor).getChildFragmentManager().getFragments().get(index);
    }

    /**
     * The wait ends when the editor holds exactly layers items, so the same call covers both an
     * added layer and a replaced one.
     */
    public static void done(LayerEditorActivity editor, int layers) {
        click(sheet(editor).requireView().findViewById(R.id.btn_done));
        until(() -> editor.getLayerItems().size() == layers);
    }

    /**
     * Calls the editor's selection callback directly with the preview's view for id, instead of
     * sending touch events to the canvas.
     */
    public static void tapLayer(LayerEditorActivity editor, int id) {
        editor.onLayerSelected(editor.getEditorPreviewView().getLayerContainerView().findViewById(id));
        settle(1000);
    }

    /**
     * The list is measured and laid out at an exact 1080x1500 so that its children exist before
     * getChildAt; index counts laid-out children, not adapter positions, and list must be a
     * RecyclerView.
     */
    public static void clickItem(View list, int index) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1500);
        click(((RecyclerView) list).getChildAt(index));
    }

    /** Picks the stock photo at index (new layer or replacement). */
    public static void pickStock(LayerEditorActivity editor, int index) {
        clickItem(tab(editor, 2).requireView(), index);
        done(editor, 1);
    }

    /**
     * Opens the insert sheet, picks the first stock photo, closes the sheet and returns the id of
     * layer 0, which is the one just added.
     */
    public static int addStockLayer(LayerEditorActivity editor) {
        click(editor.findViewById(R.id.btn_insert));
        pickStock(editor, 0);
        close(editor);
        return editor.getLayerItems().get(0).getLayerId();
    }
}
