package co.brimevio.plus.analytics.session

/**
 * An activity of the session flow: when it was first and last resumed, how long it was shown, the
 * notification that opened it ([source]) and the fragments shown in it, by their container's id.
 */
class SessionActivity(
        @JvmField val name: String,
        @JvmField val startTime: Long,
        var lastResumeTime: Long,
        @JvmField var duration: Long,
        val source: String?
) {
    var fragmentFlows: MutableMap<String, MutableList<SessionFragment>> = LinkedHashMap()
}

/** A fragment of the session flow, with the fragments shown inside it, by their container's id. */
class SessionFragment(
        @JvmField val name: String,
        @JvmField val originalStartTime: Long,
        var lastResumeTime: Long,
        @JvmField var duration: Long,
        @JvmField val children: MutableMap<String, MutableList<SessionFragment>>
) {
    val fragmentFlows get() = children
}
