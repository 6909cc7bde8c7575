package app.render

import android.view.View
import ixvelio.app.valvotec.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/** Cancels a view's scope (CommonUtils.getViewScope) when the view leaves its window. */
class ViewScopeCanceller(private val view: View, private val scope: CoroutineScope, kind: Int) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {}

    override fun onViewDetachedFromWindow(v: View) {
        view.removeOnAttachStateChangeListener(this)
        scope.cancel()
        view.setTag(R.id.view_scope, null)
    }
}
