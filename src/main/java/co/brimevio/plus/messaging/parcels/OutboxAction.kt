package co.brimevio.plus.messaging.parcels

import co.brimevio.plus.messaging.StoredMessage

/**
 * Identifies an outbox message by full stored message or by id.
 */
internal sealed class OutboxAction {
    class StoredMessageAction(val storedMessage: StoredMessage) : OutboxAction()
    class MessageIdAction(val messageId: String) : OutboxAction()
}
