package co.brimevio.plus.downstream

import co.brimevio.plus.internal.BrimevioConfig
import co.brimevio.plus.messages.MessageTypes
import co.brimevio.plus.messages.downstream.UpdateConfigMessage
import co.brimevio.plus.messages.downstream.UpdateTopicSubscriptionMessage
import co.brimevio.plus.messaging.MessageSender2
import co.brimevio.plus.messaging.parcels.ObjectPayloadMessage
import co.brimevio.plus.utils.BrimevioStorage
import co.brimevio.plus.utils.IdGenerator
import co.brimevio.plus.utils.TimeUtils

/** Sets the config values the server sends, each as its JSON type: a flag, a number (as a Long) or a text. */
class ConfigUpdater(private val config: BrimevioConfig) {
    fun handle(message: UpdateConfigMessage) {
        for ((key, value) in message.values) when (value) {
            is Boolean -> config.putBoolean(key, value)
            is Number -> config.putLong(key, value.toLong())
            else -> config.putString(key, value.toString())
        }
    }
}

/**
 * The topics the device is subscribed to, kept in the SDK's storage; [sync] tells the server
 * (after each change, and after each registration).
 */
class TopicSubscriptions(storage: BrimevioStorage, private val messageSender: MessageSender2) {
    private var stored by storage.storedString("topics", "")

    val topics: Set<String>
        get() = stored.split(',').filter { it.isNotEmpty() }.toSet()

    fun handle(message: UpdateTopicSubscriptionMessage) {
        stored = (topics + message.subscribe - message.unsubscribe).joinToString(",")
        sync()
    }

    fun sync() = messageSender.sendMessage(ObjectPayloadMessage(MessageTypes.TOPIC_SUBSCRIPTION,
            IdGenerator.generateId(16), TimeUtils.now(), mapOf("topics" to topics.toList())))
}
