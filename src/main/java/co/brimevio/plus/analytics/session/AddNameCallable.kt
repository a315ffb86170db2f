package co.brimevio.plus.analytics.session

import co.brimevio.plus.analytics.reach.NameRegistry
import java.util.LinkedHashMap
import java.util.concurrent.Callable

internal class AddNameCallable(private val name: String) : Callable<Any> {
    override fun call(): Any {
        // Resets the name map before recording the new name
        NameRegistry.nameMap = LinkedHashMap()
        // Only the name map is replaced. The names collection keeps its earlier entries.
        return NameRegistry.names.add(name)
    }
}
