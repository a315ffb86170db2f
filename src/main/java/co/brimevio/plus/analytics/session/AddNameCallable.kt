package co.brimevio.plus.analytics.session

import co.brimevio.plus.analytics.reach.ViewHistory
import java.util.LinkedHashMap
import java.util.concurrent.Callable

internal class AddNameCallable(private val name: String) : Callable<Any> {
    override fun call(): Any {
        // Resets the fragment map before recording the new name
        ViewHistory.fragments = LinkedHashMap()
        // Only the fragment map is replaced. The activity list keeps its earlier entries.
        return ViewHistory.activities.add(name)
    }
}
