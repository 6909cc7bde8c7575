package json

import com.google.gson.Gson
import java.lang.reflect.Type

/** Gson with the class or type before the JSON text. */
class TemplateJsonSerializer {
    private val gson = Gson()

    fun <T> fromJson(type: Class<T>, json: String): T? = gson.fromJson(json, type)

    fun <T> fromJsonWithType(json: String, type: Type): T? = gson.fromJson<T>(json, type)

    fun toJson(value: Any?): String = gson.toJson(value)
}
