/*
 * Robolectric tests for the editor menus that act on a text layer, plus the main layer list, the
 * background colour and the add-text dialog. Most tests call open(), which loads a one-layer
 * template through EditorTestBase and focuses that layer so the text menu shows. Each test works a
 * menu, checks the layer's state through layer(), which reads it back by id, and usually counts
 * undo entries or calls undo() to confirm the step can be reverted. textDialog and rows find the
 * views the tests click. A new layer goes to index 0 of getLayerItems, so after an add the first
 * layer sits at index 1.
 */
package ixvelio.app.valvotec.menus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.editor.menu.LayerItem;
import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.data.template.*;
import ixvelio.app.valvotec.editor.EditorTestBase;
import ixvelio.app.valvotec.screen.editor.addtext.AddTextDialogFragment;
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuTextItem;
import ixvelio.app.valvotec.screen.editor.main.model.LayerShadow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPhoneWindow;

import java.util.Arrays;

/** The editor's menus acting on a selected text layer, opened as the template choice opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class EditorMenusTest extends EditorTestBase {
    /**
     * Focusing the single layer opens the text menu that most of these tests start from.
     */
    void open() throws Exception {
        open(template(text("a", "Hello", 0.5f)));
        editor.focusLayer(layer().getLayerId(), false);
        settle();
    }

    /**
     * The item is looked up by id every time because edits replace the item object, and a
     * reference kept from earlier would show old state.
     */
    LayerItem layer() {
        return editor.findLayerItemById(editor.getLayerItems().get(0).getLayerId());
    }

    void undo() throws InterruptedException {
        editor.getBinding().undo.performClick();
        settle();
    }

    /** The layer list's rows (background last) by title, top layer first. */
    java.util.List<View> rows() {
        androidx.recyclerview.widget.RecyclerView list = editor.getBinding().menuMain.findViewById(R.id.rcv_layer);
        java.util.List<View> rows = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /**
     * Returns null for a row that has no title view.
     */
    static String title(View row) {
        android.widget.TextView title = row.findViewById(R.id.tv_layer_title);
        return title == null ? null : title.getText().toString();
    }

    @Test
    public void mainMenuListsLayersWhoseRowsSelectAndEyeHidesWithUndo() throws Exception {
        open();
        editor.resetToMainMenu();
        click(editor.getBinding().menuMain, R.id.btn_add_text);
        View root = textDialog().getDialog().getWindow().getDecorView();
        ((EditText) root.findViewById(R.id.edt_text)).setText("Top");
        click(root, R.id.tv_done);
        editor.resetToMainMenu();
        settle();
        java.util.List<View> rows = rows();
        assertEquals(3, rows.size());
        assertEquals("Top", title(rows.get(0)));
        assertEquals("Hello", title(rows.get(1)));

        // Index 1 is "Hello" because the text added through the dialog went in at index 0.
        int hello = editor.getLayerItems().get(1).getLayerId();
        View helloView = editor.getEditorPreviewView().getLayerContainerView().findViewById(hello);
        rows.get(1).findViewById(R.id.ic_eye).performClick();
        settle();
        assertEquals(View.GONE, helloView.getVisibility());
        undo();
        assertEquals(View.VISIBLE, helloView.getVisibility());

        editor.resetToMainMenu();
        settle();
        rows().get(1).performClick();
        settle();
        assertEquals(View.VISIBLE, editor.getBinding().menuText.getVisibility());
        assertEquals("Hello", ((EditorMenuTextItem) editor.getBinding().menuText.item).getTextItem().getText());
    }

    /** Picks the background menu's second colour, black. */
    void blackBackground() throws InterruptedException {
        editor.focusLayer(editor.getEditorPreviewView().getBackgroundId(), false);
        settle();
        androidx.recyclerview.widget.RecyclerView colours = editor.getBinding().menuBackground.findViewById(R.id.rv_color);
        colours.getChildAt(1).performClick();
        settle();
    }

    @Test
    public void backgroundColourFromItsListIsUndoable() throws Exception {
        open();
        blackBackground();
        assertEquals("#000000", editor.getBackgroundMenuItem().getColor());
        undo();
        // Undo goes back to the colour the template opened with.
        assertEquals("#3366FF", editor.getBackgroundMenuItem().getColor());
        // Done on the background menu returns to the main menu.
        click(editor.getBinding().menuBackground, R.id.btn_done);
        assertEquals(View.VISIBLE, editor.getBinding().menuMain.getVisibility());
    }

    @Test
    public void backgroundPhotoUndoneAndRedoneAtOnceKeepsTheColour() throws Exception {
        // The background starts as an image with a null colour, so the black colour picked later
        // replaces the image.
        Background photo = new Background("background", new Image(ImageMenuTest.png("bg").toString(), "bitmap", 100f, 80f), "Background", new Position(), null);
        open(new Template("t1", null, null, false, "T", null, false, new AspectRatio(1080, 1080), photo, Arrays.asList(text("a", "Hello", 0.5f))));
        blackBackground();
        // With the photo no longer in memory, its load from the undo finishes after the redo: the
        // colour stays, with no image over it.
        coil.Coil.imageLoader(editor).getMemoryCache().clear();
        // There is no settle between the two clicks, so the redo runs before the image load
        // started by the undo can finish.
        editor.getBinding().undo.performClick();
        editor.getBinding().redo.performClick();
        settle();
        assertEquals("#000000", editor.getBackgroundMenuItem().getColor());
        assertNull(((BitmapDrawable) editor.getEditorPreviewView().getLayerContainerView().getBackgroundView().getDrawable()).getBitmap());
    }

    @Test
    public void textDialogShowsTheLayersBackgroundAndCapsTypingKeepsTheCursor() throws Exception {
        // A single caps text layer in white on black, centred at full scale with no rotation.
        Text caps = new Text(400f, new Font("regular", "Inter"), "HI", 40f, "#FFFFFF", "#000000", null, null, true, "center");
        open(template(new Concept("caps", null, caps, "caps", false, new Position(1f, new Center(0.5f, 0.5f), 0f, false, false), false, true, null)));
        editor.focusLayer(layer().getLayerId(), false);
        settle();
        click(editor.getBinding().menuText, R.id.option_edit_text);
        android.view.Window window = textDialog().getDialog().getWindow();
        ColorDrawable background = (ColorDrawable) ((ShadowPhoneWindow) Shadow.extract(window)).getBackgroundDrawable();
        // The dialog window's background is the layer's black at alpha 200.
        assertEquals(Color.argb(200, 0, 0, 0), background.getColor());
        EditText field = window.getDecorView().findViewById(R.id.edt_text);
        // Typing a lowercase "a" after the cursor at 1 has to come out as "HAI" and leave the
        // cursor at 2, just after the inserted letter.
        field.setSelection(1);
        field.getText().insert(1, "a");
        assertEquals("HAI", field.getText().toString());
        assertEquals(2, field.getSelectionEnd());
    }

    @Test
    public void panelDraggedUpFromItsTopSnapsTaller() throws Exception {
        open();
        editor.resetToMainMenu();
        View panel = editor.getBinding().menuLayout;
        int before = panel.getHeight();
        long t = android.os.SystemClock.uptimeMillis();
        // Each pair is an action code and a y: 0 is ACTION_DOWN at 21, 2 is ACTION_MOVE at -90 and
        // 1 is ACTION_UP at -130, all at x 130, which drags upward from near the panel's top edge.
        for (int[] e : new int[][] {{0, 21}, {2, -90}, {1, -130}}) {
            panel.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, e[0], 130, e[1], 0));
        }
        settle();
        assertTrue(panel.getHeight() > before);
    }

    @Test
    public void shadowEditorGivesTextDefaultThenPresetsEachUndoable() throws Exception {
        open();
        click(editor.getBinding().menuText, R.id.btn_shadow);
        assertEquals(View.VISIBLE, editor.getBinding().subMenuShadow.getVisibility());
        assertEquals(LayerShadow.BelowRight.getId(), layer().getShadow().getId());
        assertEquals(10f, layer().getShadow().getDistance(), 0f);

        click(editor.getBinding().subMenuShadow, R.id.ic_shadow_below);
        assertEquals(LayerShadow.Below.getId(), layer().getShadow().getId());
        assertEquals(2, editor.getViewModel().history.undoStack.size());

        undo();
        assertEquals(LayerShadow.BelowRight.getId(), layer().getShadow().getId());
        assertEquals(10f, layer().getShadow().getDistance(), 0f);
        undo();
        assertEquals(LayerShadow.None, layer().getShadow());
        // A colour from its list turns the shadow on in that colour.
        androidx.recyclerview.widget.RecyclerView colours = editor.getBinding().subMenuShadow.findViewById(R.id.rv_color);
        colours.getChildAt(3).performClick();
        settle();
        assertEquals(android.graphics.Color.parseColor("#FA3232"), layer().getShadow().getColor());
    }

    @Test
    public void outlineEditorGivesTextDefaultSizeFromTextSize() throws Exception {
        open();
        click(editor.getBinding().menuText, R.id.btn_outline);
        assertEquals(View.VISIBLE, editor.getBinding().subMenuOutline.getVisibility());
        float textSize = ((EditorMenuTextItem) layer()).getTextItem().getTextSize();
        assertEquals(Math.min(8, (int) textSize / 3), layer().getOutline().getSize());
        undo();
        assertEquals(ixvelio.app.valvotec.screen.editor.main.model.LayerOutline.None, layer().getOutline());
    }

    @Test
    public void transformEditorFlipsAndRotatesTheLayer() throws Exception {
        open();
        click(editor.getBinding().menuText, R.id.option_transform);
        assertEquals(View.VISIBLE, editor.getBinding().subMenuTransform.getVisibility());
        float scaleX = layer().getTransformInfo().getScaleX();
        click(editor.getBinding().subMenuTransform, R.id.transform_flip_horizontal);
        assertEquals(-scaleX, layer().getTransformInfo().getScaleX(), 0.001f);
        float scaleY = layer().getTransformInfo().getScaleY();
        click(editor.getBinding().subMenuTransform, R.id.transform_flip_vertical);
        assertEquals(-scaleY, layer().getTransformInfo().getScaleY(), 0.001f);
        float rotation = layer().getTransformInfo().getRotation();
        click(editor.getBinding().subMenuTransform, R.id.transform_90);
        assertEquals((rotation + 90f) % 360f, layer().getTransformInfo().getRotation() % 360f, 0.001f);
        // Reset goes back to the transform the menu opened with; Done returns to the text menu.
        click(editor.getBinding().subMenuTransform, R.id.btn_reset);
        assertEquals(scaleX, layer().getTransformInfo().getScaleX(), 0.001f);
        assertEquals(rotation, layer().getTransformInfo().getRotation(), 0.001f);
        click(editor.getBinding().subMenuTransform, R.id.btn_done);
        assertEquals(View.GONE, editor.getBinding().subMenuTransform.getVisibility());
        assertEquals(View.VISIBLE, editor.getBinding().menuText.getVisibility());
    }

    /**
     * Returns the open AddTextDialogFragment, or null once the dialog has been dismissed.
     */
    DialogFragment textDialog() {
        for (Fragment fragment : editor.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AddTextDialogFragment) {
                return (DialogFragment) fragment;
            }
        }
        return null;
    }

    @Test
    public void addTextDialogAddsNewLayerAndEditsSelectedOne() throws Exception {
        open();
        click(editor.getBinding().menuMain, R.id.btn_add_text);
        DialogFragment dialog = textDialog();
        assertNotNull(dialog);
        View root = dialog.getDialog().getWindow().getDecorView();
        ((EditText) root.findViewById(R.id.edt_text)).setText("Added");
        click(root, R.id.tv_done);
        assertEquals(2, editor.getLayerItems().size());
        // The analytics events are checked through the "Analytics" log tag, so the strings must
        // match the logged event names and bundle contents exactly.
        assertTrue(ShadowLog.getLogsForTag("Analytics").toString().contains("TEXT_EDITOR_LAUNCH Bundle[{}]"));
        assertTrue(ShadowLog.getLogsForTag("Analytics").toString().contains("TEXT_EDITOR_CLICK_DONE Bundle[{text_size=40.0, style_id=1}]"));
        assertEquals(1, editor.getViewModel().history.undoStack.size());

        // Edit the first layer through the text menu's edit option.
        editor.focusLayer(editor.getLayerItems().get(1).getLayerId(), false);
        settle();
        click(editor.getBinding().menuText, R.id.option_edit_text);
        root = textDialog().getDialog().getWindow().getDecorView();
        assertEquals("Hello", ((EditText) root.findViewById(R.id.edt_text)).getText().toString());
        ((EditText) root.findViewById(R.id.edt_text)).setText("Changed");
        click(root, R.id.tv_done);
        assertEquals(2, editor.getLayerItems().size());
        assertEquals("Changed", ((EditorMenuTextItem) editor.getLayerItems().get(1)).getTextItem().getText());
        undo();
        assertEquals("Hello", ((EditorMenuTextItem) editor.getLayerItems().get(1)).getTextItem().getText());
    }

    @Test
    public void addTextCancelClosesTheDialogWithoutALayer() throws Exception {
        open();
        click(editor.getBinding().menuMain, R.id.btn_add_text);
        click(textDialog().getDialog().getWindow().getDecorView(), R.id.tv_cancel);
        assertNull(textDialog());
        assertEquals(1, editor.getLayerItems().size());
        assertTrue(ShadowLog.getLogsForTag("Analytics").toString().contains("TEXT_EDITOR_CLICK_CANCEL Bundle[{}]"));
    }
}
