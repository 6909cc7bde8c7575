// Stand-in for kotlinx-collections-immutable's persistent hash map (library residue): copies on write.
package trie

class TrieMap(val root: Node, val size: Int) {
    /** The entries; each change makes a new node. */
    class Node(val entries: Map<Any?, Any?>) {
        fun remove(hash: Int, shift: Int, key: Any?): Node? =
            if (key !in entries) this else (entries - key).takeIf { it.isNotEmpty() }?.let { Node(it) }
    }

    operator fun get(key: Any?): Any? = root.entries[key]

    fun put(key: Any?, value: Any?): TrieMap {
        val entries = root.entries + (key to value)
        return TrieMap(Node(entries), entries.size)
    }

    companion object {
        @JvmField
        val EMPTY = TrieMap(Node(emptyMap()), 0)
    }
}
