package editormenu

import android.view.View

/** Hands the text menu's Done click to a plain OnClickListener. */
class DoneClickHandler(private val kind: Int, private val listener: View.OnClickListener) : (View) -> Unit {
    override fun invoke(view: View) = listener.onClick(view)
}
