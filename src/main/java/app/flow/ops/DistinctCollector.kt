package app.flow.ops

import app.coroutines.contextElements
import app.flow.internal.Unset
import app.valvotec.util.UiHelpers
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * [FlowCollector] with two behaviours chosen by [kind].
 *
 * [kind] 0 passes a value downstream only when the key picked by the [DistinctOperator] is not
 * equivalent to the previous key held in [result].
 *
 * [kind] 1 emits every value in its own [CoroutineContext] without dispatching.
 */
internal class DistinctCollector private constructor(
    private val kind: Int,
    private val operand: Any?,
    private val result: Any?,
    private val downstream: Any?,
) : FlowCollector<Any?> {
    constructor(
        operator: DistinctOperator,
        result: Ref.ObjectRef<Any?>,
        downstream: FlowCollector<Any?>,
    ) : this(0, operator, result, downstream)

    /**
     * Kind 1 keeps the context in operand, contextElements(context) in result, and downstream
     * wrapped as a suspend function.
     */
    constructor(
        downstream: FlowCollector<Any?>,
        coroutineContext: CoroutineContext,
    ) : this(1, coroutineContext, contextElements(coroutineContext), emitTo(downstream))

    /**
     * The casts depend on the private constructor pairing each kind with its operand types. Only
     * the two public constructors create instances, so only kinds 0 and 1 exist.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // Every kind other than 0 takes the else branch.
        when (kind) {
            0 -> {
                val operator = operand as DistinctOperator
                val key = operator.keySelector(value)
                val result = result as Ref.ObjectRef<Any?>
                // Unset marks "no key yet", so the first value always passes without calling
                // areEquivalent. The key is stored before the downstream emit, so it stays
                // recorded even if that emit throws.
                if (result.element === Unset || !operator.areEquivalent(result.element, key)) {
                    result.element = key
                    (downstream as FlowCollector<Any?>).emit(value)
                }
            }

            else -> UiHelpers.withContextUndispatched(
                operand as CoroutineContext,
                value,
                result,
                downstream as suspend (Any?) -> Unit
            )
        }
    }
}

/** Suspending function that emits each value to [downstream]. */
private fun emitTo(downstream: FlowCollector<Any?>): suspend (Any?) -> Unit = { downstream.emit(it) }
