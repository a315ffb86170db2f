/*
 * Logs failures from updating a fragment's view goals and goal buttons under the "Goal" tag with
 * the fragment's name, id and activity; an AnalyticsException also adds its extras.
 */
package co.brimevio.plus.analytics.reach

import co.brimevio.plus.analytics.AnalyticsException
import co.brimevio.plus.analytics.FragmentInfo
import co.brimevio.plus.utils.log.logger
import io.reactivex.functions.Consumer

class FragmentViewGoalErrorLogger(
        private val sessionFragmentInfo: FragmentInfo
) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        logger.error("Goal", "Error updating fragment viewGoals and goal buttons on start of a fragment",
                e,
                "Fragment Name" to sessionFragmentInfo.fragmentName,
                "Fragment Id" to sessionFragmentInfo.fragmentId,
                "Activity Name" to sessionFragmentInfo.activityName,
                *((e as? AnalyticsException)?.extras ?: emptyArray())
        )
    }
}
