// Stand-in for Lottie's JSON value helpers (library residue).
package parser

import com.airbnb.lottie.parser.moshi.JsonReader

object JsonValues {
    @JvmStatic
    fun readFloat(reader: JsonReader): Float = reader.nextDouble().toFloat()
}
