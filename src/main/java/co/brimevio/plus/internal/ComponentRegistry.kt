package co.brimevio.plus.internal

/**
 * The SDK's components (the core graph and the modules' graphs) by the type they are asked for.
 */
object ComponentRegistry {
    private val components = mutableMapOf<Class<*>, Any>()

    fun <T : Any> register(type: Class<T>, component: T) {
        components[type] = component
    }

    fun <T> getComponent(type: Class<T>): T? = type.cast(components[type])
}

class ComponentNotAvailableException(name: String) : Exception("Brimevio component $name is not available")
