// Stand-in for Firebase encoders' JSON encoder registry (library residue): keeps the encoder of each class.
package jsonencoders

import encoders.EncoderRegistry

class JsonEncoderRegistry : EncoderRegistry {
    val encoders = HashMap<Class<*>, Any>()

    fun register(type: Class<*>, encoder: Any): JsonEncoderRegistry {
        encoders[type] = encoder
        return this
    }
}
