package co.brimevio.plus

import co.brimevio.plus.internal.BrimevioDebug
import co.brimevio.plus.internal.DebugContext
import co.brimevio.plus.internal.SafeRunner
import co.brimevio.plus.messages.downstream.RunDebugCommandMessage

/**
 * What the SDK's core offers its parts.
 */
object CoreApi {
    fun debugApi() = DebugApi()

    class DebugApi {
        /** Runs the server's debug command through the registered debug hooks, on the cpu thread. */
        fun runCommand(message: RunDebugCommandMessage) =
                SafeRunner.execute(with(BrimevioDebug) { DebugContext().HookDispatchAsync(message.command) })
    }
}
