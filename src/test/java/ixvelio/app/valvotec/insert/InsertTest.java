/*
 * Robolectric tests for the insert-layer sheet and the background sheet, covering gallery, camera,
 * graphics and stock pages. Each test opens the editor through Editor and then moves through the
 * sheet by clicking its tabs and list cells. Gallery tests install TestMediaStore and grant read
 * access, graphics tests start the local asset server, and the stock and background tests need
 * neither. The usual pattern is: add a layer, then tap it to reopen the sheet in replace mode,
 * pick something else, and check that the layer id stays the same while its content changes.
 * Several tests also check undo and redo.
 */
package ixvelio.app.valvotec.insert;

import static org.junit.Assert.*;
import static ixvelio.app.valvotec.insert.Editor.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sun.net.httpserver.HttpServer;
import app.preview.TemplateViews;
import assetserver.AssetServer;
import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.data.editor.ImageGraphicShape;
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity;
import ixvelio.app.valvotec.screen.editor.main.menu.*;
import ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.gallery.GalleryFragment;
import ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.graphic.GraphicLayerPanel;
import java.io.File;
import java.io.InputStream;
import java.nio.file.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class InsertTest {
    private HttpServer server;

    @After
    public void stop() {
        if (server != null) server.stop(0);
    }

    /**
     * Index 0 holds the most recently added layer, as the two-layer test shows, where the graphic
     * added second is found there.
     */
    private static EditorMenuImageItem layer(LayerEditorActivity editor) {
        return (EditorMenuImageItem) editor.getLayerItems().get(0);
    }

    /**
     * The gallery only reads the media store once READ_MEDIA_IMAGES is granted on the shadow
     * application.
     */
    private static void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
    }

    @Test
    public void galleryImageBecomesLayerThenReplacesTappedLayerWithUndo() throws Exception {
        TestMediaStore media = TestMediaStore.install();
        media.add(400, 200, "Camera");
        media.add(100, 300, "Downloads");
        grant();
        LayerEditorActivity editor = open(1080, 1080);
        click(editor.findViewById(R.id.btn_insert));
        Fragment gallery = tab(editor, 0);
        clickItem(gallery.requireView().findViewById(R.id.rcv_list), 0);
        done(editor, 1);
        // The newest (100x300) fits half the canvas: 180x540.
        EditorMenuImageItem added = layer(editor);
        assertEquals(180, added.getTransformInfo().getImageWidth());
        close(editor);
        // Closing the sheet dismisses its dialog fragment, so sheet() finds nothing.
        assertNull(sheet(editor));

        tapLayer(editor, added.getLayerId());
        // Tapping an existing layer reopens the sheet in replace mode, which its title shows.
        assertEquals("Replace layer", ((TextView) sheet(editor).requireView().findViewById(R.id.title)).getText().toString());
        clickItem(tab(editor, 0).requireView().findViewById(R.id.rcv_list), 1);
        done(editor, 1);
        // The layer item is swapped for a new object once the replacement image has loaded, so the
        // test polls for inequality before it reads the new width.
        until(() -> !added.equals(layer(editor)));
        assertEquals(added.getLayerId(), layer(editor).getLayerId());
        assertEquals(540, layer(editor).getTransformInfo().getImageWidth());
        click(editor.findViewById(R.id.undo));
        // Undo brings back the first image's URI on the same layer.
        assertEquals(added.getUri(), layer(editor).getUri());
    }

    @Test
    public void cameraChipTakesAPhotoThatBecomesTheLayer() throws Exception {
        // FileProvider keeps the folders of the first test in this JVM; each test has its own.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        TestMediaStore.install();
        grant();
        // Registering a fake activity for ACTION_IMAGE_CAPTURE lets the capture intent resolve, so
        // the camera chip can launch it.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "test.camera";
        camera.activityInfo.name = "test.camera.Shoot";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        LayerEditorActivity editor = open(1080, 1080);
        click(editor.findViewById(R.id.btn_insert));
        GalleryFragment gallery = (GalleryFragment) tab(editor, 0);
        // Chip 0 of the gallery's category row is the camera entry, and clicking it starts the
        // capture for a result.
        clickItem(gallery.requireView().findViewById(R.id.rcv_category), 0);
        // The shadow records the started intent instead of running any camera, so the test plays
        // the camera's part itself.
        Intent shot = shadowOf(editor).getNextStartedActivityForResult().intent;
        File photo = gallery.getViewModel().cameraFile;
        // The output extra must be the shareable URI for the view model's cameraFile, because that
        // is where the result is read back from.
        assertEquals(TemplateViews.uriForFile(editor, photo), shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // A bundled photo is written to that file to stand in for what a camera app would save.
        try (InputStream in = editor.getResources().openRawResource(R.raw.stock_photo_1)) {
            Files.copy(in, photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        // The result carries no data intent, so the app has to take the photo from the file it
        // named in EXTRA_OUTPUT.
        shadowOf(editor).receiveResult(shot, Activity.RESULT_OK, null);
        done(editor, 1);
        // The editor keeps its own copy of the shot.
        assertTrue(layer(editor).getUri().getPath().endsWith(photo.getName()));
    }

    @Test
    public void withoutPermissionPromptAsksOffersSettingsThenGrantShowsFolders() throws Exception {
        TestMediaStore media = TestMediaStore.install();
        media.add(40, 40, "Camera");
        media.add(40, 40, "Downloads");
        LayerEditorActivity editor = open(1080, 1080);
        click(editor.findViewById(R.id.btn_insert));
        View page = tab(editor, 0).requireView();
        RecyclerView grid = page.findViewById(R.id.rcv_list);
        ShadowActivity.PermissionsRequest request = shadowOf(editor).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, request.requestedPermissions[0]);
        click(page.findViewById(R.id.vGoSetting));
        // next() returns the intent the settings button started, taken from the application's
        // shadow.
        Intent settings = next();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());

        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_permission).getVisibility());
        assertEquals(0, grid.getAdapter().getItemCount());

        grant();
        // The grant is set on the shadow first and then delivered through the activity callback,
        // because a result alone does not change the recorded permission state.
        editor.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        until(() -> grid.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, page.findViewById(R.id.ll_permission).getVisibility());
        // Chips Camera, All, Downloads, Camera: a folder narrows the grid.
        clickItem(page.findViewById(R.id.rcv_category), 3);
        assertEquals(1, grid.getAdapter().getItemCount());
    }

    /**
     * The grid and the chip row both hold seven entries served by the asset server, so item 6 is
     * the last graphic. The chip selection follows the grid's scroll position, and a chip click
     * selects that chip.
     */
    @Test
    public void graphicFromCatalogueBecomesLayerThenReplacesTappedLayer() throws Exception {
        server = AssetServer.start();
        LayerEditorActivity editor = open(1080, 1080);
        click(editor.findViewById(R.id.btn_insert));
        View page = graphics(editor);
        RecyclerView chips = page.findViewById(R.id.rcv_category);
        assertEquals(7, chips.getAdapter().getItemCount());
        // Scrolling the grid to its end selects the last graphic's category.
        GraphicLayerPanel<?, ?> panel = (GraphicLayerPanel<?, ?>) tab(editor, 1);
        RecyclerView grid = page.findViewById(R.id.rcv_list);
        // A 300 px height keeps most cells off screen, so the 5000 px scroll really moves the grid
        // to its end and the scroll listener gets to update the selected chip.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 300);
        grid.scrollBy(0, 5000);
        settle(500);
        String last = ((ixvelio.app.valvotec.data.editor.GraphicItem) panel.getGraphicController().getItems().get(6)).getCategory();
        assertEquals(last, ((ixvelio.app.valvotec.data.editor.GraphicCategory) panel.getCategoryController().getSelectedItem()).getId());
        clickItem(chips, 6);
        assertTrue(chips.getChildAt(6).isSelected());
        // After chip 6, the first cell shown is the graphic whose title is asserted below.
        clickItem(page.findViewById(R.id.rcv_list), 0);
        done(editor, 1);
        EditorMenuImageItem added = layer(editor);
        assertTrue(added.isGraphic());
        assertEquals("3D_object_14", added.getTitle());
        close(editor);

        tapLayer(editor, added.getLayerId());
        // graphics() reopens tab 1 in the replace sheet and waits for its seven items before a
        // cell is clicked.
        clickItem(graphics(editor).findViewById(R.id.rcv_list), 1);
        done(editor, 1);
        until(() -> !added.equals(layer(editor)));
        assertEquals(added.getLayerId(), layer(editor).getLayerId());
        assertEquals("accessories_09", layer(editor).getTitle());

        // Never above the graphic's own 800x400.
        ImageGraphicShape shape = new ImageGraphicShape("tags", 400, "a", 800, null, false, "graphics/a.png", "a");
        assertEquals("http://127.0.0.1:8080/graphics/a.png", shape.getResizePath(600, 500));
        assertEquals("http://127.0.0.1:8080/resize/600x300/graphics/a.png", shape.getResizePath(400, 300));
    }

    @Test
    public void graphicGridShowsAndPicksAfterTheGalleryGridWasScrolled() throws Exception {
        server = AssetServer.start();
        TestMediaStore media = TestMediaStore.install();
        for (int i = 0; i < 40; i++) media.add(40, 20, "Camera");
        grant();
        LayerEditorActivity editor = open(1080, 1080);
        click(editor.findViewById(R.id.btn_insert));
        RecyclerView gallery = tab(editor, 0).requireView().findViewById(R.id.rcv_list);
        clickItem(gallery, 0);
        // The cells scrolled off go to the view pool that the graphic grid shares.
        gallery.scrollBy(0, 4000);
        clickItem(graphics(editor).findViewById(R.id.rcv_list), 0);
        done(editor, 2);
        assertTrue(layer(editor).isGraphic());
    }

    /**
     * Waits until all seven served graphics are bound, because the list fills asynchronously.
     */
    private static View graphics(LayerEditorActivity editor) throws Exception {
        View page = tab(editor, 1).requireView();
        RecyclerView list = page.findViewById(R.id.rcv_list);
        until(() -> list.getAdapter().getItemCount() == 7);
        return page;
    }

    @Test
    public void stockPhotoBecomesLayerWithUndoThenReplacesTappedLayer() throws Exception {
        LayerEditorActivity editor = open(1080, 1920);
        click(editor.findViewById(R.id.btn_insert));
        // The stock tab has its own title and a back button; expand opens the sheet fully, and
        // again collapses it with its top bar still in view.
        tab(editor, 2);
        View top = sheet(editor).requireView();
        assertEquals(editor.getString(R.string.insert_layer_insert_stock_title), ((TextView) top.findViewById(R.id.title)).getText().toString());
        assertEquals(View.VISIBLE, top.findViewById(R.id.iv_back).getVisibility());
        click(top.findViewById(R.id.btn_expand));
        BottomSheetBehavior<?> behavior = ((BottomSheetDialog) sheet(editor).requireDialog()).getBehavior();
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, behavior.getState());
        click(top.findViewById(R.id.btn_expand));
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, behavior.getState());
        // The peek height has to reach below the bottom of view_top, so that the collapsed sheet
        // still shows its top bar.
        assertTrue(behavior.getPeekHeight() > top.findViewById(R.id.view_top).getBottom());
        pickStock(editor, 0);
        EditorMenuImageItem added = layer(editor);
        click(editor.findViewById(R.id.undo));
        assertEquals(0, editor.getLayerItems().size());
        click(editor.findViewById(R.id.redo));
        assertEquals(added, layer(editor));
        close(editor);

        tapLayer(editor, added.getLayerId());
        pickStock(editor, 1);
        // Picking stock photo 1 on the tapped layer keeps its id but must change its URI once the
        // new image is in place.
        until(() -> !added.equals(layer(editor)));
        assertEquals(added.getLayerId(), layer(editor).getLayerId());
        assertTrue(!added.getUri().equals(layer(editor).getUri()));
    }

    @Test
    public void backgroundTakesPickedImageThenMenuColour() throws Exception {
        LayerEditorActivity editor = open(1080, 1080);
        tapLayer(editor, editor.getEditorPreviewView().getBackgroundId());
        assertEquals("insertlayer.BackgroundBottomSheetFragment", sheet(editor).getClass().getName());
        clickItem(tab(editor, 2).requireView(), 0);
        click(sheet(editor).requireView().findViewById(R.id.btn_done));
        until(() -> editor.getBackgroundMenuItem().getUri() != null);
        assertNull(editor.getBackgroundMenuItem().getColor());
        close(editor);

        // Focusing the background layer opens the editor's background menu, which holds the colour
        // row and the Replace button.
        editor.focusLayer(editor.getEditorPreviewView().getBackgroundId(), false);
        settle(500);
        clickItem(editor.findViewById(R.id.menu_background).findViewById(R.id.rv_color), 2);
        EditorMenuBackgroundItem coloured = editor.getBackgroundMenuItem();
        assertNull(coloured.getUri());
        assertTrue(coloured.getColor().startsWith("#"));
        // The menu's Replace opens the background sheet again.
        click(editor.findViewById(R.id.menu_background).findViewById(R.id.btn_replace));
        assertEquals("insertlayer.BackgroundBottomSheetFragment", sheet(editor).getClass().getName());
    }
}
