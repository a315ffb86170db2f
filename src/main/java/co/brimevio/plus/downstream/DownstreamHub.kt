/*
 * Holds what the core's downstream message handlers need and registers those handlers with the
 * post office. registerHandlers ties each message type to its handler; most handlers are built
 * with this hub and reach the sender, config or registration manager through it. The config
 * updater and topic subscription handler are fixed once, when the hub is built.
 */
package co.brimevio.plus.downstream

import co.brimevio.plus.DownstreamAdapter
import co.brimevio.plus.NetworkStatsWrapper
import co.brimevio.plus.PostOffice
import co.brimevio.plus.RegistrationManager
import co.brimevio.plus.internal.BrimevioConfig
import co.brimevio.plus.messages.MessageTypes
import co.brimevio.plus.messages.downstream.RegistrationResponseMessage
import co.brimevio.plus.messages.downstream.RunDebugCommandMessage
import co.brimevio.plus.messages.downstream.UpdateConfigMessage
import co.brimevio.plus.messages.downstream.UpdateTopicSubscriptionMessage
import co.brimevio.plus.messaging.MessageSender2
import co.brimevio.plus.utils.AppInfoUtils

/**
 * What the handlers of downstream messages work with: [context] is the message sender they answer
 * through, [appContext] the app's facts.
 */
class DownstreamHub(
        val context: MessageSender2,
        val adapter: DownstreamAdapter,
        val registrationManager: RegistrationManager,
        val networkStats: NetworkStatsWrapper,
        val config: BrimevioConfig,
        val appContext: AppInfoUtils
) {
    /**
     * One updater per hub, bound to the config given at construction.
     */
    val configUpdateHandler = ConfigUpdater(config)
    /**
     * Read once from the registration manager when the hub is built.
     */
    val topicSubscriptionHandler = registrationManager.subscriptionSync

    /** Has the core's messages handled by their handlers. */
    fun registerHandlers(postOffice: PostOffice) {
        postOffice.registerHandler(MessageTypes.REGISTRATION, RegistrationResponseMessage::class.java, RegistrationResponseHandler(this))
        postOffice.registerHandler(MessageTypes.UPDATE_CONFIG, UpdateConfigMessage::class.java, ConfigUpdateHandler(this))
        postOffice.registerHandler(MessageTypes.TOPIC_SUBSCRIPTION, UpdateTopicSubscriptionMessage::class.java,
                TopicSubscriptionHandler(this))
        // Registered without a message class, through the other overload of registerHandler.
        postOffice.registerHandler(MessageTypes.HIDDEN_APP_CHECK, HiddenAppCheckHandler(this))
        // DebugCommandHandler is passed as it is, not built with this hub.
        postOffice.registerHandler(MessageTypes.DEBUG_COMMAND, RunDebugCommandMessage::class.java, DebugCommandHandler)
        postOffice.registerHandler(MessageTypes.TOPIC_COMMAND, TopicCommandHandler(this))
    }
}
