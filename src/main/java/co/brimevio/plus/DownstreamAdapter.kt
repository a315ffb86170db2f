package co.brimevio.plus

import co.brimevio.plus.messaging.MessageSender2

/**
 * Gives the downstream hub the message sender its handlers answer through.
 */
class DownstreamAdapter(val messageSender: MessageSender2)
