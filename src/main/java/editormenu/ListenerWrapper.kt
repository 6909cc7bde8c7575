package editormenu

import android.view.View

/** Hands a click to a plain OnClickListener; [kind] names the menu it serves. */
class ListenerWrapper(private val kind: Int, private val listener: View.OnClickListener) : (View) -> Unit {
    override fun invoke(view: View) = listener.onClick(view)
}
