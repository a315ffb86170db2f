package co.brimevio.plus.messaging.parcels

import co.brimevio.plus.messaging.MessageSender
import co.brimevio.plus.messaging.SendPriority

/**
 * The outbox as its sender sees it: each message kept asks [messageSender] to send it with its
 * priority.
 */
internal class OutboxQueue(val messageSender: MessageSender) {
    fun requestSend(priority: SendPriority) = PriorityUpdateAction(this)(priority)
}
