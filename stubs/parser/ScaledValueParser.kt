// Stand-in for Lottie's value parser interface (library residue).
package parser

import com.airbnb.lottie.parser.moshi.JsonReader

interface ScaledValueParser {
    fun parse(reader: JsonReader, scale: Float): Any
}
