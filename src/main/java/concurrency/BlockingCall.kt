package concurrency

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking

/** Runs a suspend block, given as its compiled Function2 form, on this thread until it returns. */
@Suppress("UNCHECKED_CAST")
fun blockingCall(block: Function2<*, *, *>): Any? = runBlocking(block = block as suspend CoroutineScope.() -> Any?)
