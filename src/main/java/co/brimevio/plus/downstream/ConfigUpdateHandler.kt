/*
 * Forwards each UpdateConfigMessage to the owning DownstreamHub's configUpdateHandler and adds no
 * logic of its own.
 */
package co.brimevio.plus.downstream

import co.brimevio.plus.messages.downstream.UpdateConfigMessage

class ConfigUpdateHandler(val owner: DownstreamHub) : (UpdateConfigMessage) -> Unit {
    override fun invoke(message: UpdateConfigMessage) {
        owner.configUpdateHandler.handle(message)
    }
}
