/*
 * Logs failures from fragment reach goal handling under the "Goal" tag with the session fragment's
 * name, id and activity; an AnalyticsException also adds its extras, while other throwables add
 * none.
 */
package co.brimevio.plus.analytics.reach

import co.brimevio.plus.analytics.AnalyticsException
import co.brimevio.plus.analytics.FragmentInfo
import co.brimevio.plus.utils.log.logger
import io.reactivex.functions.Consumer

class FragmentReachErrorLogger(
        val sessionFragmentInfo: FragmentInfo
) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        logger.error("Goal", "Error handling fragmentReachGoals on start of a new fragment",
                e,
                "Fragment Name" to sessionFragmentInfo.fragmentName,
                "Fragment Id" to sessionFragmentInfo.fragmentId,
                "Activity Name" to sessionFragmentInfo.activityName,
                *((e as? AnalyticsException)?.extras ?: emptyArray()))
    }
}
