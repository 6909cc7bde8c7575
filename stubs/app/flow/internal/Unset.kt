// Stand-in for kotlinx.coroutines' NULL symbol (library residue): no value yet.
package app.flow.internal

object Unset
