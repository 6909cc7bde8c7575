// Stand-in for kotlinx.coroutines' DistinctFlowImpl (library residue): the key and its equivalence.
package app.flow.ops

interface DistinctOperator {
    fun keySelector(value: Any?): Any?

    fun areEquivalent(old: Any?, new: Any?): Boolean
}
