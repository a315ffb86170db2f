/*
 * On any downstream message, whatever its content, starts a registration run tagged "t23_cmd" and
 * subscribes to the result with subscribeWithTags.
 */
package co.brimevio.plus.downstream

import co.brimevio.plus.messaging.parcels.RawDownstreamMessage
import co.brimevio.plus.utils.rx.subscribeWithTags

class TopicCommandHandler(val owner: DownstreamHub) : (RawDownstreamMessage) -> Unit {
    override fun invoke(message: RawDownstreamMessage) {
        owner.registrationManager.performRegistration("t23_cmd").subscribeWithTags()
    }
}
