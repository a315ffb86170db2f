package co.brimevio.plus.messaging.parcels

import co.brimevio.plus.messaging.MessageSender
import co.brimevio.plus.messaging.SendPriority

internal class PriorityUpdateAction(private val owner: OutboxQueue) : (SendPriority) -> Unit {
    /**
     * Each requested priority is pushed to the sender's relay, flagged true.
     */
    override fun invoke(priority: SendPriority) {
        owner.messageSender.priorityRelay.accept(MessageSender.PriorityRequest(priority, true))
    }
}
