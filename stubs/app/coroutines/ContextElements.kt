// Stand-in for kotlinx.coroutines' threadContextElements (library residue): no thread-context elements.
package app.coroutines

import kotlin.coroutines.CoroutineContext

fun contextElements(context: CoroutineContext): Any = 0
