package co.brimevio.plus

import co.brimevio.plus.messaging.MessageSender2
import co.brimevio.plus.messaging.SendPriority
import co.brimevio.plus.messaging.UpstreamMessage
import co.brimevio.plus.messaging.parcels.RawDownstreamMessage
import co.brimevio.plus.utils.BrimevioStorage
import co.brimevio.plus.utils.log.BrimevioLogger
import dagger.internal.Factory
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Provider

/**
 * Where the SDK's messages are posted: upstream ones go to its message sender; the server's
 * messages, handed in by the receiving courier, go to the handler each module registered for
 * their type.
 */
class PostOffice(val messageSender: MessageSender2, val storage: BrimevioStorage) {
    private val handlers = ConcurrentHashMap<Int, (RawDownstreamMessage) -> Unit>()

    @JvmOverloads
    fun sendMessage(message: UpstreamMessage, priority: SendPriority = SendPriority.SOON) =
            messageSender.sendMessage(message, priority)

    /** [handler] handles the server's messages of [type] as they come. */
    fun registerHandler(type: Int, handler: (RawDownstreamMessage) -> Unit) {
        handlers[type] = handler
    }

    /** [handler] handles the server's messages of [type], read from their JSON as [messageClass]. */
    fun <T : Any> registerHandler(type: Int, messageClass: Class<T>, handler: (T) -> Unit) =
            registerHandler(type) { handler(storage.moshi.adapterFor<T>(messageClass).fromJsonValue(it.rawData)!!) }

    /** A message from the server: its handler's failure is logged. */
    fun receive(message: RawDownstreamMessage) {
        val handler = handlers[message.type]
                ?: return BrimevioLogger.warn("Messaging", "No handler for downstream message", "Message" to message)
        try {
            handler(message)
        } catch (e: Exception) {
            BrimevioLogger.error("Messaging", "Handling downstream message failed", e, "Message" to message)
        }
    }
}

class PostOfficeImpl(
        private val messageSenderProvider: Provider<MessageSender2>,
        private val storageProvider: Provider<BrimevioStorage>
) : Factory<PostOffice> {
    override fun get() = PostOffice(messageSenderProvider.get(), storageProvider.get())
}
