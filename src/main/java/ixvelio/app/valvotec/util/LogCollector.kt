package ixvelio.app.valvotec.util

import java.util.Collections

/** Log lines kept in memory for the developer screen, oldest first. */
object LogCollector {
    val logs: MutableList<String> = Collections.synchronizedList(ArrayList())

    @JvmStatic
    fun add(line: String) {
        logs.add(line)
    }
}
