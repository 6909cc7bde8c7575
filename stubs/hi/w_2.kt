// Stand-in for kotlinx.coroutines' ScopeCoroutine (library residue).
package hi

open class w_2<T>
