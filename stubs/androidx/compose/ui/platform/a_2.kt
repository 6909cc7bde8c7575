// Stand-in for Compose UI's AbstractComposeView (library residue): its content in compiled form.
package androidx.compose.ui.platform

import androidx.compose.runtime.Composer

abstract class a_2 {
    /** The view's content, given the composer and the changed flags. */
    abstract fun a(composer: Composer, changed: Int)
}
