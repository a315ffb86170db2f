package co.brimevio.plus.messaging

/**
 * How soon an upstream message has to be sent: at once, or with the next messages.
 */
enum class SendPriority {
    SOON, LATE
}
