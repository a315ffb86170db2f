package co.brimevio.plus.messaging

import co.brimevio.plus.utils.IdGenerator
import co.brimevio.plus.utils.ReportInterval
import co.brimevio.plus.utils.TimeUtils
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * A message to the SDK's server: its type, id and time, and the data [toJson] writes (by default
 * the message's own properties).
 */
abstract class UpstreamMessage(
        @Transient val messageType: Int,
        @Transient val messageId: String = IdGenerator.generateId(16),
        @Transient val time: ReportInterval = TimeUtils.now()
) {
    open fun toJson(moshi: Moshi, writer: JsonWriter) {
        @Suppress("UNCHECKED_CAST")
        (moshi.adapter(javaClass) as com.squareup.moshi.JsonAdapter<UpstreamMessage>).toJson(writer, this)
    }
}
