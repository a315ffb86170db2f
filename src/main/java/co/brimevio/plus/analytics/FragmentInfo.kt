package co.brimevio.plus.analytics

/**
 * A fragment shown in the session: its class name, its id (its container view's id name) and its
 * activity's name; a fragment inside another fragment has that one's info as [parentFragment].
 */
class FragmentInfo(
        @JvmField val fragmentName: String,
        @JvmField val fragmentId: String,
        @JvmField val activityName: String,
        private val parent: FragmentInfo? = null
) {
    /** Only read for a fragment inside another fragment. */
    val parentFragment: FragmentInfo get() = parent!!

    val hasParent get() = parent != null

    /** The fragment flows are kept per activity (ViewHistory), so a fragment's flow is its activity's. */
    val containerId: String get() = activityName
}

/**
 * The fragment a goal names, under its name in the source and under its (obfuscated) name in this
 * version of the app.
 */
class ViewGoalFragmentInfo(
        val fragmentName: String,
        val obfuscatedFragmentName: String?,
        val fragmentId: String,
        val activityName: String
) {
    val actualName get() = fragmentName
    val obfuscatedName get() = obfuscatedFragmentName
}
