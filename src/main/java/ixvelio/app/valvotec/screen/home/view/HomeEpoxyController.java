/*
 * Builds the home screen's Epoxy model list from a list of template categories and routes taps on
 * those models to callbacks the caller supplies. buildModels adds a cutout card when a cutout Uri
 * is set. It then adds, for each category, a title row followed by a carousel whose children are
 * chosen per template by style and by exact aspect ratio. Six observable properties hold the
 * shared state: the category list, the cutout Uri and four nullable callbacks, where a null
 * callback makes the matching tap do nothing. Listener objects capture the controller plus a
 * template or category, and reach the private handlers through public static bridges.
 */
package ixvelio.app.valvotec.screen.home.view;

import android.net.Uri;
import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.collections.EmptyList;
import app.config.RemoteConfigManager;
import delegates.ObservableValue;
import dispatch.PropertyReferences;
import display.CategoryDisplay;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import properties.DelegatedProperty;
import reflection.MutablePropertyRef;
import reflection.ReflectFactory;
import reflection.ReflectRegistry;
import app.render.CommonUtils;
import ixvelio.app.valvotec.ValvoTecApplication;
import ixvelio.app.valvotec.data.HomeConfig;
import ixvelio.app.valvotec.data.HomeTemplateCategory;
import ixvelio.app.valvotec.data.template.Template;
import app.valvotec.util.AppHelpers;

public final class HomeEpoxyController extends EpoxyController {
    public static final int $stable;

    /**
     * Property references in a fixed order: 0 items, 1 callback, 2 seeAllCallback, 3 moreCallback,
     * 4 cutoutUri, 5 cutoutCallback. Every getter and setter below indexes this array by that
     * order, so inserting an entry means renumbering all of them.
     */
    static final DelegatedProperty[] $$delegatedProperties;
    private final ObservableValue cutoutCallback$delegate;
    private final ObservableValue cutoutUri$delegate;
    private final ObservableValue items$delegate;
    private final ObservableValue callback$delegate;
    private final ObservableValue seeAllCallback$delegate;
    private final ObservableValue moreCallback$delegate;

    static {
        MutablePropertyRef itemsProperty = new MutablePropertyRef(HomeEpoxyController.class, "items", "getItems()Ljava/util/List;", 0);
        ReflectFactory factory = ReflectRegistry.factory;
        factory.getClass();
        $$delegatedProperties = new DelegatedProperty[]{
            itemsProperty,
            PropertyReferences.mutableProperty(HomeEpoxyController.class, "callback", "getCallback()Lkotlin/jvm/functions/Function1;", 0, factory),
            PropertyReferences.mutableProperty(HomeEpoxyController.class, "seeAllCallback", "getSeeAllCallback()Lkotlin/jvm/functions/Function1;", 0, factory),
            PropertyReferences.mutableProperty(HomeEpoxyController.class, "moreCallback", "getMoreCallback()Lkotlin/jvm/functions/Function1;", 0, factory),
            PropertyReferences.mutableProperty(HomeEpoxyController.class, "cutoutUri", "getCutoutUri()Landroid/net/Uri;", 0, factory),
            PropertyReferences.mutableProperty(HomeEpoxyController.class, "cutoutCallback", "getCutoutCallback()Lkotlin/jvm/functions/Function0;", 0, factory)
        };
        $stable = 8;
    }

    public HomeEpoxyController() {
        EmptyList emptyList = EmptyList.INSTANCE;
        // The int given to each HomeControllerProperty equals its property's index in
        // $$delegatedProperties. Items start as an empty list, so buildModels and getItem can
        // iterate before setItems is ever called; the Uri and the callbacks start as null.
        this.items$delegate = new HomeControllerProperty(emptyList, this, 0);
        this.callback$delegate = new HomeControllerProperty(null, this, 1);
        this.seeAllCallback$delegate = new HomeControllerProperty(null, this, 2);
        this.moreCallback$delegate = new HomeControllerProperty(null, this, 3);
        this.cutoutUri$delegate = new HomeControllerProperty(null, this, 4);
        this.cutoutCallback$delegate = new HomeControllerProperty(null, this, 5);
    }

    private static final void cutoutClick(HomeEpoxyController homeEpoxyController, View view) {
        Intrinsics.checkNotNullParameter(homeEpoxyController, "this$0");
        // With no cutout callback set, a tap on the cutout card is ignored.
        Function0 cutoutCallback = homeEpoxyController.getCutoutCallback();
        if (cutoutCallback != null) {
            cutoutCallback.invoke();
        }
    }

    /**
     * The public static on*Click methods only forward to the private handlers, so listener classes
     * elsewhere in the package can reach them; being static, each takes the controller as an
     * explicit argument.
     */
    public static void onSeeAllClick(HomeEpoxyController controller, HomeTemplateCategory category, View view) {
        seeAllClick(controller, category, view);
    }

    public static void onNormalTemplateClick(HomeEpoxyController controller, Template template, View view) {
        normalTemplateClick(controller, template, view);
    }

    public static void onMoreClick(HomeEpoxyController controller, HomeTemplateCategory category, View view) {
        moreClick(controller, category, view);
    }

    public static void onTemplate1080x1920Click(HomeEpoxyController controller, Template template, View view) {
        template1080x1920Click(controller, template, view);
    }

    public static void onWhiteTemplateClick(HomeEpoxyController controller, Template template, View view) {
        whiteTemplateClick(controller, template, view);
    }

    public static void onTemplate552x686Click(HomeEpoxyController controller, Template template, View view) {
        template552x686Click(controller, template, view);
    }

    public static void onTemplate1x1Click(HomeEpoxyController controller, Template template, View view) {
        template1x1Click(controller, template, view);
    }

    public static void onTemplate1080x1440Click(HomeEpoxyController controller, Template template, View view) {
        template1080x1440Click(controller, template, view);
    }

    public static void onCutoutClick(HomeEpoxyController controller, View view) {
        cutoutClick(controller, view);
    }

    /**
     * Linear search of the current list that returns the first category whose id equals the given
     * one. It throws NoSuchElementException when none matches, for example when a listener
     * captured a category and setItems has since installed a list without that id.
     */
    private final HomeTemplateCategory getItem(String id) {
        for (HomeTemplateCategory category : getItems()) {
            if (Intrinsics.areEqual(category.getId(), id)) {
                return category;
            }
        }
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    private final void homeItemView(HomeTemplateCategory category) {
        List items;
        HomeCarouselViewModel model = new HomeCarouselViewModel();
        // Each carousel is keyed by the category's string form.
        model.m("home_service_carousel_" + category);
        // A new pool is created on every build, for this carousel alone.
        androidx.recyclerview.widget.RecyclerView.RecycledViewPool pool = new androidx.recyclerview.widget.RecyclerView.RecycledViewPool();
        model.assignedAttributes.set(1);
        model.assignedAttributes.clear(5);
        model.assignedAttributes.clear(6);
        model.paddingDp = -1;
        model.o();
        model.pool = pool;
        Template item = TemplatePlaceholders.SEE_ALL;
        Intrinsics.checkNotNullParameter(category, "item");
        List categoryItems = category.getItems();
        if (categoryItems == null) {
            categoryItems = EmptyList.INSTANCE;
        }
        // Preview rule: a category that shows all items keeps its list as is, with no see-all
        // card. Any other category gets at most the configured preview count of templates plus the
        // SEE_ALL placeholder. With a preview count of 6, ten templates give 6 + 1 = 7 children,
        // and four templates give 4 + 1 = 5.
        if (!CategoryDisplay.showsAllItems(category)) {
            if (categoryItems.size() <= ((HomeConfig) RemoteConfigManager.homeConfigLazy.getValue()).getHomeCategoryTemplatePreviewNum()) {
                // Copied into a mutable list so the placeholder can be appended without altering
                // the category's own list.
                items = CollectionsKt.toMutableList(categoryItems);
                items.add(item);
            } else {
                // subList views the first previewNum templates, and toMutableList copies them
                // before the placeholder is added.
                items = CollectionsKt.toMutableList(categoryItems.subList(0, ((HomeConfig) RemoteConfigManager.homeConfigLazy.getValue()).getHomeCategoryTemplatePreviewNum()));
                items.add(item);
            }
        } else {
            // Used directly, with no copy and no see-all card.
            items = categoryItems;
        }
        List list = items;
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Template templateItem = (Template) it.next();
            Template HomeTemplateSeeAllItem = TemplatePlaceholders.SEE_ALL;
            Intrinsics.checkNotNullParameter(templateItem, "template");
            EpoxyModel templateModel;
            // Matching is by id, so any template whose id equals the placeholder's id is also
            // rendered as a see-all card.
            if (Intrinsics.areEqual(templateItem.getId(), TemplatePlaceholders.SEE_ALL.getId())) {
                templateModel = seeAllTemplate(category);
            } else if (CategoryDisplay.usesWhiteStyle(category)) {
                templateModel = whiteTemplate(category, templateItem);
            } else {
                float ratio = CommonUtils.getAspectRatioValue(templateItem);
                // Exact float equality picks the card. Only a ratio exactly equal to one of these
                // four constants gets a sized card. Anything else, including a value that differs
                // only by rounding, falls back to normalTemplate.
                templateModel = ratio == 1.0f ? normalTemplate1_1(category, templateItem) : ratio == 0.80466473f ? normalTemplate552_686(category, templateItem) : ratio == 0.75f ? normalTemplate1080_1440(category, templateItem) : ratio == 0.5625f ? normalTemplate1080_1920(category, templateItem) : normalTemplate(category, templateItem);
            }
            arrayList.add(templateModel);
        }
        model.assignedAttributes.set(0);
        model.o();
        model.models = arrayList;
        // The carousel is added right after its title row, so each title sits directly above its
        // carousel.
        add(model);
    }

    /**
     * Fallback card. Its id is the template's string form, and its grid column value defaults to
     * "2.5" when the category gives none. Listener type 5 has no case of its own in
     * TemplateClickListener, so taps go through its default branch to normalTemplateClick.
     */
    private final NormalTemplateViewModel normalTemplate(HomeTemplateCategory category, Template template) {
        NormalTemplateViewModel model = new NormalTemplateViewModel();
        model.m(template.toString());
        model.assignedAttributes.set(0);
        model.o();
        model.template = template;
        String gridCol = category.getGridCol();
        if (gridCol == null) {
            gridCol = "2.5";
        }
        model.assignedAttributes.set(1);
        model.o();
        model.gridCol = gridCol;
        TemplateClickListener onClickListener = new TemplateClickListener(this, template, 5);
        model.o();
        model.clickListener = onClickListener;
        return model;
    }

    /**
     * Every template click handler ends in onTemplateSelected. The card type therefore changes
     * only which bridge a tap passes through, not what the callback receives.
     */
    private static final void normalTemplateClick(HomeEpoxyController homeEpoxyController, Template template, View view) {
        Intrinsics.checkNotNullParameter(homeEpoxyController, "this$0");
        Intrinsics.checkNotNullParameter(template, "$templateItem");
        homeEpoxyController.onTemplateSelected(template);
    }

    /**
     * Same construction as normalTemplate, for the 552x686 card, with listener type 0.
     */
    private final Normal552x686ViewModel normalTemplate552_686(HomeTemplateCategory category, Template template) {
        Normal552x686ViewModel model = new Normal552x686ViewModel();
        model.m(template.toString());
        model.assignedAttributes.set(0);
        model.o();
        model.template = template;
        String gridCol = category.getGridCol();
        if (gridCol == null) {
            gridCol = "2.5";
        }
        model.assignedAttributes.set(1);
        model.o();
        model.gridCol = gridCol;
        TemplateClickListener onClickListener = new TemplateClickListener(this, template, 0);
        model.o();
        model.clickListener = onClickListener;
        return model;
    }

    private static final void template552x686Click(HomeEpoxyController homeEpoxyController, Template template, View view) {
        Intrinsics.checkNotNullParameter(homeEpoxyController, "this$0");
        Intrinsics.checkNotNullParameter(template, "$templateItem");
        homeEpoxyController.onTemplateSelected(template);
    }

    /**
     * Same construction as normalTemplate, for the 1x1 card, with listener type 3.
     */
    private final Normal1x1ViewModel normalTemplate1_1(HomeTemplateCategory category, Template template) {
        Normal1x1ViewModel model = new Normal1x1ViewModel();
        model.m(template.toString());
        model.assignedAttributes.set(0);
        model.o();
        model.template = template;
        String gridCol = category.getGridCol();
        if (gridCol == null) {
            gridCol = "2.5";
        }
        model.assignedAttributes.set(1);
        model.o();
        model.gridCol = gridCol;
        TemplateClickListener onClickListener = new TemplateClickListener(this, template, 3);
        model.o();
        model.clickListener = onClickListener;
        return model;
    }

    private static final void template1x1Click(HomeEpoxyController homeEpoxyController, Template template, View view) {
        Intrinsics.checkNotNullParameter(homeEpoxyController, "this$0");
        Intrinsics.checkNotNullParameter(template, "$templateItem");
        homeEpoxyController.onTemplateSelected(template);
    }

    /**
     * Same construction as normalTemplate, for the 1080x1920 card, with listener type 2.
     */
    private final Normal1080x1920ViewModel normalTemplate1080_1920(HomeTemplateCategory category, Template template) {
        Normal1080x1920ViewModel model = new Normal1080x1920ViewModel();
        model.m(template.toString());
        model.assignedAttributes.set(0);
        model.o();
        model.template = template;
        String gridCol = category.getGridCol();
        if (gridCol == null) {
            gridCol = "2.5";
        }
        model.assignedAttributes.set(1);
        model.o();
        model.gridCol = gridCol;
        TemplateClickListener onClickListener = new TemplateClickListener(this, template, 2);
        model.o();
        model.clickListener = onClickListener;
        return model;
    }

    private static final void template1080x1920Click(HomeEpoxyController homeEpoxyController, Template template, View view) {
        Intrinsics.checkNotNullParameter(homeEpoxyController, "this$0");
        Intrinsics.checkNotNullParameter(template, "$templateItem");
        homeEpoxyController.onTemplateSelected(template);
    }

    /**
     * Same construction as normalTemplate, for the 1080x1440 card, with listener type 4.
     */
    private final Normal1080x1440ViewModel normalTemplate1080_1440(HomeTemplateCategory category, Template template) {
        Normal1080x1440ViewModel model = new Normal1080x1440ViewModel();
        model.m(template.toString());
        model.assignedAttributes.set(0);
        model.o();
        model.template = template;
        String gridCol = category.getGridCol();
        if (gridCol == null) {
            gridCol = "2.5";
        }
        model.assignedAttributes.set(1);
        model.o();
        model.gridCol = gridCol;
        TemplateClickListener onClickListener = new TemplateClickListener(this, template, 4);
        model.o();
        model.clickListener = onClickListener;
        return model;
    }

    private static final void template1080x1440Click(HomeEpoxyController homeEpoxyController, Template template, View view) {
        Intrinsics.checkNotNullParameter(homeEpoxyController, "this$0");
        Intrinsics.checkNotNullParameter(template, "$templateItem");
        homeEpoxyController.onTemplateSelected(template);
    }

    /**
     * Calls the more callback with the category that the current list holds for this id, not the
     * captured object; getItem throws if that id is gone.
     */
    private static final void moreClick(HomeEpoxyController homeEpoxyController, HomeTemplateCategory category, View view) {
        Intrinsics.checkNotNullParameter(homeEpoxyController, "this$0");
        Intrinsics.checkNotNullParameter(category, "$item");
        Function1 moreCallback = homeEpoxyController.getMoreCallback();
        if (moreCallback != null) {
            moreCallback.invoke(homeEpoxyController.getItem(category.getId()));
        }
    }

    /**
     * Each accessor reads its delegate with the property reference at the matching index of
     * $$delegatedProperties.
     */
    public final Function1 getCallback() {
        return (Function1) this.callback$delegate.getValue(this, $$delegatedProperties[1]);
    }

    public final Function0 getCutoutCallback() {
        return (Function0) this.cutoutCallback$delegate.getValue(this, $$delegatedProperties[5]);
    }

    public final Uri getCutoutUri() {
        return (Uri) this.cutoutUri$delegate.getValue(this, $$delegatedProperties[4]);
    }

    public final List<HomeTemplateCategory> getItems() {
        return (List) this.items$delegate.getValue(this, $$delegatedProperties[0]);
    }

    public final Function1 getMoreCallback() {
        return (Function1) this.moreCallback$delegate.getValue(this, $$delegatedProperties[3]);
    }

    public final Function1 getSeeAllCallback() {
        return (Function1) this.seeAllCallback$delegate.getValue(this, $$delegatedProperties[2]);
    }

    /**
     * Shared end point of every template tap; a null callback drops the tap.
     */
    private final void onTemplateSelected(Template templateItem) {
        Function1 callback = getCallback();
        if (callback != null) {
            callback.invoke(templateItem);
        }
    }

    private final SeeAllTemplateModel seeAllTemplate(HomeTemplateCategory item) {
        SeeAllTemplateModel model = new SeeAllTemplateModel();
        // The see-all card's id is "See all " plus the category id. Listener type 1 makes
        // CategoryClickListener send its taps to the see-all handler.
        model.m("See all " + item.getId());
        CategoryClickListener onClickListener = new CategoryClickListener(this, item, 1);
        model.o();
        model.clickListener = onClickListener;
        return model;
    }

    /**
     * Same lookup by id as moreClick, but calls the see-all callback.
     */
    private static final void seeAllClick(HomeEpoxyController homeEpoxyController, HomeTemplateCategory category, View view) {
        Intrinsics.checkNotNullParameter(homeEpoxyController, "this$0");
        Intrinsics.checkNotNullParameter(category, "$item");
        Function1 seeAllCallback = homeEpoxyController.getSeeAllCallback();
        if (seeAllCallback != null) {
            seeAllCallback.invoke(homeEpoxyController.getItem(category.getId()));
        }
    }

    public final void setCallback(Function1 callback) {
        this.callback$delegate.setValue(this, callback, $$delegatedProperties[1]);
    }

    public final void setCutoutCallback(Function0 cutoutCallback) {
        this.cutoutCallback$delegate.setValue(this, cutoutCallback, $$delegatedProperties[5]);
    }

    public final void setCutoutUri(Uri uri) {
        this.cutoutUri$delegate.setValue(this, uri, $$delegatedProperties[4]);
    }

    /**
     * Only the category list rejects null, by throwing. The Uri and callback setters accept null
     * to clear their value.
     */
    public final void setItems(List<HomeTemplateCategory> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.items$delegate.setValue(this, list, $$delegatedProperties[0]);
    }

    public final void setMoreCallback(Function1 moreCallback) {
        this.moreCallback$delegate.setValue(this, moreCallback, $$delegatedProperties[3]);
    }

    public final void setSeeAllCallback(Function1 seeAllCallback) {
        this.seeAllCallback$delegate.setValue(this, seeAllCallback, $$delegatedProperties[2]);
    }

    /**
     * The ratio label comes from the whole category list, not from the current template. Every
     * white card in a category therefore carries the same label, and the label is recomputed for
     * each card.
     */
    private final WhiteTemplateViewModel whiteTemplate(HomeTemplateCategory category, Template template) {
        List<Template> items = category.getItems();
        Iterator iterator = ((Iterable) (items == null ? EmptyList.INSTANCE : items)).iterator();
        // The category template with the smallest aspect ratio supplies the label
        Template smallest = null;
        // Hand-written minimum search. An empty list leaves smallest null, so the label is null.
        // Ties keep the earliest template, because the minimum is replaced only when it is
        // strictly larger. For example, ratios 1.0, 0.75, 0.75 pick the second template.
        // Float.compare orders NaN above every number, so a NaN ratio is kept only when all ratios
        // are NaN.
        if (iterator.hasNext()) {
            smallest = (Template) iterator.next();
            if (iterator.hasNext()) {
                float smallestRatio = CommonUtils.getAspectRatioValue(smallest);
                do {
                    Template candidate = (Template) iterator.next();
                    float ratio = CommonUtils.getAspectRatioValue(candidate);
                    if (Float.compare(smallestRatio, ratio) > 0) {
                        smallest = candidate;
                        smallestRatio = ratio;
                    }
                } while (iterator.hasNext());
            }
        }
        String ratioLabel = smallest != null ? CommonUtils.getAspectRatioLabel(smallest) : null;
        WhiteTemplateViewModel model = new WhiteTemplateViewModel();
        model.m(template.toString());
        model.assignedAttributes.set(0);
        model.o();
        model.template = template;
        String gridCol = category.getGridCol();
        if (gridCol == null) {
            // White cards default to "3.5" grid columns, where the other card types default to
            // "2.5".
            gridCol = "3.5";
        }
        model.assignedAttributes.set(1);
        model.o();
        model.gridCol = gridCol;
        model.o();
        model.ratioLabel = ratioLabel;
        // White cards get a fixed corner radius of 24, and listener type 1 routes their taps to
        // whiteTemplateClick.
        Float cornerRadius = 24.0f;
        model.o();
        model.cornerRadius = cornerRadius;
        TemplateClickListener onClickListener = new TemplateClickListener(this, template, 1);
        model.o();
        model.clickListener = onClickListener;
        return model;
    }

    private static final void whiteTemplateClick(HomeEpoxyController homeEpoxyController, Template template, View view) {
        Intrinsics.checkNotNullParameter(homeEpoxyController, "this$0");
        Intrinsics.checkNotNullParameter(template, "$templateItem");
        homeEpoxyController.onTemplateSelected(template);
    }

    @Override // com.airbnb.epoxy.EpoxyController
    public void buildModels() {
        Uri cutoutUri = getCutoutUri();
        // The cutout card appears only while a cutout Uri is set. Its id is fixed because at most
        // one is added.
        if (cutoutUri != null) {
            CutoutViewModel model = new CutoutViewModel();
            model.m("HomeEditCutout");
            model.assignedAttributes.set(0);
            model.o();
            model.uri = cutoutUri;
            ixvelio.app.valvotec.screen.home.view.CutoutClickListener cutoutClickListener = new ixvelio.app.valvotec.screen.home.view.CutoutClickListener(this, 6);
            model.o();
            model.clickListener = cutoutClickListener;
            add(model);
        }
        for (HomeTemplateCategory homeTemplateCategory : getItems()) {
            HomeTemplateTitleItemViewModel model2 = new HomeTemplateTitleItemViewModel();
            model2.m(homeTemplateCategory.toString());
            ValvoTecApplication application = ValvoTecApplication.instance;
            // Title lookup order: first a string resource named by getTitleIdName, then the
            // category's plain title, then an empty string.
            String title = app.valvotec.util.LayerHelpers.stringByName(AppHelpers.getApplication(), homeTemplateCategory.getTitleIdName());
            if (title == null && (title = homeTemplateCategory.getTitle()) == null) {
                title = "";
            }
            model2.assignedAttributes.set(0);
            model2.o();
            model2.title = title;
            List list = homeTemplateCategory.getItems();
            if (list == null) {
                list = EmptyList.INSTANCE;
            }
            // The count is the full number of templates in the category, not the number previewed
            // in the carousel.
            String count = String.valueOf(list.size());
            if (count == null) {
                throw new IllegalArgumentException("count cannot be null");
            }
            model2.assignedAttributes.set(1);
            model2.o();
            model2.count = count;
            // hasMore is true exactly when homeItemView appends the see-all card to this
            // category's carousel.
            boolean hasMore = !CategoryDisplay.showsAllItems(homeTemplateCategory);
            model2.o();
            model2.hasMore = hasMore;
            String badge = homeTemplateCategory.getBadge();
            model2.o();
            model2.badge = badge;
            // Type 0 sends taps on the title row to moreClick.
            CategoryClickListener onClickListener = new CategoryClickListener(this, homeTemplateCategory, 0);
            model2.o();
            model2.clickListener = onClickListener;
            add(model2);
            homeItemView(homeTemplateCategory);
        }
    }
}
