package viewlookup

import android.view.View

import androidx.viewbinding.ViewBindings

/** View-binding lookups. */
object ViewFinder {
    /** The descendant of [root] with this id, or null. */
    fun findChildViewById(id: Int, root: View): View? = ViewBindings.findChildViewById(root, id)
}
