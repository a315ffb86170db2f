/*
 * Sends each RunDebugCommandMessage unchanged to runCommand on the debug API that CoreApi returns.
 */
package co.brimevio.plus.downstream

import co.brimevio.plus.CoreApi
import co.brimevio.plus.messages.downstream.RunDebugCommandMessage

object DebugCommandHandler : (RunDebugCommandMessage) -> Unit {
    override fun invoke(message: RunDebugCommandMessage) {
        CoreApi.debugApi().runCommand(message)
    }
}
