// Stand-ins for Navigation's destination, saved-state provider and back-stack entry (library residue).
package nav

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Lifecycle

open class NavDestination

/** Keeps the saved state of back-stack entries. */
interface NavSavedState

typealias NavSaveProvider = NavSavedState

/** One back-stack entry restored with its destination, arguments and saved state. */
class RestoredNavHost(
    val context: Context?,
    val destination: NavDestination,
    val arguments: Bundle?,
    val hostLifecycleState: Lifecycle.State,
    val savedState: NavSavedState?,
    val id: String,
    val savedInstanceState: Bundle?
)
