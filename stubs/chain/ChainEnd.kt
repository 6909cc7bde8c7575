// Stand-in for kotlinx-collections-immutable's end-of-chain marker (library residue).
package chain

object ChainEnd
