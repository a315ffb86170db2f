package co.brimevio.plus.messaging

import com.squareup.moshi.Moshi

/**
 * An upstream message kept in the outbox until a courier has delivered it, as its JSON.
 */
class StoredMessage(val messageId: String, val messageType: Int, val json: String) {
    fun toCourierItem(): CourierItem = object : CourierItem {
        override fun toJson(moshi: Moshi) = json
    }
}
