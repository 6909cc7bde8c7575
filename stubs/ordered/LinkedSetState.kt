// Stand-in for kotlinx-collections-immutable's persistent ordered set (library residue).
package ordered

import trie.TrieMap

class LinkedSetState(val first: Any?, val last: Any?, val links: TrieMap)
