package co.brimevio.plus.messaging

import android.content.Context
import co.brimevio.plus.messaging.parcels.PendingOverflowLogger
import co.brimevio.plus.utils.log.BrimevioLogger
import co.brimevio.plus.utils.log.LogLevel
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import okio.Buffer

/**
 * The outbox: upstream messages not delivered yet, kept in the "brimevio_outbox" preferences (so
 * they outlive the process) until [remove]d. At most [MAX_PENDING] of one type wait at a time.
 */
class MessageQueue(context: Context) {
    private val store = context.getSharedPreferences("brimevio_outbox", Context.MODE_PRIVATE)

    val pendingCounts: Map<Int, Int>
        get() = pending().groupingBy { it.messageType }.eachCount()

    /** The waiting messages, oldest first. */
    fun pending(): List<StoredMessage> = store.all.entries.sortedBy { it.key }.map { (key, json) ->
        key.split('/').let { StoredMessage(it[2], it[1].toInt(), json as String) }
    }

    /** Keeps [message] as its JSON: type, id, time and its data. False when too many of its type wait. */
    fun add(message: UpstreamMessage, moshi: Moshi): Boolean {
        if ((pendingCounts[message.messageType] ?: 0) >= MAX_PENDING) {
            BrimevioLogger.newBuilder().level(LogLevel.WARNING).apply {
                tag = "Pending overflow ${message.messageType}"
                timeout = 1000
                callback = PendingOverflowLogger(this@MessageQueue, message)
            }.tags("Messaging").message("Ignoring an upstream message with type ${message.messageType}").log()
            return false
        }
        val buffer = Buffer()
        JsonWriter.of(buffer).use { writer ->
            writer.beginObject().name("type").value(message.messageType.toLong())
                    .name("message_id").value(message.messageId)
                    .name("time").value(message.time.toMillis())
                    .name("data")
            message.toJson(moshi, writer)
            writer.endObject()
        }
        val time = message.time.toMillis().toString().padStart(13, '0')
        store.edit().putString("$time/${message.messageType}/${message.messageId}", buffer.readUtf8()).apply()
        return true
    }

    fun remove(messageIds: Collection<String>) {
        val editor = store.edit()
        store.all.keys.filter { it.substringAfterLast('/') in messageIds }.forEach { editor.remove(it) }
        editor.apply()
    }

    companion object {
        const val MAX_PENDING = 100
    }
}
