package co.brimevio.plus.messaging

import co.brimevio.plus.utils.IdGenerator
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import okio.Buffer

/**
 * Upstream messages packed to be sent together, under an id made from them.
 */
open class Parcel(val id: String, val items: List<CourierItem>) {
    fun id() = id

    /** What the couriers stamped on the parcel; a parcel not stamped yet has none. */
    open fun stamps(): Map<String, Any> = emptyMap()

    /** Writes the parcel's fields (into an object the caller opens): its id and its messages. */
    open fun writeJson(moshi: Moshi, writer: JsonWriter) {
        writer.name("id").value(id)
        writer.name("messages").beginArray()
        items.forEach { writer.value(Buffer().writeUtf8(it.toJson(moshi))) }
        writer.endArray()
    }

    companion object {
        /** A new id for a parcel of [items]: parcels of the same messages sent twice differ. */
        fun generateId(items: List<CourierItem>): String = IdGenerator.generateId(16)
    }
}
