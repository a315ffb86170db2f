package co.brimevio.plus.messaging.parcels

import co.brimevio.plus.messaging.MessageQueue
import co.brimevio.plus.messaging.UpstreamMessage
import co.brimevio.plus.utils.log.LogBuilder

internal class PendingOverflowLogger(private val messageQueue: MessageQueue,
                                     private val message: UpstreamMessage)
    : (LogBuilder.LogBatch) -> Unit {
    /**
     * The text names the type of the message given at construction, while the count covers every
     * message in the batch.
     */
    override fun invoke(batch: LogBuilder.LogBatch) {
        batch.message("Ignoring ${batch.messages().size} upstream messages with type " +
                          "${message.messageType}, too many messages of this type are already pending")
        batch.data("Pending Count", messageQueue.pendingCounts[message.messageType])
    }
}
