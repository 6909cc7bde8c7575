package serialization

/** The JSON field name of a model property, read by Gson. */
typealias JsonKey = com.google.gson.annotations.SerializedName
