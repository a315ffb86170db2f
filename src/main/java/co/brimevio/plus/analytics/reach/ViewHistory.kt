package co.brimevio.plus.analytics.reach

/**
 * The session's funnel: the activities reached, in order, and the fragments reached in the current
 * activity, by activity name.
 */
object ViewHistory {
    @JvmField
    var fragments: MutableMap<String, MutableList<String>> = LinkedHashMap()
    @JvmField
    val activities: MutableList<String> = mutableListOf()
}
