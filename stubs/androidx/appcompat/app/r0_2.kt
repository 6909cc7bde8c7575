// Stand-in for a merged SDK task (library residue); it has no work of its own here.
package androidx.appcompat.app

class r0_2(val kind: Int, val code: Int?, val values: List<*>) : Runnable {
    override fun run() {}
}
