// Stand-ins for Google Mobile Ads' copy of a media extractor factory (library residue).
package com.google.android.gms.internal.ads

import android.net.Uri

/** One media extractor. */
open class fu1

class s0_2 : fu1()

class s1_2 : fu1()

/** Builds the extractors for a media uri. */
interface ju1 {
    fun f(uri: Uri, map: Map<*, *>): Array<fu1>
}

object iu1 {
    @JvmField
    val a = Any()
}

object m00 {
    @JvmField
    val x = Any()
}
