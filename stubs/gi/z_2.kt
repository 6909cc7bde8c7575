// Stand-in for kotlinx.coroutines' SafeCollector (library residue): the context it collects in.
package gi

import kotlin.coroutines.CoroutineContext

class z_2(@JvmField val g: CoroutineContext)
