package co.brimevio.plus.messaging.parcels

import co.brimevio.plus.utils.log.LogLevel
import co.brimevio.plus.utils.log.BrimevioLogger

import io.reactivex.functions.Consumer

internal object UpstreamSenderRunLogger : Consumer<Any> {
    /**
     * Input must be a Boolean. Both outcomes log at debug level: true means messages are pending,
     * false means there was nothing to do.
     */
    override fun accept(t: Any) {
        val isMessagingIdle = t as Boolean
        if (isMessagingIdle) {
            BrimevioLogger.debug(
                "Messaging",
                "Upstream Sender is run but messages are not available. Rescheduling to wait for pending messages."
            )
        } else {
            BrimevioLogger.def()
                .message("Upstream Sender was run for apparently no reason")
                .tags("Messaging")
                .level(LogLevel.DEBUG)
                .log()
        }
    }
}
