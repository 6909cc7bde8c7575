package ixvelio.app.valvotec.screen.home.view

import android.view.View

/** A tap on a title row's more arrow (kind 0) or title (kind 1): both run the row's click listener. */
class HomeTemplateTitleClickAction(private val view: HomeTemplateTitleView, private val kind: Int) : (View) -> Unit {
    override fun invoke(clicked: View) {
        view.clickListener?.onClick(clicked)
    }
}
