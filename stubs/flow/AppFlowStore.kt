// Stand-in for Compose runtime's shared set of running recomposers (library residue).
package flow

import chain.ChainEnd
import kotlinx.coroutines.flow.MutableStateFlow
import ordered.LinkedSetState
import trie.TrieMap

object AppFlowStore {
    @JvmField
    val state = MutableStateFlow<Any>(LinkedSetState(ChainEnd, ChainEnd, TrieMap.EMPTY))
}
