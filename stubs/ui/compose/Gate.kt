// Stand-in for Compose's Latch (library residue): open until closed, with its waiting callers.
package ui.compose

import kotlinx.coroutines.CancellableContinuation

class Gate {
    val lock = Any()
    var isOpen = true
    val awaiters = mutableListOf<CancellableContinuation<Unit>>()
}
