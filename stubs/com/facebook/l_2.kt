// Stand-in for the Facebook SDK's shared executor (library residue).
package com.facebook

import java.util.concurrent.Executor
import java.util.concurrent.Executors

object l_2 {
    private val executor by lazy { Executors.newSingleThreadExecutor() }

    @JvmStatic
    fun c(): Executor = executor
}
