/*
 * Replies to a downstream message by sending upstream whether the hub's app context reports the
 * app as hidden; the message's content is ignored.
 */
package co.brimevio.plus.downstream

import co.brimevio.plus.messages.upstream.CheckHiddenAppUpstreamMessage
import co.brimevio.plus.messaging.parcels.RawDownstreamMessage

class HiddenAppCheckHandler(val owner: DownstreamHub) : (RawDownstreamMessage) -> Unit {
    override fun invoke(message: RawDownstreamMessage) {
        owner.context.sendMessage(
                CheckHiddenAppUpstreamMessage(owner.appContext.isAppHidden())
        )
    }
}
