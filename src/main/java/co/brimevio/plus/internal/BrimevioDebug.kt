package co.brimevio.plus.internal

import co.brimevio.plus.utils.log.BrimevioLogger

object BrimevioDebug {
    /**
     * Creates a task which passes [key] to the registered debug hooks until one of them handles it.
     */
    fun DebugContext.HookDispatchAsync(key: String): () -> Unit = {
        try {
            for (hook in DebugHookRegistry.hooks) {
                // The first hook that returns true stops the dispatch.
                if (hook.handleCommand(key, this)) break
            }
        } catch (e: Exception) {
            // Exceptions are logged, not thrown out of the task.
            BrimevioLogger.error("Debug", e)
        }
    }
}
