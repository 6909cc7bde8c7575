/*
 * Lets editor tests build templates in code, open the layer editor with one as the "data" extra,
 * and then drive it. open stores the controller and activity in the fields that layerView and
 * canvasLayers read, so open must run first. settle follows each open and click, so posted work
 * and background loading finish before tests check anything.
 */
package ixvelio.app.valvotec.editor;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ixvelio.app.valvotec.data.template.AspectRatio;
import ixvelio.app.valvotec.data.template.Background;
import ixvelio.app.valvotec.data.template.Center;
import ixvelio.app.valvotec.data.template.Concept;
import ixvelio.app.valvotec.data.template.Font;
import ixvelio.app.valvotec.data.template.Position;
import ixvelio.app.valvotec.data.template.Template;
import ixvelio.app.valvotec.data.template.Text;
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Opens the layer editor as the template choice does: extra "data" = a Template. */
public abstract class EditorTestBase {
    /**
     * Null until open runs; each open replaces both.
     */
    protected ActivityController<LayerEditorActivity> controller;
    protected LayerEditorActivity editor;

    /**
     * A text concept with the given id and words, with x and 0.5 as its centre; colour, font and
     * size are fixed.
     */
    protected static Concept text(String id, String words, float x) {
        Text text = new Text(400f, new Font("regular", "Inter"), words, 40f, "#FF0000", null, null, null, false, "center");
        return new Concept(id, null, text, id, false, new Position(1f, new Center(x, 0.5f), 0f, false, false), false, true, null);
    }

    /**
     * A 1080 by 1080 template with id "t1" and a #3366FF background; the concepts keep the given
     * order.
     */
    protected static Template template(Concept... concepts) {
        Background background = new Background("background", null, "Background", new Position(), "#3366FF");
        return new Template("t1", null, null, false, "T", null, false, new AspectRatio(1080, 1080), background, Arrays.asList(concepts));
    }

    protected LayerEditorActivity open(Template template) throws InterruptedException {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), LayerEditorActivity.class);
        return open(intent.putExtra("data", template));
    }

    /** Starts the editor from the intent a screen sent it. */
    protected LayerEditorActivity open(Intent intent) throws InterruptedException {
        // setup takes the editor through create, start and resume before it is settled.
        controller = Robolectric.buildActivity(LayerEditorActivity.class, intent).setup();
        editor = controller.get();
        settle();
        return editor;
    }

    /** Main looper idled in steps, background work given real time. */
    protected static void settle() throws InterruptedException {
        // Twenty steps give 2 s of looper time, each with 10 ms of real time for background
        // threads.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    /** The layer view of the item whose text is words. */
    protected View layerView(String words) {
        // Takes the first text item with exactly these words; null when none matches, which tests
        // read as the layer being gone.
        for (app.editor.menu.LayerItem item : editor.getLayerItems()) {
            if (item instanceof ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuTextItem
                    && words.equals(((ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuTextItem) item).getTextItem().getText())) {
                // The layer view's id is the item's layer id.
                return editor.getEditorPreviewView().getLayerContainerView().findViewById(item.getLayerId());
            }
        }
        return null;
    }

    /** Clicks a view found by id under root, then lets the app settle. */
    protected static void click(View root, int id) throws InterruptedException {
        // The view must exist under root; a missing id fails with a null pointer.
        root.findViewById(id).performClick();
        settle();
    }

    /** The layer views on the canvas (the background view first), bottom to top. */
    protected List<View> canvasLayers() {
        ViewGroup container = editor.getEditorPreviewView().getLayerContainerView();
        List<View> views = new ArrayList<>();
        // Child order is drawing order, so the topmost layer comes last.
        for (int i = 0; i < container.getChildCount(); i++) {
            views.add(container.getChildAt(i));
        }
        return views;
    }
}
