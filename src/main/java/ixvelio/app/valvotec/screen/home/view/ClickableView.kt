package ixvelio.app.valvotec.screen.home.view

import android.view.View

/** A view that hands its clicks to a listener set by its model. */
interface ClickableView {
    fun getClickListener(): View.OnClickListener?
}
