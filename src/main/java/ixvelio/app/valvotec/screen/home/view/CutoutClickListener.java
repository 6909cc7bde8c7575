package ixvelio.app.valvotec.screen.home.view;

import android.view.View;

/** Click listener of the home cut-out card (kind 6): runs the controller's cut-out callback. */
public final class CutoutClickListener implements View.OnClickListener {
    public final HomeEpoxyController controller;
    public final int kind;

    public CutoutClickListener(HomeEpoxyController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        HomeEpoxyController.onCutoutClick(controller, view);
    }
}
