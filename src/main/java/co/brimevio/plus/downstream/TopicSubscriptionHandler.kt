/*
 * Passes each UpdateTopicSubscriptionMessage to the topicSubscriptionHandler held by the owning
 * DownstreamHub and keeps no state of its own.
 */
package co.brimevio.plus.downstream

import co.brimevio.plus.messages.downstream.UpdateTopicSubscriptionMessage

class TopicSubscriptionHandler(val owner: DownstreamHub) : (UpdateTopicSubscriptionMessage) -> Unit {
    override fun invoke(message: UpdateTopicSubscriptionMessage) {
        owner.topicSubscriptionHandler.handle(message)
    }
}
