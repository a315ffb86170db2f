package co.brimevio.plus.tasks

import co.brimevio.plus.messaging.MessageSender2
import co.brimevio.plus.parcels.UpstreamSender

/**
 * The background task that sends the stored upstream messages; the core component injects it.
 */
class UpstreamSenderTask {
    lateinit var postOffice: MessageSender2
    lateinit var upstreamSender: UpstreamSender
}
