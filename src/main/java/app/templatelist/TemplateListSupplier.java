/*
 * A no-argument factory for the template list screen whose variant picks what it builds. Variant 0
 * builds the filtered category list and variant 1 builds a category controller. Any other value
 * builds a template controller that holds every category's templates as one flat list. Variant 1
 * and the default read the categories through activity.getCategories().
 */
package app.templatelist;

import kotlin.collections.CollectionsKt;

import coroutines.CommonUtils;

import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Lambda;

import app.config.RemoteConfigManager;
import app.templates.TemplateSelectActivity;

import ixvelio.app.valvotec.data.HomeTemplateCategory;
import ixvelio.app.valvotec.data.template.Template;
import ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.graphic.BaseListEpoxyController;
import ixvelio.app.valvotec.screen.home.list.TemplateCategoryController;
import ixvelio.app.valvotec.screen.home.list.TemplateController;
import ixvelio.app.valvotec.screen.home.list.TemplateItem;
import ixvelio.app.valvotec.screen.home.list.TemplateListActivity;
import ixvelio.app.valvotec.screen.removebg.dialog.RemovingImageData;

public final class TemplateListSupplier extends Lambda implements Function0 {
    public final int variant;
    public final TemplateListActivity activity;

    public TemplateListSupplier(TemplateListActivity activity, int i) {
        super(0);
        this.variant = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        TemplateListActivity activity = this.activity;
        switch (i) {
            case 0:
                // When the intent carries a RemovingImageData under "data", the categories are
                // built from it; otherwise the remote home templates are used.
                RemovingImageData removingImageData = (RemovingImageData) activity.getIntent().getParcelableExtra("data");
                Iterable itemsOrTemplate = removingImageData != null ? TemplateSelectActivity.buildCategories(removingImageData) : RemoteConfigManager.getHomeTemplates();
                ArrayList arrayList = new ArrayList();
                // Keep only the categories that are not excluded
                for (Object obj : itemsOrTemplate) {
                    // Categories for which CommonUtils.isExcluded returns true are dropped, and
                    // the rest keep their order.
                    if (!CommonUtils.isExcluded((HomeTemplateCategory) obj)) {
                        arrayList.add(obj);
                    }
                }
                return arrayList;
            case 1:
                BaseListEpoxyController categoryController = new TemplateCategoryController();
                categoryController.setItems(activity.getCategories());
                return categoryController;
            default:
                BaseListEpoxyController controller = new TemplateController();
                ArrayList arrayList2 = new ArrayList();
                Iterator it = activity.getCategories().iterator();
                while (it.hasNext()) {
                    HomeTemplateCategory category = (HomeTemplateCategory) it.next();
                    // A category with null items adds nothing.
                    Iterable items = category.getItems();
                    if (items == null) {
                        items = CollectionsKt.emptyList();
                    }
                    // The list is sized to the number of items, or to 10 when items is not a
                    // Collection.
                    ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
                    Iterator it2 = items.iterator();
                    while (it2.hasNext()) {
                        Template template = (Template) it2.next();
                        // Each template is wrapped with its category's id, so the flat list still
                        // records where it came from. Category A with t1 and t2, plus B with null
                        // items, gives [(A, t1), (A, t2)].
                        arrayList3.add(new TemplateItem(category.getId(), template));
                    }
                    arrayList2.addAll(arrayList3);
                }
                controller.setItems(arrayList2);
                return controller;
        }
    }
}
