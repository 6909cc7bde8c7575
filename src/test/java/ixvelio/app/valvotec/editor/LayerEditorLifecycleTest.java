/*
 * Robolectric tests of the layer editor's lifecycle. Pausing an edited project stores it as JSON
 * under CACHE_TEMPLATE in the "snap_edit" preferences. HomeActivity then offers to restore that
 * project, and confirming the discard dialog on back leaves nothing readable in the cache. cached
 * reads that raw string, button finds a dialog button by its label, and restoreFromHome drives
 * home's restore prompt for two of the tests. Each test calls settle after an action and before
 * asserting on the editor or its controller.
 */
package ixvelio.app.valvotec.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.data.template.Template;
import ixvelio.app.valvotec.insert.Editor;
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuImageItem;
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuTextItem;
import ixvelio.app.valvotec.screen.home.main.HomeActivity;
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import json.TemplateJsonSerializer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class LayerEditorLifecycleTest extends EditorTestBase {
    /**
     * Mode 0 is Context.MODE_PRIVATE. The result is null when nothing was ever cached, and it is
     * handed to the JSON deserializer unchanged.
     */
    static String cached() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("snap_edit", 0).getString("CACHE_TEMPLATE", null);
    }

    /**
     * The search is depth-first, so the first match in child order wins, and it returns null when
     * no Button's text equals label. contentEquals compares characters only, so styled text still
     * matches a plain label.
     */
    static Button button(View view, String label) {
        if (view instanceof Button && label.contentEquals(((Button) view).getText())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = button(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void pauseOfUnsavedEditorAutosavesTemplateThatReopensSameLayers() throws Exception {
        open(template(text("a", "First", 0.3f), text("b", "Second", 0.5f), text("c", "Third", 0.7f)));
        // Focusing "Second" first makes the delete option act on the middle layer, which leaves
        // "First" and "Third".
        editor.focusLayer(layerView("Second").getId(), false);
        settle();
        click(editor.getBinding().menuText, R.id.option_delete);
        // The pause alone has to write the cache, because the assertion below reads it with no
        // save action in between.
        controller.pause();
        settle();
        Template saved = (Template) new TemplateJsonSerializer().fromJson(Template.class, cached());
        assertEquals(2, saved.getConcepts().size());

        // The first editor is torn down before the saved template is reopened in a new one.
        controller.stop().destroy();
        open(saved);
        assertEquals(2, editor.getLayerItems().size());
        assertEquals("First", editor.getLayerItems().get(0).getTitle());
        assertEquals("Third", editor.getLayerItems().get(1).getTitle());
        // The canvas order is checked too: "First" must be at index 2 of canvasLayers().
        assertEquals(layerView("First"), canvasLayers().get(2));

        // Home reads the same cached string, so the editor it starts must carry the two-concept
        // template under "data".
        Intent next = restoreFromHome();
        assertEquals(LayerEditorActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, ((Template) next.getParcelableExtra("data")).getConcepts().size());
    }

    /** Home offers to restore the autosaved project; OK reopens it in the editor. */
    static Intent restoreFromHome() throws Exception {
        // setup() runs the create, start and resume callbacks. The settle that follows lets home
        // show its restore dialog before the search.
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        // The latest dialog must be the restore prompt. Without it getLatestDialog returns null
        // and this line throws.
        button(ShadowDialog.getLatestDialog().getWindow().getDecorView(), home.getString(R.string.common_ok)).performClick();
        settle();
        // Returns the intent home started after OK, or null if it started none.
        return Shadows.shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void restoredProjectKeepsAnAddedImageUnlockedAndAClearTextBackgroundClear() throws Exception {
        open(template(text("a", "First", 0.5f)));
        // The insert flow picks item 0 on tab index 2. After the restore, the added image is at
        // index 0 of the layer list and the original text layer is at index 1.
        editor.findViewById(R.id.btn_insert).performClick();
        settle();
        Editor.clickItem(Editor.tab(editor, 2).requireView(), 0);
        Editor.done(editor, 2);
        controller.pause();
        settle();
        controller.stop().destroy();
        open(restoreFromHome());
        EditorMenuImageItem image = (EditorMenuImageItem) editor.getLayerItems().get(0);
        assertFalse(image.isLocked());
        // The restored image's view on the canvas must be enabled, which matches isLocked() being
        // false.
        assertTrue(editor.getEditorPreviewView().getLayerContainerView().findViewById(image.getLayerId()).isEnabled());
        assertEquals(Color.TRANSPARENT, ((EditorMenuTextItem) editor.getLayerItems().get(1)).getTextItem().getBackgroundColor());
    }

    @Test
    public void backClosesMenuThenAsksAndDiscardClearsCache() throws Exception {
        open(template(text("a", "First", 0.5f)));
        editor.focusLayer(layerView("First").getId(), false);
        settle();
        click(editor.getBinding().menuText, R.id.option_delete);
        // Focusing the background id opens the background menu, which the first back press must
        // then close.
        editor.focusLayer(editor.getEditorPreviewView().getBackgroundId(), false);
        settle();
        assertEquals(View.VISIBLE, editor.getBinding().menuBackground.getVisibility());

        // The first back press only returns to the main menu and logs TEMPLATE_EDITOR_CLICK_BACK.
        // The editor must not finish.
        click(editor.getBinding().getRoot(), R.id.back);
        assertEquals(View.VISIBLE, editor.getBinding().menuMain.getVisibility());
        assertTrue(ShadowLog.getLogsForTag("Analytics").toString().contains("TEMPLATE_EDITOR_CLICK_BACK Bundle[{}]"));
        assertFalse(editor.isFinishing());

        // A pause and resume writes the cache, so the discard below has an entry to clear.
        controller.pause().resume();
        settle();
        assertNotNull(cached());
        // With the main menu showing, back opens a confirmation dialog instead of closing. The
        // editor finishes only after "sure" is clicked.
        click(editor.getBinding().getRoot(), R.id.back);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertFalse(editor.isFinishing());
        button(dialog.getWindow().getDecorView(), editor.getString(R.string.common_sure)).performClick();
        settle();
        assertTrue(editor.isFinishing());
        // The lifecycle is torn down after the discard, and the pause in that teardown must not
        // write the project back into the cache.
        controller.pause().stop().destroy();
        settle();
        assertNull(new TemplateJsonSerializer().fromJson(Template.class, cached()));
    }
}
