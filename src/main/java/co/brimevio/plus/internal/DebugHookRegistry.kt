package co.brimevio.plus.internal

/**
 * The debug hooks that debug commands are given to (see BrimevioDebug), and the components
 * they reach through [ComponentRegistry].
 */
object DebugHookRegistry {
    val hooks: MutableList<DebugHook> = mutableListOf()

    fun <T> getComponent(type: Class<T>): T? = ComponentRegistry.getComponent(type)
}

interface DebugHook {
    /** True when the hook handled [command]. */
    fun handleCommand(command: String, context: DebugContext): Boolean
}

class DebugContext
