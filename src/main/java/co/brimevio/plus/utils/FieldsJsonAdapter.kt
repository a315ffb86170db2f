package co.brimevio.plus.utils

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/** Writes and reads a message part (an action, a goal, a cell array) by its fields' JSON names. */
open class FieldsJsonAdapter<T>(moshi: Moshi, type: Class<T>) : JsonAdapter<T>() {
    private val fields = moshi.adapter(type)

    override fun fromJson(reader: JsonReader): T? = fields.fromJson(reader)

    override fun toJson(writer: JsonWriter, value: T?) = fields.toJson(writer, value)
}
