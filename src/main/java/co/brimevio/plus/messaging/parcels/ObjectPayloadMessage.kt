package co.brimevio.plus.messaging.parcels

import co.brimevio.plus.messaging.UpstreamMessage
import co.brimevio.plus.utils.ReportInterval

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * A class that extends [UpstreamMessage] with an object payload that can be serialized with moshi regardless of its type.
 */
internal class ObjectPayloadMessage(type: Int,
                                    messageId: String,
                                    time: ReportInterval,
                                    val payload: Any?) : UpstreamMessage(type, messageId, time) {

    /**
     * Serializes the object payload with moshi.
     */
    override fun toJson(moshi: Moshi, writer: JsonWriter) {
        // The adapter for Any defers to the payload's runtime class, so the JSON shape follows
        // whatever object was passed in.
        moshi.adapter(Any::class.java).toJson(writer, payload)
    }
}
