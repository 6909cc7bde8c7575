/*
 * Checks that an image from the background sheet's Collection tab becomes the editor background
 * and that one undo removes it. A local asset server supplies the category list and the image
 * files. The test opens the editor on a square canvas and taps the background layer to bring up
 * its sheet. It then waits for the grid to fill from the server, picks one image and confirms with
 * Done. Finally it checks that the saved file holds the served bytes unchanged, and that undo
 * brings back the template's plain white colour.
 */
package ixvelio.app.valvotec.insert;

import static org.junit.Assert.*;
import static ixvelio.app.valvotec.insert.Editor.*;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.sun.net.httpserver.HttpServer;
import assetserver.AssetServer;
import insertcollection.CollectionFragment;
import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity;
import java.nio.file.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CollectionTest {
    private HttpServer server;

    @After
    public void stop() {
        // The null check covers a failure that happens before the server was started; a delay of 0
        // frees the port at once for the next test.
        if (server != null) server.stop(0);
    }

    @Test
    public void collectionImageBecomesBackgroundWithUndo() throws Exception {
        server = AssetServer.start();
        LayerEditorActivity editor = open(1080, 1080);
        // Passing the preview's background id to tapLayer opens the background sheet rather than a
        // layer menu.
        tapLayer(editor, editor.getEditorPreviewView().getBackgroundId());
        RecyclerView tabs = sheet(editor).requireView().findViewById(R.id.rcv_tab);
        assertEquals("Collection", ((TextView) tabs.getChildAt(1)).getText().toString());
        // tab() clicks the tab and then returns the child fragment at the same index, so index 1
        // must be both the Collection tab and its page.
        Fragment collection = tab(editor, 1);
        assertTrue(collection instanceof CollectionFragment);
        View page = collection.requireView();
        RecyclerView chips = page.findViewById(R.id.rcv_category);
        RecyclerView grid = page.findViewById(R.id.rcv_list);
        // The bundled categories; the server lists black-white (2), colorful (1) and light (1).
        assertEquals(16, chips.getAdapter().getItemCount());
        // The grid is filled asynchronously from the server, so the test polls until all four
        // listed images are bound before it touches any cell.
        until(() -> grid.getAdapter().getItemCount() == 4);
        clickItem(chips, 1);
        assertTrue(chips.getChildAt(1).isSelected());
        // Cell 2 comes right after the two black-white entries, which is why its content
        // description names the colorful asset checked below.
        View image = grid.getChildAt(2);
        assertEquals("pexels-alex-sample-1704120", image.getContentDescription());
        click(image);
        click(sheet(editor).requireView().findViewById(R.id.btn_done));
        // Done starts a copy of the remote image, and the URI is only set once that copy finishes,
        // hence the wait.
        until(() -> editor.getBackgroundMenuItem().getUri() != null);
        Uri uri = editor.getBackgroundMenuItem().getUri();
        // Comparing whole byte arrays shows that the editor stored the served file as is, not a
        // re-encoded image.
        assertArrayEquals(Files.readAllBytes(Paths.get(AssetServer.DEFAULT_ROOT, "backgrounds/colorful/pexels-alex-sample-1704120.jpg")),
                Files.readAllBytes(Paths.get(uri.getPath())));
        // The sheet is closed first because the undo button belongs to the editor screen under it.
        close(editor);

        click(editor.findViewById(R.id.undo));
        // Undo clears the image and restores the "#FFFFFF" colour that Editor.open gives the
        // template's background.
        assertNull(editor.getBackgroundMenuItem().getUri());
        assertEquals("#FFFFFF", editor.getBackgroundMenuItem().getColor());
    }
}
