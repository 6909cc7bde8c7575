// Stand-in for kotlinx-collections-immutable's ordered-set links (library residue).
package ordered

class LinkPair(val previous: Any?, val next: Any?)
