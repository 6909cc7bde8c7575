/*
 * Click listener for category-level taps on the home list. Type 0, which title rows use, calls the
 * controller's more handler. Any other type, such as the 1 that see-all cards use, calls the
 * see-all handler. Both handlers receive the captured category.
 */
package ixvelio.app.valvotec.screen.home.view;

import android.view.View;

import ixvelio.app.valvotec.data.HomeTemplateCategory;

public final class CategoryClickListener implements View.OnClickListener {
    public final int type;
    public final HomeEpoxyController controller;
    public final HomeTemplateCategory category;

    public CategoryClickListener(HomeEpoxyController homeEpoxyController, HomeTemplateCategory homeTemplateCategory, int i) {
        this.type = i;
        this.controller = homeEpoxyController;
        this.category = homeTemplateCategory;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                HomeEpoxyController.onMoreClick(this.controller, this.category, view);
                return;
            default:
                HomeEpoxyController.onSeeAllClick(this.controller, this.category, view);
                return;
        }
    }
}
