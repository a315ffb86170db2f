package co.brimevio.plus.messaging.parcels

import co.brimevio.plus.messaging.StoredMessage

internal object StoredMessageMapper : (StoredMessage) -> String {
    /**
     * Reduces each stored message to its message id alone.
     */
    override fun invoke(it: StoredMessage): String = it.messageId
}
