// Stand-in for a Compose runtime notification task (library residue); kind 5 sends the observer's
// changes, and this observer keeps no listeners to send them to.
package t

class d0_2(val captured: Any?, val kind: Int) : () -> Unit {
    override fun invoke() {}
}
