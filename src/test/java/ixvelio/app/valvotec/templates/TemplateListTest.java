/*
 * Robolectric tests, on a 360x760 dp xhdpi screen, of the template list activity. They cover its
 * category chip row and two-column template grid, which follow each other, and what tapping a card
 * leads to: the layer editor, the premium screen or the custom-size dialog. They also cover how a
 * cut-out passed in is placed into the templates. Tests start screens, wait and look up views,
 * fragments and started intents through the Screens helper, and some swap in a remote feed.
 * clearPurchases resets purchases and the feed after every test so neither carries into the next.
 */
package ixvelio.app.valvotec.templates;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.widget.*;
import app.dialog.CustomSizeDialog;
import app.dialog.MessageDialog;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import app.config.RemoteConfigManager;
import app.templates.TemplateSelectActivity;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.data.HomeTemplateCategory;
import ixvelio.app.valvotec.data.template.*;
import ixvelio.app.valvotec.home.Screens;
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity;
import ixvelio.app.valvotec.screen.home.list.TemplateListActivity;
import ixvelio.app.valvotec.screen.home.view.TemplateItemView;
import ixvelio.app.valvotec.screen.premium.PremiumPlanActivity;
import ixvelio.app.valvotec.screen.removebg.dialog.RemovingImageData;
import java.util.*;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** The template list: chips and grid in step; choice of editor, premium gate or custom size; cut-out lists. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class TemplateListTest {
    private static TemplateListActivity open(String category) {
        // The category id travels in the "item" extra. open(null) still shows the size_custom
        // card, as the custom-size test relies on.
        return Screens.start(TemplateListActivity.class, new Intent().putExtra("item", category));
    }

    private static String selected(TemplateListActivity list) {
        HomeTemplateCategory category = list.getCategoryController().getSelectedItem();
        // Null when the controller has nothing selected. Otherwise the category's id, compared
        // with the ids the tests pass to open.
        return category == null ? null : category.getId();
    }

    private static TextView chip(TemplateListActivity list, String title) {
        // Matches chips by their visible title. get() throws NoSuchElementException when no chip
        // view under rvCategory has that title.
        return Screens.views(list.getBinding().rvCategory, TextView.class).stream()
                .filter(chip -> chip.getText().toString().equals(title)).findFirst().get();
    }

    @Test
    public void opensAtTheNamedCategoryWithChipsAndTwoColumnGrid() {
        TemplateListActivity list = open("photo");
        // Chip titles in row order. The "photo" category's chip reads "Photo frames".
        assertEquals(List.of("Sizes", "Quotes", "Photo frames"), Screens.texts(list.getBinding().rvCategory));
        // The grid lands a row before the category's middle and the chip follows the grid.
        assertNull(card(list, "size_custom"));
        assertTrue(chip(list, "Photo frames").isSelected());
        // Two spans on the staggered grid manager means two columns of cards.
        assertEquals(2, ((StaggeredGridLayoutManager) list.getBinding().rvTemplate.getLayoutManager()).getSpanCount());
        assertNotNull(card(list, "photo_frame"));
        // The event name is followed by its empty Bundle in the "Analytics" log tag, which
        // ShadowLog collects.
        assertTrue(ShadowLog.getLogsForTag("Analytics").toString().contains("TEMPLATE_LIST Bundle[{}]"));
        // The back button both finishes the list and logs its own click event.
        list.getBinding().ibBack.performClick();
        assertTrue(list.isFinishing());
        assertTrue(ShadowLog.getLogsForTag("Analytics").toString().contains("TEMPLATE_LIST_CLICK_BACK"));
    }

    @Test
    public void eachCategoryOpensAtItsChipAndEachChipTapScrollsToItsTemplates() {
        // Opening straight at an id selects that category's chip with no tap or scroll.
        for (String id : List.of("custom_size", "quotes")) {
            assertEquals(id, selected(open(id)));
        }
        TemplateListActivity list = open("photo");
        // Taps go forward and then back through the chips, so jumps are checked in both directions
        // and from a non-initial position.
        for (String title : List.of("Sizes", "Quotes", "Photo frames", "Quotes", "Sizes")) {
            chip(list, title).performClick();
            // Lets the work queued by the tap run before the selection and the on-screen cards are
            // read.
            Screens.idle();
            // Read after the tap, so the card check below uses whatever id that chip maps to.
            String id = selected(list);
            assertTrue(chip(list, title).isSelected());
            // A card of the chip's category is on screen.
            assertTrue(title, list.getTemplateController().getItems().stream().anyMatch(item -> item.getCategory().equals(id)
                    && card(list, item.getTemplate().getId()) != null));
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h400dp-xhdpi")
    public void scrollingTheGridMovesTheChipSelection() {
        TemplateListActivity list = open("custom_size");
        Set<String> seen = new HashSet<>();
        for (int i = 0; i < 12; i++) {
            // Six steps of 150 px down, then six of 150 px up: a net of zero, so the grid ends
            // where it began.
            list.getBinding().rvTemplate.scrollBy(0, i < 6 ? 150 : -150);
            Screens.idle();
            // Collected after every step, so the set records each category the scroll passed
            // through.
            seen.add(selected(list));
        }
        // Going down reached quotes at some step. Returning to the top restores custom_size and
        // its Sizes chip.
        assertTrue(seen.contains("quotes"));
        assertEquals("custom_size", selected(list));
        assertTrue(chip(list, "Sizes").isSelected());
    }

    private static TemplateItemView card(TemplateListActivity list, String id) {
        // Gives null instead of throwing when no card in the grid shows that template id, so tests
        // can assert a card is off screen.
        return Screens.views(list.getBinding().rvTemplate, TemplateItemView.class).stream()
                .filter(card -> card.getItem().getId().equals(id)).findFirst().orElse(null);
    }

    private static void tap(TemplateListActivity list, String id) {
        // Throws NullPointerException when the card is not in the grid, because card returns null
        // then.
        card(list, id).performClick();
        Screens.idle();
    }

    private static Template editorTemplate() {
        // The editor receives the chosen template as the Parcelable "data" extra of its start
        // intent.
        return Screens.next(LayerEditorActivity.class).getParcelableExtra("data");
    }

    @Test
    public void plainTemplateOpensTheEditorAndProOneWaitsOnThePremiumScreenForAnUnpaidUser() {
        TemplateListActivity list = open("quotes");
        tap(list, "quote_sunny");
        Template template = editorTemplate();
        assertEquals("quote_sunny", template.getId());
        tap(list, "quote_night");
        // A pro template leads to the premium screen instead of the editor.
        Intent premium = Screens.next(PremiumPlanActivity.class);
        // Back from the premium screen still unpaid: no editor.
        shadowOf(list).receiveResult(premium, Activity.RESULT_CANCELED, null);
        Screens.idle();
        assertNull(Screens.started());
    }

    @After
    public void clearPurchases() {
        // Runs after every test, so purchases and a feed set by one test never reach the next.
        BillingClient.setTestPurchases(Collections.emptyList());
        Screens.feed("");
    }

    /** A remote feed: a pro custom size, and a photo 2.5 times the size of its square frame. */
    private static final String FEED = "[{\"id\":\"more\",\"title\":\"More\",\"items\":[{\"id\":\"pro_custom\",\"subtype\":\"custom_size\","
            + "\"required_pro\":true,\"aspect_ratio\":{\"width\":1080,\"height\":1080},\"background\":{\"background_color\":\"#FFFFFF\"}},"
            + "{\"id\":\"wide\",\"aspect_ratio\":{\"width\":1000,\"height\":1000},\"background\":{\"background_color\":\"#FFFFFF\"},"
            + "\"concepts\":[{\"id\":\"photo\",\"is_replaceable\":true,\"image\":{\"path\":\"file:///data/wide.png\",\"width\":2500,\"height\":1000}}]}]}]";

    @Test
    public void proTemplateOpensTheEditorOnceThePremiumScreenFindsAPurchase() throws Exception {
        TemplateListActivity list = open("quotes");
        tap(list, "quote_night");
        // buy finishes a purchase and hands RESULT_OK back to the list, which then opens the
        // editor for the template that was waiting.
        buy(list, Screens.next(PremiumPlanActivity.class));
        assertEquals("quote_night", editorTemplate().getId());
    }

    @Test
    public void proCustomSizeAsksItsSizeOnceBought() throws Exception {
        // FEED adds a "more" category holding pro_custom, which the list is then opened at.
        Screens.feed(FEED);
        TemplateListActivity list = open("more");
        tap(list, "pro_custom");
        buy(list, Screens.next(PremiumPlanActivity.class));
        // Once bought, the pro custom size asks for its size in a dialog instead of starting any
        // activity.
        assertNull(Screens.started());
        assertNotNull(Screens.fragment(list, CustomSizeDialog.class));
    }

    /** Buys the first plan on the premium screen, which then closes back to the list. */
    private static void buy(TemplateListActivity list, Intent premium) throws Exception {
        // The purchase JSON names the first premium plan's product id so the premium screen can
        // match it to that plan. It is marked not yet acknowledged.
        BillingClient.setTestPurchases(List.of(new Purchase("{\"productId\":\"" + RemoteConfigManager.getPremiumPlans().get(0).getProductId()
                + "\",\"purchaseToken\":\"tok\",\"purchaseState\":1,\"acknowledged\":false}", "")));
        // The premium screen is built here from the list's own intent, because Robolectric only
        // records activity starts and does not launch them.
        PremiumPlanActivity plans = Robolectric.buildActivity(PremiumPlanActivity.class, premium).setup().get();
        // Idling alone does not wait for work on other threads, so each round also sleeps 20 ms.
        // 100 rounds allow about 2 s for the MessageDialog to appear.
        for (int i = 0; i < 100 && Screens.fragment(plans, MessageDialog.class) == null; i++) {
            Screens.idle();
            Thread.sleep(20);
        }
        // The success dialog's button closes the premium screen.
        Screens.views(Screens.fragment(plans, MessageDialog.class).requireDialog().getWindow().getDecorView(), Button.class).get(0).performClick();
        assertTrue(plans.isFinishing());
        // Robolectric does not pass results between activities by itself, so the list is handed
        // RESULT_OK for its premium request here.
        shadowOf(list).receiveResult(premium, Activity.RESULT_OK, null);
        Screens.idle();
    }

    @Test
    public void customSizeDialogCancelsChecksTheSizeAndApplyReachesTheEditor() {
        TemplateListActivity list = open(null);
        tap(list, "size_custom");
        // Cancel closes the dialog and starts nothing.
        Screens.fragment(list, CustomSizeDialog.class).requireView().findViewById(R.id.tv_cancel).performClick();
        Screens.idle();
        assertNull(Screens.fragment(list, CustomSizeDialog.class));
        tap(list, "size_custom");
        // Reopening the dialog must not start any activity.
        assertNull(Screens.started());
        View dialog = Screens.fragment(list, CustomSizeDialog.class).requireView();
        EditText width = dialog.findViewById(R.id.wEdt);
        EditText height = dialog.findViewById(R.id.hEdt);
        View apply = dialog.findViewById(R.id.tv_apply);
        // Apply starts disabled while both fields are empty.
        assertFalse(apply.isEnabled());
        // Pairs are width then height. An empty field, "5a0", width 99, height 4033 and width -100
        // must disable apply. 100x4032 and 1200x800 must enable it, so the tested bounds are 100
        // for width and 4032 for height.
        String[][] cases = {{"", "500"}, {"500", ""}, {"5a0", "500"}, {"99", "500"}, {"500", "4033"}, {"-100", "500"},
                {"100", "4032"}, {"1200", "800"}};
        for (String[] c : cases) {
            width.setText(c[0]);
            height.setText(c[1]);
            // Only the accepted widths, "100" and "1200", start with 1. The message names the pair
            // that failed.
            assertEquals(c[0] + "x" + c[1], c[0].startsWith("1"), apply.isEnabled());
        }
        // The last pair, 1200x800, is still in the fields, so apply builds a size_custom template
        // with that aspect ratio.
        apply.performClick();
        Screens.idle();
        Template template = editorTemplate();
        assertEquals("size_custom", template.getId());
        assertEquals(1200, template.getAspectRatio().getWidth());
        assertEquals(800, template.getAspectRatio().getHeight());
        assertNull(Screens.fragment(list, CustomSizeDialog.class));
    }

    /** A 400x300 object cut out of a 2000x1000 photo. */
    private static RemovingImageData cutout() {
        // The second rect spans (100,100) to (500,400), so the cut-out is 400x300. "Dog" becomes
        // the label of the concept the cut-out fills.
        return new RemovingImageData(Uri.parse("file:///data/photo.png"), Uri.parse("file:///data/cutout.png"), null, null,
                "Dog", new Rect(0, 0, 2000, 1000), new Rect(100, 100, 500, 400));
    }

    @Test
    public void listForACutoutFillsTheTemplatesAndDropsThePlainProGate() {
        // The cut-out rides in the "data" extra next to the category id. The loop below checks
        // only cards present in the grid.
        TemplateListActivity list = Screens.start(TemplateListActivity.class,
                new Intent().putExtra("item", "quotes").putExtra("data", cutout()));
        for (TemplateItemView card : Screens.views(list.getBinding().rvTemplate, TemplateItemView.class)) {
            // The cut-out goes alone into empty templates and in place of the frame's photo; quotes keep their texts.
            String id = card.getItem().getId();
            // Expected true for each id not starting with "quote": such a card holds a concept
            // whose image path is the cut-out URI's path.
            assertEquals(id, !id.startsWith("quote"), card.getItem().getConcepts().stream().anyMatch(c -> c.getImage() != null
                    && c.getImage().getOriginPath().equals("/data/cutout.png")));
        }
        // With a cut-out the pro badge is hidden, and the tap reaches the editor with no premium
        // screen for an unpaid user.
        assertEquals(View.GONE, card(list, "quote_night").getBinding().iconPro.getVisibility());
        tap(list, "quote_night");
        assertEquals("quote_night", editorTemplate().getId());
    }

    @Test
    public void cutoutFitsTheTemplateAndTakesTheReplaceablePhotosPlace() {
        List<Concept> square = null;
        List<Concept> frame = null;
        // buildCategories is static, so the placement is checked without an activity. Each
        // variable keeps the last template with its id.
        for (HomeTemplateCategory category : TemplateSelectActivity.buildCategories(cutout())) {
            for (Template template : category.getItems()) {
                square = template.getId().equals("size_square") ? template.getConcepts() : square;
                frame = template.getId().equals("photo_frame") ? template.getConcepts() : frame;
            }
        }
        // No concepts: the cut-out alone, scaled by min(1080/2000, 1080/1000): 400x300 -> 216x162.
        assertEquals(1, square.size());
        assertEquals(216f, square.get(0).getImage().getWidth(), 0.01f);
        assertEquals(162f, square.get(0).getImage().getHeight(), 0.01f);
        // Photo frame 1080x1350 with a 1080x810 photo: the cut-out takes the photo's place at the
        // frame's width and its own 4:3 ratio; the caption stays.
        assertEquals(2, frame.size());
        assertEquals("Dog", frame.get(0).getLabel());
        assertEquals("/data/cutout.png", frame.get(0).getImage().getOriginPath());
        assertEquals(1080f, frame.get(0).getImage().getWidth(), 0.01f);
        assertEquals(810f, frame.get(0).getImage().getHeight(), 0.01f);
        assertEquals("photo_frame_caption", frame.get(1).getId());
        // A photo 2.5 times its 1000x1000 frame: the cut-out, 4:3 in that frame, is 2.5 times 1000x750.
        Screens.feed(FEED);
        // In FEED, "wide" is the second item of the only category, and its one concept is the
        // replaceable photo.
        Image wide = TemplateSelectActivity.buildCategories(cutout()).get(0).getItems().get(1).getConcepts().get(0).getImage();
        assertEquals(2500f, wide.getWidth(), 0.01f);
        // 2500 = 2.5 × 1000 and 1875 = 2.5 × 750, where 750 = 1000 × 3/4 for the cut-out's 400:300
        // shape.
        assertEquals(1875f, wide.getHeight(), 0.01f);
    }
}
