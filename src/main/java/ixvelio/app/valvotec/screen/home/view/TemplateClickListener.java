/*
 * Click listener shared by all template cards in a home carousel. It keeps the controller, the
 * template and a type code, and on a tap calls the controller's bridge for that code. Codes 0 to 4
 * select the 552x686, white, 1080x1920, 1x1 and 1080x1440 handlers. Any other code, such as the 5
 * that plain cards use, goes to the normal handler. Each of these handlers passes the template to
 * the controller's template callback.
 */
package ixvelio.app.valvotec.screen.home.view;

import android.view.View;

import ixvelio.app.valvotec.data.template.Template;

public final class TemplateClickListener implements View.OnClickListener {
    public final int type;
    public final HomeEpoxyController controller;
    public final Template template;

    public TemplateClickListener(HomeEpoxyController homeEpoxyController, Template template, int i) {
        this.type = i;
        this.controller = homeEpoxyController;
        this.template = template;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                HomeEpoxyController.onTemplate552x686Click(this.controller, this.template, view);
                return;
            case 1:
                HomeEpoxyController.onWhiteTemplateClick(this.controller, this.template, view);
                return;
            case 2:
                HomeEpoxyController.onTemplate1080x1920Click(this.controller, this.template, view);
                return;
            case 3:
                HomeEpoxyController.onTemplate1x1Click(this.controller, this.template, view);
                return;
            case 4:
                HomeEpoxyController.onTemplate1080x1440Click(this.controller, this.template, view);
                return;
            default:
                HomeEpoxyController.onNormalTemplateClick(this.controller, this.template, view);
                return;
        }
    }
}
