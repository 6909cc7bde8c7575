/*
 * Robolectric tests of HomeActivity's feed built from the bundled templates, and of the buttons
 * that lead to the photo picker. Each test starts a fresh home in start() and searches its decor
 * view with Screens helpers, which only see visible views. Started screens are read in order
 * through Screens.next, which also checks that each one is the expected activity. card looks a
 * template card up by its title.
 */
package ixvelio.app.valvotec.home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.data.template.Template;
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity;
import ixvelio.app.valvotec.screen.home.list.TemplateListActivity;
import ixvelio.app.valvotec.screen.home.main.HomeActivity;
import ixvelio.app.valvotec.screen.home.view.*;
import ixvelio.app.valvotec.screen.picker.ImagePickerActivity;
import java.io.*;
import java.nio.file.Files;
import java.util.List;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** Home's feed from the shipped templates (rows, cards, thumbnails, taps) and its photo buttons. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class HomeFeedTest {
    private HomeActivity home;
    private View root;

    @Before
    public void start() {
        // A new HomeActivity per test, so intents and dialogs from one test do not carry into the
        // next.
        home = Screens.start(HomeActivity.class, new Intent());
        root = home.getWindow().getDecorView();
    }

    /**
     * Searches only visible cards. get() throws NoSuchElementException when no card has that
     * title, so off-screen rows must be scrolled in first.
     */
    private TemplateItemView card(String title) {
        return Screens.views(root, TemplateItemView.class).stream()
                .filter(card -> card.getBinding().title.getText().toString().equals(title)).findFirst().get();
    }

    @Test
    public void feedShowsEachCategoryWithCardsDrawnHereAtTheirRatioWithBadgeAndStroke() {
        // The size row shows all its items; the quotes row previews six, then See all.
        assertEquals(List.of("Sizes", "Custom", "Square post", "Story", "Landscape", "Quotes (9)",
                "Sunny quote", "PRO", "Night quote", "Calm quote"), Screens.texts(root).subList(3, 13));
        TemplateItemView square = card("Square post");
        TemplateItemView story = card("Story");
        // No thumbnail URL: the template is rendered on this machine at its own ratio.
        Bitmap drawn = ((BitmapDrawable) square.getBinding().viewThumbnail.getDrawable()).getBitmap();
        assertEquals(drawn.getWidth(), drawn.getHeight());
        Bitmap tall = ((BitmapDrawable) story.getBinding().viewThumbnail.getDrawable()).getBitmap();
        // The story template's height over width must be 1920/1080, about 1.778, within 0.02. This
        // shows the thumbnail was drawn at the template's own ratio.
        assertEquals(1920f / 1080f, tall.getHeight() / (float) tall.getWidth(), 0.02f);
        assertTrue(story.getBinding().previewWithThumbnail.getHeight() > story.getBinding().previewWithThumbnail.getWidth());
        // Only the pro template has the badge; only white backgrounds get the stroke.
        assertEquals(View.VISIBLE, card("Night quote").getBinding().iconPro.getVisibility());
        assertEquals(View.GONE, card("Sunny quote").getBinding().iconPro.getVisibility());
        // The white-background stroke is checked as a non-null foreground drawable on the preview
        // container.
        assertNotNull(square.getBinding().previewWithThumbnail.getForeground());
        assertNull(card("Sunny quote").getBinding().previewWithThumbnail.getForeground());
    }

    /**
     * The list screen must receive the category key under "item" and no template parcel under
     * "data".
     */
    private void assertOpensListAt(String category) {
        Intent next = Screens.next(TemplateListActivity.class);
        assertEquals(category, next.getStringExtra("item"));
        assertNull(next.getParcelableExtra("data"));
    }

    @Test
    public void seeAllAndTitleMoreOpenTheListAtTheirCategory() {
        // Each carousel is scrolled to its last cell so any trailing "See all" cell is bound. The
        // idle then runs the layout.
        for (com.airbnb.epoxy.Carousel row : Screens.views(root, com.airbnb.epoxy.Carousel.class)) {
            row.scrollToPosition(row.getAdapter().getItemCount() - 1);
        }
        Screens.idle();
        // Every visible "See all" is clicked, and assertOpensListAt reads the first list screen
        // started after that.
        for (TextView text : Screens.views(root, TextView.class)) {
            if (text.getText().toString().equals("See all")) {
                text.performClick();
            }
        }
        assertOpensListAt("quotes");
        // Index 1 is the second visible row title, and its more icon must open the same category
        // as its "See all".
        View more = Screens.views(root, HomeTemplateTitleView.class).get(1).findViewById(R.id.ivMore);
        assertEquals(View.VISIBLE, more.getVisibility());
        more.performClick();
        assertOpensListAt("quotes");
    }

    /**
     * Clicks a home view by id, lets the looper run, and returns the picker intent. Screens.next
     * fails if the next screen is not the picker.
     */
    private Intent clickOpensPicker(int id) {
        home.findViewById(id).performClick();
        Screens.idle();
        return Screens.next(ImagePickerActivity.class);
    }

    @Test
    public void photoCameraAndActionButtonsOpenThePicker() {
        // The gallery button sends KEY_OPEN_CAMERA false and the camera button sends true.
        assertFalse(clickOpensPicker(R.id.iv_photo).getBooleanExtra(ImagePickerActivity.KEY_OPEN_CAMERA, false));
        assertTrue(clickOpensPicker(R.id.iv_take_photo).getBooleanExtra(ImagePickerActivity.KEY_OPEN_CAMERA, false));
        Intent picker = clickOpensPicker(R.id.vAddPhoto);
        // The picked photo goes to background removal, and its cut-out to the template home.
        Uri photo = Uri.parse("file:///photo.png");
        // receiveResult delivers the result to home as the answer to that exact picker intent.
        shadowOf(home).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(photo));
        Intent removal = Screens.next(ixvelio.app.valvotec.screen.removebg.dialog.RemovingBackgroundActivity.class);
        assertEquals(photo, removal.getData());
        ixvelio.app.valvotec.screen.removebg.dialog.RemovingImageData cutout = new ixvelio.app.valvotec.screen.removebg.dialog.RemovingImageData(
                photo, photo, null, null, "Object", new android.graphics.Rect(0, 0, 10, 10), new android.graphics.Rect(2, 2, 8, 8));
        shadowOf(home).receiveResult(removal, Activity.RESULT_OK, new Intent().putExtra("data", cutout));
        // Home passes the same cut-out parcel on to HomeTemplateActivity.
        assertEquals(cutout, Screens.next(ixvelio.app.valvotec.screen.home.main.HomeTemplateActivity.class).getParcelableExtra("data"));
    }

    @Test
    public void photoTemplateAsksForAPhotoThenOpensTheEditorWithIt() throws Exception {
        // The photo frame row is below the fold.
        home.getBinding().rcvHomeService.scrollToPosition(5);
        Screens.idle();
        card("Photo frame").performClick();
        Screens.idle();
        Intent picker = Screens.next(ImagePickerActivity.class);
        // A raw resource is copied into the cache directory so the returned URI points to a real
        // image file.
        File file = new File(home.getCacheDir(), "photo.png");
        try (InputStream in = home.getResources().openRawResource(R.raw.stock_photo_1)) {
            Files.copy(in, file.toPath());
        }
        shadowOf(home).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        Template template = Screens.next(LayerEditorActivity.class).getParcelableExtra("data");
        assertEquals("photo_frame", template.getId());
        // The picked file becomes the origin path of concept 0, and the caption stays as concept
        // 1.
        assertEquals(file.getPath(), template.getConcepts().get(0).getImage().getOriginPath());
        assertEquals("photo_frame_caption", template.getConcepts().get(1).getId());
    }

    @Test
    public void plainTemplateTapOpensTheEditorWithIt() {
        card("Sunny quote").performClick();
        Screens.idle();
        assertEquals("quote_sunny", Screens.next(LayerEditorActivity.class).<Template>getParcelableExtra("data").getId());
        // Analytics events are checked through ShadowLog entries logged under the tag "Analytics".
        assertTrue(ShadowLog.getLogsForTag("Analytics").toString().contains("HOMEPAGE_CLICK_TEMPLATE Bundle[{template_id=quote_sunny}]"));
    }
}
